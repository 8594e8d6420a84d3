/*
 * Holds a dialog's settings, which LDParams.apply copies in, and binds them to the dialog's view
 * once setChildView supplies it: buttons, title and HTML content. apply must run before
 * setChildView, because setChildView reads the very fields that apply fills. Button clicks go to
 * the positive or negative listener, and links in the content whose URL is "/link/click1" or
 * "/link/click2" go to the context or policy listener. The dialog is held weakly, so each callback
 * receives mDialog.get().
 */
package cn.com.jalnenor.lddialog;

import android.app.FragmentManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.TextView;

import cn.com.jalnenor.lddialog.manager.ScreenUtil;

import java.lang.ref.WeakReference;

public class LDDialogController {
    /**
     * Weak, so the controller does not keep a dismissed dialog alive; mButtonHandler returns early
     * once it is cleared.
     */
    private WeakReference<IDialog> mDialog;

    /**
     * When true, dealDefaultDialog switches the title and both buttons to the normal typeface.
     */
    private boolean textType_isNormal;

    /**
     * Replaced by LDParams.apply, whose own default is 0.4f.
     */
    private float dimAmount = 0.2f;
    private int gravity = Gravity.CENTER;
    private boolean isCancelableOutside = true;
    private boolean cancelable = false;
    private String positiveStr;
    private String contentStr;
    private String titleStr;
    private String negativeStr;

    private boolean showBtnLeft;
    private boolean showBtnRight;
    private View dialogView;
    /**
     * Remains 0 unless LDParams carries a positive width or height.
     */
    private int dialogWidth;
    private int dialogHeight;
    private int layoutRes;

    /**
     * Negative and positive handle the two buttons; context and policy handle the two link URLs in
     * the content.
     */
    private IDialog.OnClickListener mNegativeButtonListener, mPositiveButtonListener, mContextListener,mPolicyListener;

    LDDialogController(IDialog dialog) {
        this.mDialog = new WeakReference<>(dialog);
    }

    private int animRes;

    int getAnimRes() {
        return animRes;
    }

    int getLayoutRes() {
        return layoutRes;
    }

    void setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    int getDialogWidth() {
        return dialogWidth;
    }

    int getDialogHeight() {
        return dialogHeight;
    }

    float getDimAmount() {
        return dimAmount;
    }

    public int getGravity() {
        return gravity;
    }

    boolean isCancelableOutside() {
        return isCancelableOutside;
    }

    boolean isCancelable() {
        return cancelable;
    }

    public void setDialogView(View dialogView) {
        this.dialogView = dialogView;
    }

    View getDialogView() {
        return dialogView;
    }

    /**
     * Hands dealDefaultDialog the controller's own stored settings, so whatever apply copied
     * earlier decides the buttons and texts.
     */
    public void setChildView(View dialogView) {
        setDialogView(dialogView);
        dealDefaultDialog(mPositiveButtonListener, mNegativeButtonListener, mContextListener,mPolicyListener, titleStr, contentStr, showBtnLeft, negativeStr, showBtnRight, positiveStr);
    }
    /**
     * Builder-side settings that apply copies into a controller.
     */
    public static class LDParams {
        Context context;
        FragmentManager fragmentManager;
        /**
         * Dialog宽度
         */
        int dialogWidth;
        /**
         * Dialog高度
         */
        int dialogHeight;
        /**
         * Dialog布局id
         */
        int layoutRes;
        /**
         * 自定义View
         */
        View dialogView;
        /**
         * dialog动画
         */
        int animRes;
        /**
         * dialog黑暗区域比例
         */
        float dimAmount = 0.4f;
        /**
         * dialog位置
         */
        public int gravity = Gravity.CENTER;
        /**
         * dialog周围是否可取消
         */
        boolean isCancelableOutside = true;
        /**
         * 取消
         */
        boolean cancelable = false;

        String titleStr;

        String contentStr;

        String negativeStr;
        String positiveStr;

        boolean showBtnLeft;
        boolean showBtnRight;

        boolean textType_isNormal;

        IDialog.OnClickListener positiveBtnListener;
        IDialog.OnClickListener negativeBtnListener;
        IDialog.OnClickListener contextListener;
        IDialog.OnClickListener policyListener;

        {
            // Instance initializer: every LDParams starts with translate_style as its animation.
            this.animRes = R.style.translate_style;
        }

        /**
         * Copies every setting unconditionally; the layout and the sizes are copied only when
         * valid.
         */
        void apply(LDDialogController builder) {
            builder.dimAmount = dimAmount;
            builder.animRes = animRes;
            builder.gravity = gravity;
            builder.isCancelableOutside = isCancelableOutside;
            builder.cancelable = cancelable;

            builder.titleStr = titleStr;
            builder.contentStr = contentStr;
            builder.positiveStr = positiveStr;
            builder.negativeStr = negativeStr;

            builder.showBtnLeft = showBtnLeft;
            builder.showBtnRight = showBtnRight;

            builder.mPositiveButtonListener = positiveBtnListener;
            builder.mNegativeButtonListener = negativeBtnListener;
            builder.mContextListener = contextListener;
            builder.mPolicyListener = policyListener;

            builder.textType_isNormal = textType_isNormal;

            // 如果自定义布局了 则直接用自定义
            if (layoutRes > 0) {
                builder.setLayoutRes(layoutRes);
            } else if (dialogView != null) {
                builder.dialogView = dialogView;
            } else {
                // Neither a positive layoutRes nor a dialogView was given, so this throws before
                // any size is copied.
                throw new IllegalArgumentException("Dialog View can't be null");
            }
            // A zero or negative size leaves the controller's value as it was, 0 by default.
            if (dialogWidth > 0) {
                builder.dialogWidth = dialogWidth;
            }
            if (dialogHeight > 0) {
                builder.dialogHeight = dialogHeight;
            }
        }
    }

    private Button btn_cancel;
    private Button btn_ok;

    /**
     * The listener arguments are the controller's own fields passed back in; a view missing any of
     * the looked-up ids just skips that part.
     */
    private void dealDefaultDialog(IDialog.OnClickListener positiveListener, IDialog.OnClickListener negativeListener, IDialog.OnClickListener contextListener, IDialog.OnClickListener policyListener,
                                  String title, String content,
                                  boolean showBtnLeft, String defaultNegativeBtn,
                                  boolean showBtnRight, String defaultPositiveBtn) {
        View v = dialogView;
        // Without a view nothing is bound and the listeners are not reassigned.
        if (v == null) return;
        this.mNegativeButtonListener = negativeListener;
        this.mPositiveButtonListener = positiveListener;
        this.mContextListener = contextListener;
        this.mPolicyListener = policyListener;

        btn_ok = v.findViewById(R.id.btn_ok);
        btn_cancel = v.findViewById(R.id.btn_cancel);

        // With both flags, both buttons show on their layout backgrounds; with one flag, that
        // single button gets the border selector background; with neither, the buttons stay as the
        // layout left them. An empty label falls back to "确定" or "取消", and labels are parsed as
        // HTML.
        if (showBtnRight && showBtnLeft) {
            if (btn_ok != null) {
                btn_ok.setVisibility(View.VISIBLE); btn_ok.setText(Html.fromHtml(TextUtils.isEmpty(defaultPositiveBtn) ?  "确定" : defaultPositiveBtn));
                btn_ok.setOnClickListener(mButtonHandler);
            }
            if (btn_cancel != null) {
                btn_cancel.setVisibility(View.VISIBLE); btn_cancel.setText(Html.fromHtml(TextUtils.isEmpty(defaultNegativeBtn) ?  "取消" : defaultNegativeBtn));
                btn_cancel.setOnClickListener(mButtonHandler);
            }
        } else if (showBtnRight) {
            if (btn_ok != null) {
                btn_ok.setVisibility(View.VISIBLE);
                btn_ok.setBackgroundResource(R.drawable.lib_ui_selector_btn_border_bg);
                btn_ok.setText(Html.fromHtml(TextUtils.isEmpty(defaultPositiveBtn) ?  "确定" : defaultPositiveBtn));
                btn_ok.setOnClickListener(mButtonHandler);
            }
        } else if (showBtnLeft) {
            if (btn_cancel != null) {
                btn_cancel.setVisibility(View.VISIBLE);
                btn_cancel.setBackgroundResource(R.drawable.lib_ui_selector_btn_border_bg);
                btn_cancel.setText(Html.fromHtml(TextUtils.isEmpty(defaultNegativeBtn) ?  "取消" : defaultNegativeBtn));
                btn_cancel.setOnClickListener(mButtonHandler);
            }
        }

        //标题，内容
        final TextView tv_title = v.findViewById(R.id.dialog_title);
        final TextView tv_content = v.findViewById(R.id.dialog_content);

        if (tv_title != null) {
            // An empty title hides the view but still sets the placeholder "Title".
            tv_title.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            tv_title.setText(Html.fromHtml(TextUtils.isEmpty(title) ?  "Title" : title));
            //没有内容时
            if (TextUtils.isEmpty(content) && mDialog.get() != null && mDialog.get().getContext() != null) {
                // When there is a title but no content, the title is given a 100 dp minimum
                // height, centred, to fill the body.
                tv_title.setMinHeight(ScreenUtil.dp2px(mDialog.get().getContext(),100));
                tv_title.setGravity(Gravity.CENTER);
                tv_title.setPadding(0, 10, 0, 0);
            }
        }
        if (tv_content != null) {
            tv_content.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
            // Null content becomes an empty string before HTML parsing.
            tv_content.setText(Html.fromHtml(content == null ? "" : content));
            // LinkMovementMethod is what makes the spans below respond to touches.
            tv_content.setMovementMethod(LinkMovementMethod.getInstance());
            CharSequence text = tv_content.getText();
            if (text instanceof Spannable) {
                int end = text.length();
                Spannable sp = (Spannable) tv_content.getText();
                URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
                SpannableStringBuilder style = new SpannableStringBuilder(text);
                // clearSpans also drops styling from the HTML, such as bold, so only the link
                // ranges keep spans.
                style.clearSpans();
                // Each URLSpan is replaced by a ClickableSpan over the same range, so a tap calls
                // a listener instead of opening the URL.
                for (final URLSpan url : urls) {
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            // Dispatch is by exact URL match; any other link does nothing when
                            // tapped.
                            if (mContextListener != null && "/link/click1".equals(url.getURL())) {
                                mContextListener.onClick(mDialog.get());
                            }
                            if (mPolicyListener != null && "/link/click2".equals(url.getURL())) {
                                mPolicyListener.onClick(mDialog.get());
                            }
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(Color.RED);
                            ds.setUnderlineText(false);
                            // Drawing any link also turns the ok button's text red.
                            btn_ok.setTextColor(Color.RED);
                        }
                    };
                    style.setSpan(clickableSpan, sp.getSpanStart(url), sp.getSpanEnd(url), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tv_content.setText(style);
            }

            // Line count is known only after layout, so gravity is chosen just before drawing; the
            // listener is never removed and returns true, so it runs before every draw.
            tv_content.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {

                    // Three or more lines are aligned to the start; fewer are centred, with 25 px
                    // vertical padding when there is no title.
                    if (tv_content.getLineCount() >= 3) {
                        tv_content.setGravity(Gravity.START);
                    } else {
                        tv_content.setGravity(Gravity.CENTER_HORIZONTAL);
                        if (TextUtils.isEmpty(title)) {
                            tv_content.setPadding(0, 25, 0, 25);
                        }
                    }
                    // Content with no title is set to 15 sp and the c333333 colour.
                    if (TextUtils.isEmpty(title)) {
                        tv_content.setTextSize(15);
                        if (mDialog.get() != null && mDialog.get().getContext() != null && mDialog.get().getContext().getResources() != null) {
                            tv_content.setTextColor(mDialog.get().getContext().getResources().getColor(R.color.c333333));
                        }
                    }
                    return true;
                }
            });
        }
        //普通字体样式时 字体变成默认的
        if (tv_title != null) {
            // Runs only when the title view exists; the cancel button also takes the
            // shape_count_down_bg colour.
            if (textType_isNormal) {
                tv_title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                btn_cancel.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                btn_cancel.setTextColor(mDialog.get().getContext().getResources().getColor(R.color.shape_count_down_bg));
                btn_ok.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }

    }


    /**
     * Tells the buttons apart by identity against the views found in dealDefaultDialog; it never
     * dismisses the dialog itself, leaving that to the listener.
     */
    private final View.OnClickListener mButtonHandler = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == btn_cancel) {
                if (mDialog.get() == null) return;
                if (mNegativeButtonListener != null)
                    mNegativeButtonListener.onClick(mDialog.get());

            } else if (v == btn_ok) {
                if (mDialog.get() == null) return;
                if (mPositiveButtonListener != null)
                    mPositiveButtonListener.onClick(mDialog.get());

            }
        }
    };

}
