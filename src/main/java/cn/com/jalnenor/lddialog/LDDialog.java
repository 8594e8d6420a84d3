/*
 * Builder collects every setting in an LDParams. show() then creates the fragment, copies the
 * params into its controller and shows it through the Activity's framework fragment manager. The
 * settings must reach the controller before the fragment is added, because onCreateView,
 * onViewCreated and onStart read them from the controller. onCreateView takes a layout resource if
 * one is set, or else the controller's ready view, and onViewCreated hands the resulting view to
 * the controller. onStart applies the cancel rules and window size, dim, gravity and animation
 * each time the dialog starts.
 */
package cn.com.jalnenor.lddialog;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import cn.com.jalnenor.lddialog.manager.ScreenUtil;

/**
 * Message dialog with a title, a content text and up to two buttons, built with
 * {@link Builder}. The buttons' listeners decide whether the dialog closes.
 */
@SuppressWarnings("deprecation")
public class LDDialog extends DialogFragment implements IDialog {

    /**
     * Share of the screen width the dialog takes when the builder sets none.
     */
    private static final float DEFAULT_SCREEN_WIDTH_P = 0.85f;

    /**
     * Each dialog owns its controller, and nothing in it is written to the saved state.
     */
    private final LDDialogController controller = new LDDialogController(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The settings live only in the builder's run; a dialog re-created by the system has none.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A positive layout id wins over a prebuilt view. The Builder's constructor always sets
        // the default layout, so dialogs built by it inflate a layout.
        if (controller.getLayoutRes() > 0) {
            return inflater.inflate(controller.getLayoutRes(), container, false);
        }
        return controller.getDialogView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The controller gets the dialog's view before onStart styles the window.
        controller.setChildView(view);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Without a Dialog object there is no window to configure, so the settings below are
        // skipped.
        if (getDialog() == null) {
            return;
        }
        getDialog().setCanceledOnTouchOutside(controller.isCancelableOutside());
        setCancelable(controller.isCancelable());
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        // With no width from the builder, 85% of the screen width is used, e.g. 1080 px wide gives
        // (int) 918.0 = 918 px.
        params.width = controller.getDialogWidth() > 0 ? controller.getDialogWidth()
                : (int) (ScreenUtil.getScreenWidth(getContext()) * DEFAULT_SCREEN_WIDTH_P);
        // A height of zero or less leaves the window wrapping its content.
        params.height = controller.getDialogHeight() > 0 ? controller.getDialogHeight()
                : WindowManager.LayoutParams.WRAP_CONTENT;
        params.dimAmount = controller.getDimAmount();
        params.gravity = controller.getGravity();
        window.setAttributes(params);
        // Zero means no animation was chosen, and the window keeps its default animation.
        if (controller.getAnimRes() > 0) {
            window.setWindowAnimations(controller.getAnimRes());
        }
    }

    public static class Builder {
        private final LDDialogController.LDParams params = new LDDialogController.LDParams();

        /**
         * context must be an Activity: the dialog is shown in its fragment manager.
         */
        public Builder(Context context) {
            params.context = context;
            // The cast throws ClassCastException for a context that is not an Activity, such as
            // the application context.
            params.fragmentManager = ((Activity) context).getFragmentManager();
            params.layoutRes = R.layout.lib_ui_layout_dialog_default;
        }

        public Builder setTitle(String title) {
            params.titleStr = title;
            return this;
        }

        public Builder setContent(String content) {
            params.contentStr = content;
            return this;
        }

        /**
         * Width as a share of the screen width, e.g. 0.8f.
         */
        public Builder setScreenWidthP(float percentage) {
            // The width is turned into pixels at call time, e.g. 0.8f on a 1080 px screen gives
            // 864 px. It is not recomputed if the screen width changes later.
            params.dialogWidth = (int) (ScreenUtil.getScreenWidth(params.context) * percentage);
            return this;
        }

        public Builder setRightButton(String text, IDialog.OnClickListener listener) {
            params.positiveStr = text;
            params.positiveBtnListener = listener;
            // Setting a button's text and listener also marks that button as shown; a button never
            // set keeps its flag off.
            params.showBtnRight = true;
            return this;
        }

        public Builder setLeftButton(String text, IDialog.OnClickListener listener) {
            params.negativeStr = text;
            params.negativeBtnListener = listener;
            params.showBtnLeft = true;
            return this;
        }

        public LDDialog show() {
            LDDialog dialog = new LDDialog();
            // The params are copied into the controller before show, so they are present when the
            // fragment creates its view.
            params.apply(dialog.controller);
            // Every dialog uses the class name as tag, so showing two at once adds two fragments
            // with the same tag.
            dialog.show(params.fragmentManager, LDDialog.class.getName());
            return dialog;
        }
    }
}
