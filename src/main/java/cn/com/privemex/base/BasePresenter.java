package cn.com.privemex.base;

import cn.com.privemex.RxManager;

/**
 * Presenter between a model M and a view V. The screen attaches both once it is built
 * (attachMV, which then calls onStart) and detaches them when it is destroyed, which also ends
 * every subscription registered with mRxManager.
 */
public abstract class BasePresenter<M, V> {

    public M mIModel;
    public V mIView;
    protected RxManager mRxManager = new RxManager();

    public abstract M getModel();

    public abstract void onStart();

    public void attachMV(M m, V v) {
        this.mIModel = m;
        this.mIView = v;
        this.onStart();
    }

    public void detachMV() {
        mRxManager.unSubscribe();
        mIView = null;
        mIModel = null;
    }
}
