package cn.com.privemex.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Slides bars out of the screen edge (hiding them) and back into place (showing them). A bar
 * already in the wanted state is left as it is.
 */
public class AnimationUtil {

    private static final AnimationUtil INSTANCE = new AnimationUtil();

    public static AnimationUtil with() {
        return INSTANCE;
    }

    public void moveToViewBottom(View view, long duration) {
        hide(view, duration, 0f, 0f, 0f, 1f);
    }

    public void bottomMoveToViewLocation(View view, long duration) {
        show(view, duration, 0f, 0f, 1f, 0f);
    }

    public void moveToViewTop(View view, long duration) {
        hide(view, duration, 0f, 0f, 0f, -1f);
    }

    public void topMoveToViewLocation(View view, long duration) {
        show(view, duration, 0f, 0f, -1f, 0f);
    }

    public void moveToViewRight(View view, long duration) {
        hide(view, duration, 0f, 1f, 0f, 0f);
    }

    public void rightMoveToViewLocation(View view, long duration) {
        show(view, duration, 1f, 0f, 0f, 0f);
    }

    private void hide(View view, long duration, float fromX, float toX, float fromY, float toY) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Animation first: a child that goes GONE while animating is drawn until the slide ends.
        start(view, duration, fromX, toX, fromY, toY);
        view.setVisibility(View.GONE);
    }

    private void show(View view, long duration, float fromX, float toX, float fromY, float toY) {
        if (view.getVisibility() == View.VISIBLE) {
            return;
        }
        view.setVisibility(View.VISIBLE);
        start(view, duration, fromX, toX, fromY, toY);
    }

    private void start(View view, long duration, float fromX, float toX, float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, fromX, Animation.RELATIVE_TO_SELF, toX,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(duration);
        view.clearAnimation();
        view.startAnimation(animation);
    }
}
