package cn.com.jalnenor.azdome.ui.widgets.video;

/**
 * One result and its detail (e.g. a video frame and the interval between frames in ms).
 */
public interface SingleCallback<T, V> {
    void onSingleCallback(T t, V v);
}
