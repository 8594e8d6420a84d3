/*
 * Shows the options of one camera menu received through the intent and sends the chosen option to
 * the camera with Repository.getProperty("set", menuId, itemId). The selected item starts as the
 * option already marked selected. It changes only when the camera's reply contains "OK", and it is
 * returned to the caller on back. Replies to a click are handled two seconds late through a
 * main-thread Handler, and onDestroy clears that Handler. A successful change in a menu whose id
 * is "wifi" in any letter case calls renew, which resets the camera network and opens the main
 * screen.
 */
package cn.com.jalnenor.azdome.ui.activity.cam.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.adapter.mstar.MstarSettingItemAdapter;
import cn.com.jalnenor.azdome.model.bean.mstar.MstarMenu;
import cn.com.jalnenor.azdome.model.bean.mstar.MstarMenuItem;
import cn.com.jalnenor.azdome.network.BaseCallBack;
import cn.com.jalnenor.azdome.network.Repository;
import cn.com.jalnenor.azdome.ui.activity.MainFourGActivity;
import cn.com.jalnenor.azdome.ui.widgets.XSnackBar;
import cn.com.jalnenor.azdome.utils.mstar.MstarMenuTitleHelper;
import cn.com.privemex.base.activity.BaseCompatActivity;
import cn.com.privemex.utils.ToastUtils;

import com.fingerth.supdialogutils.SYSDiaLogUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

public class MstarSettingItemActivity extends BaseCompatActivity {
    @BindView(R.id.rv)
    protected RecyclerView mRecyclerView;

    @BindView(R.id.ijk_back)
    protected RelativeLayout mBackRelativeLayout;

    @BindView(R.id.hi_setting_text)
    protected TextView mSettingTextView;

    private MstarSettingItemAdapter mAdapter;
    private MstarMenu mMenu;
    private MstarMenuItem mSelectedMenuItem;
    private Repository repository = new Repository();
    private Handler mHandler = new Handler();

    /**
     * Clicks do nothing for an empty or missing option list, or for the "SpeechCmd" menu.
     */
    private MstarSettingItemAdapter.OnItemClickListener mOnItemClickListener = new MstarSettingItemAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            List<MstarMenuItem> itemList = mMenu.getItemList();
            if (itemList == null || itemList.size() == 0) {
                return;
            }
            if ("SpeechCmd".equals(mMenu.getId())) {
                return;
            }

            final MstarMenuItem menuItem = itemList.get(position);
            if (menuItem == null) {
                return;
            }

            String menuId = mMenu.getId();
            String itemId = menuItem.getId();
            // The dialog stays open until one of the delayed runnables below closes it, so the
            // user cannot send a second change meanwhile.
            SYSDiaLogUtils.showProgressDialog(MstarSettingItemActivity.this, SYSDiaLogUtils.SYSDiaLogType.IosType, getResources().getString(R.string.settings_in_settings));
            repository.getProperty("set", menuId, itemId, new BaseCallBack<String>() {
                @Override
                protected void onNextResponse(final String response) {
                    // Each reply waits 2000 ms before it is handled, and the progress dialog is
                    // dismissed on every path.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Only a reply containing "OK" records the new selection; any other
                            // reply just closes the dialog with no message.
                            if (response.contains("OK")) {
                                mSelectedMenuItem = menuItem;
                                showSnack(R.string.note_settings_done);
                                // toLowerCase lets ids such as "WiFi" or "WIFI" also trigger the
                                // network reset.
                                if ("wifi".equals(mMenu.getId().toLowerCase())){
                                    renew();
                                }
                            }
                            SYSDiaLogUtils.dismissProgress();
                        }
                    }, 2000);
                }

                @Override
                protected void onErrorResponse(Throwable e) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showSnack(R.string.dash_setting_error);
                            SYSDiaLogUtils.dismissProgress();
                        }
                    }, 2000);
                }
            });
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hi_resolution_setting;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.domestic_main_red)
                .init();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The caller must put the menu under this key, because the next line dereferences it
        // without a null check.
        mMenu = (MstarMenu) getIntent().getSerializableExtra("arg_key_mstar_menu");
        List<MstarMenuItem> itemList = mMenu.getItemList();
        // The first item that reports isSelected becomes the selection; if none does,
        // mSelectedMenuItem stays null until a change succeeds.
        if (itemList != null && itemList.size() > 0) {
            for (MstarMenuItem item : itemList) {
                if (item.isSelected()) {
                    mSelectedMenuItem = item;
                    break;
                }
            }
        }

        // The shown title comes from the helper, which is given both the menu id and the menu's
        // own title.
        String menuTitle = MstarMenuTitleHelper.getInstance().getLocalizedMenuTitle(mMenu.getId(), mMenu.getTitle());
        mSettingTextView.setText(menuTitle);

        mBackRelativeLayout.setOnClickListener(view -> {
            goBack();
        });

        mAdapter = new MstarSettingItemAdapter(this, mMenu);
        mAdapter.setmOnItemClickListener(mOnItemClickListener);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key goes through goBack, so it returns the selection the same way the
        // on-screen back view does.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Dropping pending runnables stops the two-second callbacks from touching the finished
        // activity; an open dialog is closed as well.
        mHandler.removeCallbacksAndMessages(null);
        SYSDiaLogUtils.dismissProgress();
        super.onDestroy();
    }

    /**
     * Sends the same set request as the click listener, but shows no dialog, adds no delay and
     * does not update mSelectedMenuItem.
     */
    private void onMenuItemSelected(String menuId, String itemId) {
        repository.getProperty("set", menuId, itemId, new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String s) {
                if (s.contains("OK")) {
                    showSnack(R.string.note_settings_done);
                }
            }

            @Override
            protected void onErrorResponse(Throwable t) {
                showSnack(R.string.dash_setting_error);
            }
        });
    }

    private void goBack() {
        Intent data = new Intent();
        data.putExtra("arg_key_mstar_menu_item", mSelectedMenuItem);
        // The result code is always RESULT_CANCELED, so the caller has to read the item from the
        // extra rather than rely on the code.
        setResult(Activity.RESULT_CANCELED, data);
        finish();
    }

    private void showSnack(int info) {
        // The message shows for 1000 ms at the bottom of the screen.
        new XSnackBar.Builder(this)
                .setMessage(info)
                .setDuration(1000)
                .setLayoutGravity(Gravity.BOTTOM)
                .show();
    }

    /**
     * Resets the camera network and returns to the main screen.
     */
    private void renew() {
        SYSDiaLogUtils.showProgressDialog(this, SYSDiaLogUtils.SYSDiaLogType.IosType, getResources().getString(R.string.main_loading));
        // Both outcomes run the same steps: close the dialog, open the main screen, finish this
        // activity and show the same toast, so the reply content is never checked.
        repository.getProperty("set", "Net.Dev.1.Type", "AP", "Net", "reset", new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(final String response) {
                SYSDiaLogUtils.dismissProgress();
                startActivity(MainFourGActivity.class);
                finish();
                ToastUtils.showToast(getResources().getString(R.string.dash_setting_toast));

            }

            @Override
            protected void onErrorResponse(Throwable e) {
                SYSDiaLogUtils.dismissProgress();
                startActivity(MainFourGActivity.class);
                finish();
                ToastUtils.showToast(getResources().getString(R.string.dash_setting_toast));

            }
        });
    }
}
