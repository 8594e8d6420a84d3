/*
 * Shows a local album screen: a tab strip above a view pager with one local-media fragment per tab
 * title, plus a select mode that hides the tabs and locks paging. initView chooses the title array
 * based on whether a fixed storage folder exists, and builds the tabs and pages in matching order.
 * Entering and leaving select mode is broadcast on RxBus code 10008, with 1 for enter and 0 for
 * leave. Events on code 10009 can force either mode or put a number in text_digital. The
 * text_select flag must stay in step with the visible layout.
 */
package cn.com.jalnenor.azdome.ui.activity.domestic;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.ui.fragment.personal.child.album.child.domestic.LocalCameraFragment;
import cn.com.jalnenor.azdome.ui.fragment.personal.child.album.child.domestic.LocalEmerFragment;
import cn.com.jalnenor.azdome.ui.fragment.personal.child.album.child.domestic.LocalParkFragment;
import cn.com.jalnenor.azdome.ui.fragment.personal.child.album.child.domestic.LocalVideoFragment;
import cn.com.jalnenor.azdome.ui.widgets.view.BanViewPager;
import cn.com.jalnenor.azdome.utils.NetworkResetUtils;
import cn.com.privemex.adapter.FragmentAdapter;
import cn.com.privemex.base.activity.BaseCompatActivity;
import cn.com.privemex.rxbus.RxBus;
import cn.com.privemex.rxbus.Subscribe;
import cn.com.privemex.utils.ToolUtil;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Click handling is done by the activity itself: initData registers it as the listener for the
 * back and select views.
 */
public class LocalVideoActivity extends BaseCompatActivity implements View.OnClickListener {
    @BindView(R.id.img_back)
    RelativeLayout img_back;
    @BindView(R.id.tl_tabs)
    CommonTabLayout tlTabs;
    @BindView(R.id.vp_fragment)
    BanViewPager vpFragment;
    @BindView(R.id.base_text)
    TextView base_text;
    @BindView(R.id.txt_select)
    TextView txt_select;
    @BindView(R.id.re_select)
    RelativeLayout re_select;
    @BindView(R.id.line_display)
    LinearLayout line_display;
    @BindView(R.id.text_digital)
    TextView text_digital;

    /**
     * Filled in lockstep with mTabEntities by showTabList, so tab i always corresponds to page i.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * When true, the next tap on re_select enters select mode; when false, it leaves it.
     */
    private boolean text_select = true;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    protected void initView(Bundle view) {
        // A parking folder on storage means the four-tab album layout
        boolean b = ToolUtil.fileIsExists("/storage/emulated/0/Android/data/cn.com.jalnenor.dashcam.kacam/files/Download/Lingdu/Parking/");
        if (b) {
            showTabList(getResources().getStringArray(R.array.album_title_four));
        } else {
            showTabList(getResources().getStringArray(R.array.album_title));
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The RxBus registration is what lets rxBusEvent receive code 10009. It is paired with
        // unRegister in onDestroy.
        NetworkResetUtils.resetNetworkConnection(this);
        RxBus.get().register(this);

        base_text.setText(getResources().getString(R.string.album_title));

        re_select.setOnClickListener(this);
        img_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.re_select:
                // In select mode the tabs go INVISIBLE, so they keep their space, while the title
                // goes GONE. Paging is locked so the selection stays on the current page.
                if (text_select) {
                    txt_select.setText(getResources().getString(R.string.album_cancel));
                    line_display.setVisibility(View.VISIBLE);
                    tlTabs.setVisibility(View.INVISIBLE);
                    base_text.setVisibility(View.GONE);
                    vpFragment.setNoScroll(true);
                    // Tells subscribers on code 10008 that select mode is on (1). The else branch
                    // sends 0 to turn it off.
                    RxBus.get().send(10008, 1);
                    text_select = !text_select;
                } else {
                    txt_select.setText(getResources().getString(R.string.album_select));
                    line_display.setVisibility(View.GONE);
                    tlTabs.setVisibility(View.VISIBLE);
                    base_text.setVisibility(View.VISIBLE);
                    vpFragment.setNoScroll(false);
                    RxBus.get().send(10008, 0);
                    text_select = !text_select;
                }
                break;
            case R.id.lien_del:
                RxBus.get().send(10008, 4);
                break;
        }
    }

    private void showTabList(String[] strings) {
        for (int i = 0; i < strings.length; i++) {
            mTabEntities.add(new TabEntity(strings[i]));
            // Maps tab positions to pages: index 0, and any index above 3, gets
            // LocalCameraFragment. A three-title array gives LocalCameraFragment,
            // LocalVideoFragment and LocalEmerFragment; a four-title array also adds
            // LocalParkFragment.
            switch (i) {
                case 1:
                    fragments.add(LocalVideoFragment.newInstance());
                    break;
                case 2:
                    fragments.add(LocalEmerFragment.newInstance());
                    break;
                case 3:
                    fragments.add(LocalParkFragment.newInstance());
                    break;
                default:
                    fragments.add(LocalCameraFragment.newInstance());
                    break;
            }
        }
        // Tab data and the pager adapter are built from the two lists filled above, so both must
        // have the same length.
        tlTabs.setTabData(mTabEntities);
        vpFragment.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        vpFragment.setOffscreenPageLimit(0);
        vpFragment.setCurrentItem(0);
        vpFragment.setNoScroll(false);
        tlTabs.setVerticalScrollbarPosition(0);

        // This listener moves the pager when a tab is picked, and the page listener below moves
        // the tab when the user swipes. Together they keep the two in sync in both directions.
        // Reselecting the current tab does nothing.
        tlTabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpFragment.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        vpFragment.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The reverse link: a swipe or a setCurrentItem call updates the highlighted tab.
                tlTabs.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops 10009 events from reaching this activity after it is destroyed.
        RxBus.get().unRegister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera_localvideo;
    }

    /**
     * A tab with a title only. The icon methods return 0, meaning no drawable resource.
     */
    public class TabEntity implements CustomTabEntity {
        public String title;

        TabEntity(String title) {
            this.title = title;
        }

        @Override
        public String getTabTitle() {
            return title;
        }

        @Override
        public int getTabSelectedIcon() {
            return 0;
        }

        @Override
        public int getTabUnselectedIcon() {
            return 0;
        }
    }
    /**
     * The Integer is compared through its string form. 9999 forces select mode off and 8888 forces
     * it on, both with the same view changes as a tap. Any other value, for example 3, is shown as
     * the text "3" in text_digital without changing the mode.
     */
    @Subscribe(code = 10009)
    public void rxBusEvent(Integer event) {
        if (event.toString().equals("9999")) {
            txt_select.setText(getResources().getString(R.string.album_select));
            line_display.setVisibility(View.GONE);
            tlTabs.setVisibility(View.VISIBLE);
            base_text.setVisibility(View.VISIBLE);
            vpFragment.setNoScroll(false);
            RxBus.get().send(10008, 0);
            // text_select is assigned outright rather than toggled, so a repeated 9999 or 8888
            // leaves the flag matching the layout.
            text_select = true;
        }else if (event.toString().equals("8888")) {
            txt_select.setText(getResources().getString(R.string.album_cancel));
            line_display.setVisibility(View.VISIBLE);
            tlTabs.setVisibility(View.INVISIBLE);
            base_text.setVisibility(View.GONE);
            vpFragment.setNoScroll(true);
            RxBus.get().send(10008, 1);
            text_select = false;
        }else {
            text_digital.setText(event.toString());
        }
    }
}
