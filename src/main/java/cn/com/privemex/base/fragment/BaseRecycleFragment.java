package cn.com.privemex.base.fragment;

import android.view.View;

import cn.com.privemex.base.BasePresenter;

/**
 * Fragment with a presenter that shows a list: initData creates the presenter (initPresenter)
 * and attaches its model and this view; onDestroy detaches them. Subclasses say how loading and
 * a click on the error view look.
 */
public abstract class BaseRecycleFragment<P extends BasePresenter> extends BaseCompatFragment {

    public P mPresenter;

    @SuppressWarnings("unchecked")
    @Override
    public void initData() {
        super.initData();
        mPresenter = (P) initPresenter();
        if (mPresenter != null) {
            mPresenter.attachMV(mPresenter.getModel(), this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachMV();
        }
    }

    public abstract BasePresenter initPresenter();

    protected abstract void showLoading();

    protected abstract void onErrorViewClick(View view);
}
