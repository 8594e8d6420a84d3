/*
 * An activity with no behaviour of its own: it returns layout id 0 and its view setup does
 * nothing.
 */
package cn.com.jalnenor.azdome.ui.activity;

import android.os.Bundle;

import cn.com.privemex.base.activity.BaseCompatActivity;

public class SelectCamActivity extends BaseCompatActivity{
    @Override
    protected int getLayoutId() {return 0;}

    @Override
    protected void initView(Bundle savedInstanceState) {}
}
