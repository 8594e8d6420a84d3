/*
 * Callback pair through which GPS lookups return a JSON string or an error message.
 */
package cn.com.jalnenor.azdome.gps;

public interface NetCallBack {
    void onResponseSuccess(Object object);
    void onResponseError(Object throwable);
}
