package cn.com.privemex.base.activity;

import cn.com.privemex.base.BasePresenter;

/**
 * Screen with a presenter: initData creates it (initPresenter) and attaches its model and this
 * view before initView runs; onDestroy detaches them.
 */
public abstract class BaseMVPCompatActivity<P extends BasePresenter> extends BaseCompatActivity {

    protected P mPresenter;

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
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachMV();
        }
    }

    public abstract BasePresenter initPresenter();
}
