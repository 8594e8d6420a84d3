/*
 * Shows a full-screen, non-cancelable progress dialog in one of three styles: a horizontal bar, a
 * circular bar, or a spinning WhorlView. A Builder holds colors, sizes and the style. Its build
 * method passes it to the private constructor, which inflates the layout, hides every indicator at
 * zero and lets configView paint the views from the builder. Each showProgress overload ends in
 * the four-argument form, which reveals the indicator for the current style, updates the
 * percentage and prompt text, and shows the dialog. refreshBuilder swaps the builder and repaints,
 * and dismiss hides the dialog and stops the whorl.
 */
package cn.com.jalnenor.azdome.ui.widgets.dialog;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.jalnenor.azdome.R;
import cn.com.privemex.utils.ResourcesUtils;
import cn.com.privemex.widgets.video.HudCircularProgressBar;
import cn.com.privemex.widgets.video.MSizeUtils;

public class GlobalProgressDialog {

    /**
     * Style values read by the switch in showProgress; the horizontal bar is the Builder default.
     */
    public static final int MProgressBarDialogStyle_Horizontal = 0;
    public static final int MProgressBarDialogStyle_Circle = 1;
    public static final int MLoadingWhorlViewStyle_Circle = 2;

    private Context mContext;

    private Dialog mDialog;

    private TextView tvShow, tvShowPrompt;

    private Builder mBuilder;

    private OnProgressDialog onProgressDialog;

    /**
     * Length in milliseconds of the horizontal bar's progress animations.
     */
    private long mDuration = 300;

    private HudCircularProgressBar circularProgressBar;

    private ProgressBar horizontalProgressBar;

    private WhorlView whorlView;

    private RelativeLayout dialog_window_background, dialog_view_bg;

    /**
     * A null builder is replaced by one holding the defaults, so configView always has settings to
     * read.
     */
    private GlobalProgressDialog(Context context, Builder builder) {
        this.mContext = context;
        this.mBuilder = builder;
        if (mBuilder == null) {
            mBuilder = new Builder(mContext);
        }
        initDialog();
    }

    private void initDialog() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.progress_bar_dialog_layout, null);
        mDialog = new Dialog(mContext, cn.com.privemex.R.style.CustomDialog);
        // Neither the back key nor a touch outside closes the dialog; in this class only dismiss
        // closes it.
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setContentView(view);
        // The window is stretched to match the screen in both directions so the
        // dialog_window_background color fills the whole window; getAttributes returns
        // WindowManager.LayoutParams, which makes the cast valid.
        ViewGroup.LayoutParams params = mDialog.getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        ((WindowManager.LayoutParams) params).gravity = Gravity.CENTER;
        mDialog.getWindow().setAttributes((WindowManager.LayoutParams) params);
        dialog_window_background = view.findViewById(R.id.dialog_window_background);
        dialog_view_bg = view.findViewById(R.id.dialog_view_bg);
        tvShow = (TextView) view.findViewById(R.id.tvShow);
        tvShowPrompt = (TextView) view.findViewById(R.id.tvShowPrompt);
        horizontalProgressBar = view.findViewById(R.id.horizontalProgressBar);
        circularProgressBar = (HudCircularProgressBar) view.findViewById(R.id.circularProgressBar);
        whorlView = view.findViewById(R.id.whorl);
        // Every indicator starts hidden and at zero; showProgress later makes the one for the
        // current style visible.
        horizontalProgressBar.setVisibility(View.GONE);
        circularProgressBar.setVisibility(View.GONE);
        whorlView.setVisibility(View.GONE);
        horizontalProgressBar.setProgress(0);
        horizontalProgressBar.setSecondaryProgress(0);
        circularProgressBar.setProgress(0f);
        tvShow.setText("");
        configView();
    }


    /**
     * Applies the builder's settings to the views; it runs at construction and again from
     * refreshBuilder.
     */
    private void configView() {
        checkDialogConfig();
        try {
            // An animationID of 0 keeps the theme's window animations; any failure while setting
            // one is only logged.
            if (mBuilder != null && mBuilder.animationID != 0) {
                if (mDialog.getWindow() != null) {
                    mDialog.getWindow().setWindowAnimations(mBuilder.animationID);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        dialog_window_background.setBackgroundColor(mBuilder.backgroundWindowColor);
        tvShow.setTextColor(mBuilder.textColor);
        // The layout must give dialog_view_bg a GradientDrawable background, or this cast throws;
        // the drawable is recolored in place, with builder sizes in dp converted by
        // MSizeUtils.dp2px.
        GradientDrawable bgDrawable = (GradientDrawable) dialog_view_bg.getBackground();
        bgDrawable.setColor(mBuilder.backgroundViewColor);
        bgDrawable.setStroke(MSizeUtils.dp2px(mContext, mBuilder.strokeWidth), mBuilder.strokeColor);
        bgDrawable.setCornerRadius(MSizeUtils.dp2px(mContext, mBuilder.cornerRadius));
        dialog_view_bg.setBackground(bgDrawable);
        // Builds the horizontal bar's three layers: a rounded background, a secondary layer in the
        // same background color, and the progress layer in progressColor.
        GradientDrawable backgroundDrawable = new GradientDrawable();
        backgroundDrawable.setColor(mBuilder.progressbarBackgroundColor);
        backgroundDrawable.setCornerRadius(MSizeUtils.dp2px(mContext, mBuilder.progressCornerRadius));
        GradientDrawable backgroundProgressDrawable = new GradientDrawable();
        backgroundProgressDrawable.setColor(mBuilder.progressbarBackgroundColor);
        backgroundProgressDrawable.setCornerRadius(MSizeUtils.dp2px(mContext, mBuilder.progressCornerRadius));
        // A ClipDrawable with LEFT gravity reveals its layer from the left in proportion to the
        // level ProgressBar sets; for example, progress 40 with a max of 100 shows the left 40
        // percent.
        ClipDrawable secondaryProgressDrawable = new ClipDrawable(backgroundProgressDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);
        GradientDrawable progressDrawable = new GradientDrawable();
        progressDrawable.setColor(mBuilder.progressColor);
        progressDrawable.setCornerRadius(MSizeUtils.dp2px(mContext, mBuilder.progressCornerRadius));
        ClipDrawable resultProgressDrawable = new ClipDrawable(progressDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);
        Drawable[] arr = new Drawable[3];
        arr[0] = backgroundDrawable;
        arr[1] = secondaryProgressDrawable;
        arr[2] = resultProgressDrawable;
        LayerDrawable layer = new LayerDrawable(arr);
        // ProgressBar finds its layers by these ids, and the array order draws the background
        // first and the progress layer on top.
        layer.setId(0, android.R.id.background);
        layer.setId(1, android.R.id.secondaryProgress);
        layer.setId(2, android.R.id.progress);
        horizontalProgressBar.setProgressDrawable(layer);
        // Bar height comes from horizontalProgressBarHeight in dp, 4 by default.
        ViewGroup.LayoutParams params = horizontalProgressBar.getLayoutParams();
        params.height = MSizeUtils.dp2px(mContext, mBuilder.horizontalProgressBarHeight);
        horizontalProgressBar.setLayoutParams(params);
        // The circular bar reuses the same background and progress colors; its stroke widths are
        // dp values, 3 and 1 by default.
        circularProgressBar.setBackgroundColor(mBuilder.progressbarBackgroundColor);
        circularProgressBar.setColor(mBuilder.progressColor);
        circularProgressBar.setProgressBarWidth(MSizeUtils.dp2px(mContext, mBuilder.circleProgressBarWidth));
        circularProgressBar.setBackgroundProgressBarWidth(MSizeUtils.dp2px(mContext, mBuilder.circleProgressBarBackgroundWidth));
        // Hides the status bar over the dialog window when the builder asks for fullscreen.
        if (mBuilder.windowFullscreen) {
            mDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        }

    }


    /**
     * Swaps a null builder, such as one passed to refreshBuilder, for a default one.
     */
    private void checkDialogConfig() {
        if (mBuilder == null) {
            mBuilder = new Builder(mContext);
        }
    }


    /**
     * The overloads fill in defaults: secondary progress 0, and animation on unless isAnimation is
     * given.
     */
    public void showProgress(String text) {
        showProgress(0, 0, text, true);
    }

    public void showProgress(int progress, String text) {
        showProgress(progress, 0, text, true);
    }

    public void showProgress(int progress, String text, boolean isAnimation) {
        showProgress(progress, 0, text, isAnimation);
    }

    /**
     * Takes the prompt as a string resource id resolved through ResourcesUtils.getString.
     */
    public void showProgress(int progress, int text, boolean isAnimation) {
        showProgress(progress, 0, ResourcesUtils.getString(text), isAnimation);
    }


    public void showProgress(int progress, int secondaryProgress, String text) {
        showProgress(progress, secondaryProgress, text, true);
    }

    /**
     * Updates whichever indicator the builder's style selects and shows the dialog; callers can
     * call it again while the dialog is up to move the progress.
     */
    public void showProgress(int progress, int secondaryProgress, String text, boolean isAnimation) {
        try {
            if (mDialog == null) {
                return;
            }
            checkDialogConfig();
            // Runs on each call while the builder's status bar option is on.
            if (mBuilder.windowStatusBarColor) {
                // 允许绘制系统栏背景
                mDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // 设置状态栏颜色
                mDialog.getWindow().setStatusBarColor(Color.TRANSPARENT);
                // 设置状态栏字体
                mDialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }

            // A style outside the three constants matches no case, so no indicator changes and
            // only the texts are set before show.
            switch (mBuilder.style) {
                case MProgressBarDialogStyle_Horizontal:
                    tvShow.setVisibility(View.VISIBLE);
                    whorlView.stop();
                    whorlView.setVisibility(View.GONE);
                    if (horizontalProgressBar.getVisibility() == View.GONE) {
                        horizontalProgressBar.setVisibility(View.VISIBLE);
                    }
                    // Without animation both values jump at once; with it, two animators run side
                    // by side for mDuration, each stepping from the bar's current value to its
                    // target, for example from 20 to 60 through the integers between.
                    if (!isAnimation) {
                        horizontalProgressBar.setProgress(progress);
                        horizontalProgressBar.setSecondaryProgress(secondaryProgress);
                    } else {
                        ValueAnimator animator = ValueAnimator.ofInt(horizontalProgressBar.getProgress(), progress);
                        animator.setInterpolator(new AccelerateDecelerateInterpolator());
                        animator.setDuration(mDuration);
                        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            public void onAnimationUpdate(ValueAnimator animation) {
                                int val = (int) animation.getAnimatedValue();
                                if (mDialog != null) {
                                    horizontalProgressBar.setProgress(val);
                                }
                            }
                        });
                        animator.start();

                        ValueAnimator animator2 = ValueAnimator.ofInt(horizontalProgressBar.getSecondaryProgress(), secondaryProgress);
                        animator2.setInterpolator(new AccelerateDecelerateInterpolator());
                        animator2.setDuration(mDuration);
                        animator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            public void onAnimationUpdate(ValueAnimator animation) {
                                int val = (int) animation.getAnimatedValue();
                                if (mDialog != null) {
                                    horizontalProgressBar.setSecondaryProgress(val);
                                }
                            }
                        });
                        animator2.start();
                    }
                    break;
                case MProgressBarDialogStyle_Circle:
                    tvShow.setVisibility(View.VISIBLE);
                    whorlView.stop();
                    whorlView.setVisibility(View.GONE);
                    if (circularProgressBar.getVisibility() == View.GONE) {
                        circularProgressBar.setVisibility(View.VISIBLE);
                    }
                    // Secondary progress is ignored in this style; the animation flag is passed on
                    // to the circular bar.
                    circularProgressBar.setProgress(progress, isAnimation);
                    break;
                // The whorl ignores the progress value: the percentage text and both bars are
                // hidden, and the spinner runs until dismiss or a horizontal or circle update
                // stops it.
                case MLoadingWhorlViewStyle_Circle:
                    tvShow.setVisibility(View.GONE);
                    circularProgressBar.setVisibility(View.GONE);
                    horizontalProgressBar.setVisibility(View.GONE);
                    whorlView.setVisibility(View.VISIBLE);
                    whorlView.start();
                    break;
            }
            // The percentage text is the raw progress value; for example, 45 becomes "45%".
            tvShow.setText(progress + "%");
            tvShowPrompt.setText(text);
            mDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isShowing() {
        if (mDialog != null)
            return mDialog.isShowing();
        else
            return false;
    }

    /**
     * Stops the whorl only when the dialog was showing; calling this on a hidden dialog does
     * nothing.
     */
    public void dismiss() {
        try {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
                whorlView.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Repaints colors and sizes at once, while a new style takes effect at the next showProgress;
     * a null builder falls back to defaults.
     */
    public void refreshBuilder(Builder builder) {
        this.mBuilder = builder;
        configView();
    }

    public void setOnProgressDialog(OnProgressDialog onProgressDialog) {
        this.onProgressDialog = onProgressDialog;
    }

    public interface OnProgressDialog {
        void onCancel();
    }


    /**
     * Collects dialog settings; its fields are package-private so the outer class reads them
     * directly, and each setter returns the builder for chaining. Sizes are in dp, and colors are
     * color values, not resource ids.
     */
    public static final class Builder {

        private Context mContext;
        int style;
        int horizontalProgressBarHeight;
        int progressbarBackgroundColor;
        int progressColor;
        int backgroundWindowColor;
        int backgroundViewColor;
        int strokeColor;
        float strokeWidth;
        float cornerRadius;
        float progressCornerRadius;
        int textColor;
        int circleProgressBarWidth;
        int circleProgressBarBackgroundWidth;
        int animationID;
        boolean windowFullscreen;
        boolean windowStatusBarColor;

        /**
         * Defaults: colors come from color resources, corner radius 8 dp, no stroke, progress
         * corners 2 dp, horizontal style, bar height 4 dp, and no custom window animation,
         * fullscreen or status bar change.
         */
        public Builder(Context context) {
            this.mContext = context;
            this.backgroundWindowColor = mContext.getResources().getColor(cn.com.privemex.R.color.colorDialogWindowBg);
            this.backgroundViewColor = mContext.getResources().getColor(cn.com.privemex.R.color.colorDialogViewBg);
            this.strokeColor = mContext.getResources().getColor(cn.com.privemex.R.color.colorDialogTrans);
            this.textColor = mContext.getResources().getColor(cn.com.privemex.R.color.colorDialogTextColor);
            this.cornerRadius = 8;
            this.strokeWidth = 0;
            this.progressbarBackgroundColor = mContext.getResources().getColor(cn.com.privemex.R.color.colorDialogProgressBarBgColor);
            this.progressColor = mContext.getResources().getColor(cn.com.privemex.R.color.colorDialogProgressBarProgressColor);
            this.progressCornerRadius = 2;
            this.style = GlobalProgressDialog.MProgressBarDialogStyle_Horizontal;
            this.circleProgressBarWidth = 3;
            this.circleProgressBarBackgroundWidth = 1;
            this.horizontalProgressBarHeight = 4;
            this.animationID = 0;
            this.windowFullscreen = false;
            this.windowStatusBarColor = false;
        }

        /**
         * Each call builds and configures a new dialog that keeps a reference to this builder;
         * later setter calls change the style at the next showProgress, but colors and sizes only
         * after refreshBuilder.
         */
        public GlobalProgressDialog build() {
            return new GlobalProgressDialog(mContext, this);
        }


        public Builder isWindowFullscreen(boolean val) {
            this.windowFullscreen = val;
            return this;
        }


        /**
         * Turns on the transparent status bar handling in showProgress.
         */
        public Builder isWindowStatusBarColor(boolean windowStatusBarColor) {
            this.windowStatusBarColor = windowStatusBarColor;
            return this;
        }

        public Builder setBackgroundWindowColor(int backgroundWindowColor) {
            this.backgroundWindowColor = backgroundWindowColor;
            return this;
        }

        public Builder setBackgroundViewColor(int backgroundViewColor) {
            this.backgroundViewColor = backgroundViewColor;
            return this;
        }

        public Builder setStrokeColor(int strokeColor) {
            this.strokeColor = strokeColor;
            return this;
        }

        public Builder setStrokeWidth(float strokeWidth) {
            this.strokeWidth = strokeWidth;
            return this;
        }

        public Builder setCornerRadius(float cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        public Builder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }


        public Builder setProgressbarBackgroundColor(int progressbarBackgroundColor) {
            this.progressbarBackgroundColor = progressbarBackgroundColor;
            return this;
        }

        public Builder setProgressColor(int progressColor) {
            this.progressColor = progressColor;
            return this;
        }

        public Builder setProgressCornerRadius(int progressCornerRadius) {
            this.progressCornerRadius = progressCornerRadius;
            return this;
        }

        public Builder setStyle(int style) {
            this.style = style;
            return this;
        }

        public Builder setCircleProgressBarWidth(int circleProgressBarWidth) {
            this.circleProgressBarWidth = circleProgressBarWidth;
            return this;
        }


        public Builder setCircleProgressBarBackgroundWidth(int circleProgressBarBackgroundWidth) {
            this.circleProgressBarBackgroundWidth = circleProgressBarBackgroundWidth;
            return this;
        }

        public Builder setHorizontalProgressBarHeight(int horizontalProgressBarHeight) {
            this.horizontalProgressBarHeight = horizontalProgressBarHeight;
            return this;
        }

        /**
         * A window animation style resource id; 0 leaves the default animations.
         */
        public Builder setAnimationID(int animationID) {
            this.animationID = animationID;
            return this;
        }

    }


}
