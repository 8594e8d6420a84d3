package cn.com.jalnenor.azdome.jieli.utils;

/**
 * Told the result of a task once it has ended.
 */
public interface OnCompletedListener<T> {
    void onCompleted(T result);
}
