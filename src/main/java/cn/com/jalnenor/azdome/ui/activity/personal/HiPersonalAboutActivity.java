/*
 * Shows the camera's model and software version, which it fetches through Repository.getAbout.
 * initView hides the header's select control, sets the title, starts the request and makes the
 * back row call finish. When the reply string arrives, it is parsed into key-value pairs, and the
 * model and softversion entries fill the two text views. The status bar style depends on
 * Constant.bAPPVerSion.
 */
package cn.com.jalnenor.azdome.ui.activity.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.network.BaseCallBack;
import cn.com.jalnenor.azdome.network.Repository;
import cn.com.jalnenor.azdome.utils.StringParser;
import cn.com.privemex.base.activity.BaseCompatActivity;

import com.gyf.immersionbar.ImmersionBar;

import java.util.Map;
import java.util.TreeMap;

public class HiPersonalAboutActivity extends BaseCompatActivity {


    @BindView(R.id.img_back)
    RelativeLayout img_back;
    @BindView(R.id.re_select)
    RelativeLayout re_select;
    @BindView(R.id.base_text)
    TextView base_text;
    @BindView(R.id.hi_about_model)
    TextView hi_about_model;
    @BindView(R.id.hi_about_softversion)
    TextView hi_about_softversion;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hi_about;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // INVISIBLE rather than GONE keeps the control's space in the header, so the title does
        // not shift.
        re_select.setVisibility(View.INVISIBLE);
        base_text.setText(R.string.main_about);
        //关于相机
        new Repository().getAbout(new BaseCallBack<String>() {
            @Override
            protected void onErrorResponse(Throwable e) {

            }

            @Override
            protected void onNextResponse(String str) {
                // A fresh map is filled for each reply, so no values carry over between calls.
                Map<String, String> getAbout = new TreeMap<String, String>();
                // StringParser fills the map in place. A key that is absent gives null from get,
                // and TextView.setText shows null as empty text.
                StringParser.getKeyValueMap(str, getAbout);
                hi_about_model.setText(getAbout.get("model"));
                hi_about_softversion.setText(getAbout.get("softversion"));
            }
        });
        img_back.setOnClickListener(v -> finish());
    }

    @Override
    protected void initImmersionBar(){
        super.initImmersionBar();
        mImmersionBar = ImmersionBar.with(this);
        // bAPPVerSion true turns the dark status bar font off (light icons); false turns it on.
        if (Constant.bAPPVerSion){
            mImmersionBar.statusBarDarkFont(false);
        }else {
            mImmersionBar.statusBarDarkFont(true);
        }
        // Both branches then share fitsSystemWindows and the ic_toolbar_ bar color, and init
        // applies the whole chain.
        mImmersionBar.fitsSystemWindows(true)
                .statusBarColor(R.color.ic_toolbar_)
                .init();
    }
}
