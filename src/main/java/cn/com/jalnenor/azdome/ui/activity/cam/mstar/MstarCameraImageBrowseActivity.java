/*
 * Shows pictures from the camera's shared list MstarDashCameraMainPresenter.pathList in a pager,
 * starting at the position passed in the intent, and lets the user download or delete the picture
 * on screen. mFileIndex is the shared cursor: the intent sets it, page changes move it, and the
 * download and delete actions read it to pick their pathList entry. A confirmed delete sends the
 * camera's cgi-bin "del" request, and on success it hands the deleted index back to the caller
 * with result code -8 and finishes.
 */
package cn.com.jalnenor.azdome.ui.activity.cam.mstar;

import cn.com.jalnenor.azdome.constant.Constant;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.adapter.mstar.MstarCameraPictureAdapter;
import cn.com.jalnenor.azdome.api.Api;
import cn.com.jalnenor.azdome.global.DashCamApplication;
import cn.com.jalnenor.azdome.persenter.cam.child.mstartabs.MstarDashCameraMainPresenter;
import cn.com.jalnenor.azdome.ui.widgets.Windialog_Downloading;
import cn.com.jalnenor.azdome.ui.widgets.view.BanViewPager;
import cn.com.privemex.base.activity.BaseCompatActivity;
import cn.com.privemex.helper.RetrofitCreateHelper;
import cn.com.privemex.helper.RxHelper;
import cn.com.privemex.utils.LogHelper;
import cn.com.privemex.utils.ToastUtils;

import com.gyf.immersionbar.ImmersionBar;

/**
 * 行车记录仪磁盘图片浏览界面
 */
public class MstarCameraImageBrowseActivity extends BaseCompatActivity {

    @BindView(R.id.viewPager)
    BanViewPager mViewPager;
    @BindView(R.id.image_hint)
    TextView mHint;
    @BindView(R.id.image_down)
    TextView mDown;
    @BindView(R.id.image_del)
    TextView mDel;

    private MstarCameraPictureAdapter mPictureAdapter;

    /**
     * Index into pathList of the picture on screen; because onPageSelected keeps it current,
     * download and delete always act on the visible page.
     */
    private int mFileIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera_pic;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra, or a null intent, leaves the index at 0, the first picture.
            mFileIndex = intent.getIntExtra("arg_key_file_browse_file_pos", 0);
        }
        mViewPager.setNoScroll(true);
        // pathList is read before the adapter exists, so the caller must pass a position valid for
        // that shared list or this line throws.
        Log.e("photo", MstarDashCameraMainPresenter.pathList.get(mFileIndex).getStrUrlPath());
        mAdapter();
    }

    @OnClick({R.id.image_down, R.id.image_del})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.image_down://下载到手机
                Windialog_Downloading downloading = new Windialog_Downloading();
                // Passes the entry's URL path, file name and the "Photo" type to the download
                // dialog, reading pathList at click time for the current page.
                downloading.setVideoList(MstarDashCameraMainPresenter.pathList.get(mFileIndex).getStrUrlPath(), MstarDashCameraMainPresenter.pathList.get(mFileIndex).getStrFileName(), "Photo");
                downloading.setFragmentCallback(new Windialog_Downloading.FragmentCallback() {
                    @Override
                    public void OnDismiss() {
                        // Closing the dialog without a success callback is reported as a download
                        // error.
                        ToastUtils.showToast(DashCamApplication.getAppContext().getResources().getString(R.string.dash_download_error));
                    }

                    @Override
                    public void OnDownLoadSuccess() {
                        ToastUtils.showToast(DashCamApplication.getAppContext().getResources().getString(R.string.success_saved));
                    }
                });
                downloading.show(getSupportFragmentManager(), "android");
                break;
            case R.id.image_del://删除
                AlertDialog.Builder hasNet = new AlertDialog.Builder(this);
                hasNet.setMessage(getResources().getString(R.string.album_del_undone));
                // The request is sent only after the user confirms; it calls getProperty("del",
                // entry's name path) against the camera host's cgi-bin base URL.
                hasNet.setPositiveButton(getResources().getString(R.string.cam_album_confirm), (dialog, which) -> RetrofitCreateHelper.createByHiString("http://" + Constant.mstarLeLianHost() + "/cgi-bin/", Api.class).getProperty("del", MstarDashCameraMainPresenter.pathList.get(mFileIndex).getStrNamePath()).compose(RxHelper.rxSchedulerHelper()).subscribe(response -> {
                    ToastUtils.showToast(getResources().getString(R.string.album_del_done));
                    // The result intent carries the deleted index so the caller can drop that
                    // entry; pathList itself is not changed here.
                    Intent intent = new Intent();
                    intent.putExtra("index", mFileIndex);
                    setResult(-8, intent);
                    finish();
                }, throwable -> {
                    LogHelper.e(String.valueOf(throwable));
                    // On failure the activity stays open on the same picture and only logs and
                    // toasts.
                    ToastUtils.showToast(getResources().getString(R.string.album_del_failed));
                }));
                // A null listener means Cancel just closes the dialog.
                hasNet.setNegativeButton(getResources().getString(R.string.album_cancel), null);
                hasNet.create().show();
                break;
            default:
                break;
        }
    }

    /**
     * 告诉监听器Viewpager被选中的的图片位置
     */
    private void mAdapter() {
        // The adapter gets the same pathList as the index lookups, so pager positions equal
        // pathList indices.
        mPictureAdapter = new MstarCameraPictureAdapter(this, MstarDashCameraMainPresenter.pathList);
        mViewPager.setAdapter(mPictureAdapter);
        // false jumps straight to the page without a scroll animation.
        mViewPager.setCurrentItem(mFileIndex, false);
        // The counter is 1-based: index 2 in a list of 5 shows "3 / 5".
        mHint.setText(mFileIndex + 1 + " / " + MstarDashCameraMainPresenter.pathList.size());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mFileIndex = position;
                mHint.setText(mFileIndex + 1 + " / " + MstarDashCameraMainPresenter.pathList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // White status-bar text over the given bar color, with content fitted inside the system
        // windows.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.ic_bg_ijk_video)
                .init();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                // overridePendingTransition must follow finish() for the exit animation to apply;
                // Back is handled here and never reaches super.
                overridePendingTransition(R.anim.activity_finish_trans_in, R.anim.activity_finish_trans_out);
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
