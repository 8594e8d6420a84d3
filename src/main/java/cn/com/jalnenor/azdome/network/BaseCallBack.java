/*
 * Adapts an RxJava Observer so that subclasses only write onNextResponse and onErrorResponse.
 * Subscription and completion events are accepted and ignored.
 */
package cn.com.jalnenor.azdome.network;

import cn.com.privemex.utils.LogHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseCallBack<T> implements Observer<T> {


    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(T response) {
        // The subclass handler runs before the log line. Any Throwable from either step, including
        // toString() on a null response, is caught and printed rather than thrown back into the
        // stream.
        try {
            onNextResponse(response);
            LogHelper.eLog(response.toString());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        // If onErrorResponse throws, the error message is never logged, because the handler runs
        // first.
        try {
            onErrorResponse(e);
            LogHelper.eLog(e.getMessage());
        } catch (Throwable e1) {
            e1.printStackTrace();
        }
    }


    protected abstract void onNextResponse(T response);

    protected abstract void onErrorResponse(Throwable throwable);
}
