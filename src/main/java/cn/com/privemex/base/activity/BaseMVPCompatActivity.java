package cn.com.privemex.base.activity;

import android.os.Bundle;

import cn.com.privemex.base.BasePresenter;

/**
 * Screen with a presenter: onCreate creates it (initPresenter) and attaches its model and this
 * view before the layout, initData and initView; onDestroy detaches them.
 */
public abstract class BaseMVPCompatActivity<P extends BasePresenter> extends BaseCompatActivity {

    protected P mPresenter;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mPresenter = (P) initPresenter();
        if (mPresenter != null) {
            mPresenter.attachMV(mPresenter.getModel(), this);
        }
        super.onCreate(savedInstanceState);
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
