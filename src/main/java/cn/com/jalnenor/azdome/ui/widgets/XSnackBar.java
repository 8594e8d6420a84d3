/*
 * Adds a message view over the current activity's content frame and removes it after a delay.
 * Builder collects the context, text or string id, duration and gravity, and its show creates the
 * bar and adds the view at once. Nothing is shown when no activity sits behind the context, or
 * when that activity is finishing.
 */
package cn.com.jalnenor.azdome.ui.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.com.jalnenor.azdome.databinding.LayoutXSnackBinding;

/**
 * A short message bar laid over the screen (layout_x_snack) at the given gravity, gone after the
 * given time.
 */
public class XSnackBar {

    private final Builder builder;
    private LayoutXSnackBinding view;

    private XSnackBar(Builder builder) {
        this.builder = builder;
    }

    /**
     * Unwraps ContextWrapper layers until an Activity appears. An application context unwraps to a
     * base context that is not a wrapper, so it yields null, as does a null context.
     */
    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private void show() {
        Activity activity = activityOf(builder.context);
        if (activity == null || activity.isFinishing()) return;
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) return;
        view = LayoutXSnackBinding.inflate(LayoutInflater.from(activity), content, false);
        // A text message takes precedence, and messageId is used only when no text was set.
        view.tvMessage.setText(builder.message != null ? builder.message : activity.getString(builder.messageId));
        // Full width and wrapped height, placed by the builder's gravity inside the content frame.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, builder.gravity);
        content.addView(view.getRoot(), params);
        // Removal is posted to the main looper, so the bar disappears after duration ms even if
        // the returned XSnackBar is not kept.
        new Handler(Looper.getMainLooper()).postDelayed(() -> content.removeView(view.getRoot()), builder.duration);
    }

    public static class Builder {
        private final Context context;
        private String message;
        private int messageId;
        private long duration = 1500;
        private int gravity = Gravity.BOTTOM;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(int messageId) {
            this.messageId = messageId;
            return this;
        }

        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public Builder setLayoutGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public XSnackBar show() {
            XSnackBar bar = new XSnackBar(this);
            bar.show();
            return bar;
        }
    }
}
