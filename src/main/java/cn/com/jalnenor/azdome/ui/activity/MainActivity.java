/*
 * Hosts three root fragments in one container and switches between them from a bottom bar of tabs.
 * It talks to the rest of the app through RxBus message code 10008. The three header buttons send
 * messages on that code, and this activity listens on the same code to slide the heading and show
 * or hide the bottom bar. It registers with RxBus in initData and unregisters in onDestroy, so
 * events reach rxBusEvent only between those two calls. Back presses pop the fragment stack, and
 * when nothing is left to pop a second press within two seconds closes all activities.
 */
package cn.com.jalnenor.azdome.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.ui.fragment.cam.CamRootFragment;
import cn.com.jalnenor.azdome.ui.fragment.personal.PersonalRootFragment;
import cn.com.jalnenor.azdome.ui.fragment.personal.child.album.AlbumRootFragment;
import cn.com.jalnenor.azdome.ui.widgets.view.BottomBar;
import cn.com.jalnenor.azdome.ui.widgets.view.BottomBarTab;
import cn.com.privemex.AppManager;
import cn.com.privemex.base.activity.BaseCompatActivity;
import cn.com.privemex.rxbus.RxBus;
import cn.com.privemex.rxbus.Subscribe;
import cn.com.privemex.utils.AnimationUtil;
import cn.com.privemex.utils.ToastUtils;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;

import me.yokeyword.fragmentation.SupportFragment;

public class MainActivity extends BaseCompatActivity implements View.OnClickListener {

    @BindView(R.id.fl_container)
    FrameLayout fl_container;
    @BindView(R.id.bottomBar)
    BottomBar bottomBar;
    @BindView(R.id.dl_root)
    FrameLayout dl_root;
    @BindView(R.id.main_heading)
    LinearLayout line_heading;
    @BindView(R.id.lien_share)
    LinearLayout lien_share;
    @BindView(R.id.lien_del)
    LinearLayout lien_del;
    @BindView(R.id.lien_bf)
    LinearLayout lien_bf;
    public Activity activity = this;

    /**
     * Slots are indexed by bottom bar tab position: the tabs are added in the order cam, album,
     * personal, which matches FIRST, SECOND and THIRD, so onTabSelected can use the tab position
     * as the index directly.
     */
    private SupportFragment[] mFragment = new SupportFragment[3];
    public static final int FIRST = 0;
    public static final int SECOND = 1;
    public static final int THIRD = 2;

    // 再点一次退出程序时间间隔
    private static final long WAIT_TIME = 2000L;
    /**
     * Time of the last back press that showed the toast. It starts at 0, so the first press always
     * shows the toast rather than exiting.
     */
    private long TOUCH_TIME = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }
    @Override
    protected void initData() {
        super.initData();
        // Registration lets the @Subscribe method below receive code 10008 events; onDestroy
        // undoes it.
        RxBus.get().register(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unRegister(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A non-null result means the fragments are already attached, for example after the
        // activity is recreated. In that case the existing instances are reused instead of loading
        // a second set into the container.
        SupportFragment firstFragment = findFragment(CamRootFragment.class);
        if (firstFragment == null) {
            mFragment[FIRST] = CamRootFragment.newInstance();
            mFragment[SECOND] = AlbumRootFragment.newInstance();
            mFragment[THIRD] = PersonalRootFragment.newInstance();

            // All three fragments are added at once, with FIRST visible and the others hidden, so
            // later tab switches only show and hide.
            loadMultipleRootFragment(R.id.fl_container, FIRST,
                    mFragment[FIRST],
                    mFragment[SECOND],
                    mFragment[THIRD]);
        } else {
            // 这里我们需要拿到mFragments的引用,也可以通过getSupportFragmentManager.getFragments自行拿
            mFragment[FIRST] = firstFragment;
            mFragment[SECOND] = findFragment(AlbumRootFragment.class);
            mFragment[THIRD] = findFragment(PersonalRootFragment.class);
        }
        bottomBar.addItem(new BottomBarTab(this, R.mipmap.ic_discover_white_24dp, getString(R.string.cam)))
                .addItem(new BottomBarTab(this, R.mipmap.ic_message_white_24dp, getString(R.string.album)))
                .addItem(new BottomBarTab(this, R.mipmap.ic_account_circle_white_24dp, getString(R.string.personal)));

        bottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prePosition) {
                // For example, moving from the cam tab (0) to the personal tab (2) shows
                // mFragment[2] and hides mFragment[0].
                showHideFragment(mFragment[position], mFragment[prePosition]);
            }
            @Override
            public void onTabUnselected(int position) {
            }
            @Override
            public void onTabReselected(int position) {
            }
        });
        lien_share.setOnClickListener(this);
        lien_del.setOnClickListener(this);
        lien_bf.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lien_share:
                // Values 3, 4 and 5 go out on the same code that rxBusEvent listens on, but
                // rxBusEvent acts only on 0 and 1, so this activity ignores them itself.
                RxBus.get().send(10008, 3);
                break;
            case R.id.lien_del:
                // The delete message (value 4) is sent only when the OK button of the confirmation
                // dialog is pressed; cancelling sends nothing.
                MessageDialog.show(MainActivity.this, getResources().getString(R.string.album_note), getResources().getString(R.string.album_del_confirm), getResources().getString(R.string.album_del), getResources().getString(R.string.album_cancel)).setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        RxBus.get().send(10008, 4);
                        return false;
                    }
                });
                break;
            case R.id.lien_bf:
                RxBus.get().send(10008, 5);
                break;
        }
    }
    @Override
    public void onBackPressedSupport() {
        // With more than one back stack entry, a press pops one level. Otherwise the double-press
        // timer decides between exiting and warning.
        if (getFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            // For example, a press at t=10000 shows the toast and stores 10000. A press at 11500
            // gives 1500 < 2000 and exits. A press at 12500 instead gives 2500, shows the toast
            // again and restarts the window.
            if (System.currentTimeMillis() - TOUCH_TIME < WAIT_TIME) {
                // The transition animation is turned off before every activity is finished.
                setIsTransAnim(false);
                AppManager.finishAllActivity();
            } else {
                TOUCH_TIME = System.currentTimeMillis();
                ToastUtils.showToast(R.string.press_again);
            }
        }
    }
    /**
     * Value 0 slides the heading down out of view and shows the bottom bar. Value 1 slides it back
     * into place and removes the bar from layout. Any other value does nothing here.
     */
    @Subscribe(code = 10008)
    public void rxBusEvent(Integer key) {
        switch (key) {
            case 0:
                AnimationUtil.with().moveToViewBottom(line_heading, 300);
                bottomBar.setVisibility(View.VISIBLE);
                break;
            case 1:
                AnimationUtil.with().bottomMoveToViewLocation(line_heading, 300);
                bottomBar.setVisibility(View.GONE);
                break;
        }
    }
}
