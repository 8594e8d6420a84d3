/*
 * Shows the photos in the shared HiDashCameraMainPresenter.Pathlist in a pager, starting at the
 * index passed in the intent, with an "n / total" counter. The user can download or delete the
 * photo on screen. The page-change listener keeps mFileIndex equal to the visible page, so both
 * button handlers read the entry being shown. A delete goes to the camera's HTTP CGI endpoint; on
 * success it hands the deleted index back to the caller and finishes.
 */
package cn.com.jalnenor.azdome.ui.activity.cam.hi;

import cn.com.jalnenor.azdome.constant.Constant;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.adapter.hi.HiCameraPictureAdapter;
import cn.com.jalnenor.azdome.api.Api;
import cn.com.jalnenor.azdome.global.DashCamApplication;
import cn.com.jalnenor.azdome.persenter.cam.child.hitabs.HiDashCameraMainPresenter;
import cn.com.jalnenor.azdome.ui.widgets.Windialog_Downloading;
import cn.com.jalnenor.azdome.ui.widgets.view.BanViewPager;
import cn.com.privemex.base.activity.BaseCompatActivity;
import cn.com.privemex.helper.RetrofitCreateHelper;
import cn.com.privemex.helper.RxHelper;
import cn.com.privemex.utils.LogHelper;
import cn.com.privemex.utils.ToastUtils;
import cn.com.privemex.utils.ToolUtil;

import com.gyf.immersionbar.ImmersionBar;

public class HiCameraImageBrowseActivity extends BaseCompatActivity {

    /**
     * Adapter over the whole Pathlist, created once in mAdapter().
     */
    private HiCameraPictureAdapter mPictureAdapter;

    /**
     * Index into Pathlist of the photo on screen. It is set from the intent, then updated by
     * onPageSelected, and must stay within Pathlist bounds because every handler calls
     * Pathlist.get with it.
     */
    private int mFileIndex;
    @BindView(R.id.viewPager)
    BanViewPager mViewPager;
    @BindView(R.id.image_hint)
    TextView mHint;
    @BindView(R.id.image_down)
    TextView mDown;
    @BindView(R.id.image_del)
    TextView mDel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera_pic;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent!=null){
            // A missing extra falls back to 0, the first photo.
            mFileIndex = intent.getIntExtra("arg_key_file_browse_file_pos", 0);
        }
        mViewPager.setNoScroll(true);
        LogHelper.e(HiDashCameraMainPresenter.Pathlist.get(mFileIndex).getStrUrlPath());
        // Runs before the download-button check below, but both read Pathlist at the same starting
        // index.
        mAdapter();
        // Hide the download button when the photo has already been saved locally
        mDown.setVisibility(ToolUtil.fileIsExists("/storage/emulated/0/Android/data/cn.com.jalnenor.dashcam.kacam/files/Download/Lingdu/Photo/" + HiDashCameraMainPresenter.Pathlist.get(mFileIndex).getStrFileName()) ? View.GONE : View.VISIBLE);

    }


    /**
     * Both buttons read Pathlist at mFileIndex when clicked, not when the activity opened, so they
     * follow the page the user swiped to.
     */
    @OnClick({R.id.image_down, R.id.image_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_down:
                Windialog_Downloading mWindialog_downloading = new Windialog_Downloading();
                // The downloader gets the file's URL, its file name and the "Photo" category.
                mWindialog_downloading.setVideoList(HiDashCameraMainPresenter.Pathlist.get(mFileIndex).getStrUrlPath(), HiDashCameraMainPresenter.Pathlist.get(mFileIndex).getStrFileName(), "Photo");
                mWindialog_downloading.setFragmentCallback(new Windialog_Downloading.FragmentCallback() {
                    @Override
                    public void OnDownLoadSuccess() {
                        ToastUtils.showToast(DashCamApplication.getAppContext().getResources().getString(R.string.success_saved));
                    }

                    @Override
                    public void OnDismiss() {
                        ToastUtils.showToast(DashCamApplication.getAppContext().getResources().getString(R.string.dash_download_error));
                    }
                });
                mWindialog_downloading.show(getSupportFragmentManager(),  "android");
                break;
            case R.id.image_del:
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                dialogBuilder.setMessage(getResources().getString(R.string.album_del_undone));
                // Only the positive button sends the delete request; the negative button just
                // closes the dialog.
                dialogBuilder.setPositiveButton(getResources().getString(R.string.cam_album_confirm), (dialog, which) -> {

                    // The base URL is built from Constant.hiHost() plus the hisnet CGI path, and
                    // setDel receives the file's name path rather than its URL.
                    RetrofitCreateHelper.createByHiString("http://" + Constant.hiHost() + "/cgi-bin/hisnet/", Api.class)
                            .setDel(HiDashCameraMainPresenter.Pathlist.get(mFileIndex).getStrNamePath())
                            .compose(RxHelper.rxSchedulerHelper())
                            .subscribe(s -> {
                                ToastUtils.showToast(getResources().getString(R.string.album_del_done));
                                // The result carries the deleted index under "index" with result
                                // code -8, then the activity closes.
                                Intent intent = new Intent();
                                intent.putExtra("index",mFileIndex);
                                setResult(-8,intent);
                                finish();
                            }, throwable -> {
                                // On failure the error is logged and a toast shown; the activity
                                // stays open and Pathlist is left as it was.
                                LogHelper.e(String.valueOf(throwable));
                                ToastUtils.showToast(getResources().getString(R.string.album_del_failed));

                            });
                });
                dialogBuilder.setNegativeButton(getResources().getString(R.string.album_cancel),null);
                dialogBuilder.create().show();
                break;
        }
    }



    /**
     * Binds the adapter, jumps to mFileIndex without animation and sets the counter. The int
     * addition runs before string concatenation, so index 4 in a list of 10 shows "5 / 10".
     */
    private void mAdapter() {
        mPictureAdapter = new HiCameraPictureAdapter(HiCameraImageBrowseActivity.this, HiDashCameraMainPresenter.Pathlist);
        mViewPager.setAdapter(mPictureAdapter);
        mViewPager.setCurrentItem(mFileIndex,false);
        mHint.setText(mFileIndex+1 + " / " + String.valueOf(HiDashCameraMainPresenter.Pathlist.size()));

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Without this update the download and delete buttons would keep acting on the
                // starting photo after a swipe.
                mFileIndex = position;
                mHint.setText(mFileIndex+1 + " / " + String.valueOf(HiDashCameraMainPresenter.Pathlist.size()));

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Light status-bar text, content fitted to system windows, and the video background colour
        // behind the status bar.
        ImmersionBar.with(this).statusBarDarkFont(false).fitsSystemWindows(true).statusBarColor(R.color.ic_bg_ijk_video).init();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes with the finish transition animations and returns false without
        // calling super.
        if(keyCode== KeyEvent.KEYCODE_BACK){
            finish();
            overridePendingTransition(R.anim.activity_finish_trans_in, R.anim.activity_finish_trans_out);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
