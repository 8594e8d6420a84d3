/*
 * Shows full-screen pages over the static photo list DashCamApplication.mDashFilePhoto, starting
 * at the position from the "arg_key_file_browse_file_pos" extra. mFileIndex tracks the current
 * page and decides which photo the delete and download buttons act on. Delete asks for
 * confirmation and sends WIFIAPP_CMD_DELETE_ONE_FILE with the photo's remote path through the XML
 * Retrofit API. On success it returns result code -8 with the position under "index" and finishes.
 * Download passes the raw URL and file name to a Windialog_Downloading dialog that saves into the
 * "Photo" folder. Back finishes with a custom exit animation.
 */
package cn.com.jalnenor.azdome.ui.activity.cam.tabs;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.adapter.nova.CameraPictureAdapter;
import cn.com.jalnenor.azdome.api.Api;
import cn.com.jalnenor.azdome.global.DashCamApplication;
import cn.com.jalnenor.azdome.ui.widgets.Windialog_Downloading;
import cn.com.jalnenor.azdome.ui.widgets.view.BanViewPager;
import cn.com.privemex.base.activity.BaseCompatActivity;
import cn.com.privemex.helper.RetrofitCreateHelper;
import cn.com.privemex.helper.RxHelper;
import cn.com.privemex.utils.LogHelper;
import cn.com.privemex.utils.ToastUtils;

import com.gyf.immersionbar.ImmersionBar;

/**
 * 图片浏览界面
 */

public class CameraImageBrowseActivity extends BaseCompatActivity {
    @BindView(R.id.viewPager)
    BanViewPager mViewPager;
    @BindView(R.id.image_hint)
    TextView mHint;
    /**
     * 下载
     */
    @BindView(R.id.image_down)
    TextView mDown;
    /**
     * 删除
     */
    @BindView(R.id.image_del)
    TextView mDel;
    /**
     * Must be a valid index into mDashFilePhoto, because delete, download and the page hint all
     * read that list with it. onPageSelected keeps it in step with the pager.
     */
    private int mFileIndex;
    private CameraPictureAdapter mPictureAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera_pic;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            // Falls back to the first photo when the extra is absent.
            mFileIndex = intent.getIntExtra("arg_key_file_browse_file_pos", 0);
        }
        mViewPager.setNoScroll(true);
        // Must run after mFileIndex is read, since the adapter setup jumps the pager to that
        // position.
        mAdapter();
    }

    @OnClick({R.id.image_del, R.id.image_down})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_del:
                //删除
                AlertDialog.Builder builder = new AlertDialog.Builder(this);

                builder.setMessage(this.getResources().getString(R.string.album_del_undone));
                builder.setPositiveButton(this.getResources().getString(R.string.cam_album_confirm), (dialog, which) -> {
                    // The request is built only when the user confirms, and it always targets the
                    // photo at mFileIndex at that moment.
                    RetrofitCreateHelper.createByXML(Constant.novaUrl(), Api.class)
                            .getDel(1, Constant.Cmd.WIFIAPP_CMD_DELETE_ONE_FILE, DashCamApplication.mDashFilePhoto.get(mFileIndex).getRemotePath())
                            .compose(RxHelper.rxSchedulerHelper())
                            .subscribe(camDelBean -> {
                                        // The response body is not inspected; any successful
                                        // emission is treated as a completed delete.
                                        ToastUtils.showToast(this.getResources().getString(R.string.album_del_done));
                                        Intent intent = new Intent();
                                        intent.putExtra("index", mFileIndex);
                                        // The caller receives code -8 and the position of the
                                        // deleted photo under "index".
                                        setResult(-8, intent);
                                        finish();
                                    },
                                    e -> {
                                        // On failure the error is logged, a toast is shown and the
                                        // activity stays open on the same photo.
                                        LogHelper.e(String.valueOf(e));
                                        ToastUtils.showToast(this.getResources().getString(R.string.album_del_failed));
                                    });

                });
                builder.setNegativeButton(this.getResources().getString(R.string.album_cancel), null);
                builder.create().show();
                break;
            case R.id.image_down: //下载
                // A new dialog is created on each click, using the photo at the current
                // mFileIndex.
                Windialog_Downloading fragment = new Windialog_Downloading();
                //下载时所需：1.url网络地址；2.文件名；3.保存文件夹名
                fragment.setVideoList(
                        DashCamApplication.mDashFilePhoto.get(mFileIndex).getRemoteRawUrl(),
                        DashCamApplication.mDashFilePhoto.get(mFileIndex).getFileName(),
                        "Photo");
                //若想接收下载是否成功接口回调则需要调取此方法
                fragment.setFragmentCallback(new Windialog_Downloading.FragmentCallback() {
                    @Override
                    public void OnDismiss() {

                        // Any dismissal reported through this callback shows the download-error
                        // toast.
                        ToastUtils.showToast(DashCamApplication.getAppContext().getResources().getString(R.string.dash_download_error));
                    }

                    @Override
                    public void OnDownLoadSuccess() {
                        ToastUtils.showToast(DashCamApplication.getAppContext().getResources().getString(R.string.success_saved));
                    }
                });
                //显示下载对话框
                fragment.show(getSupportFragmentManager(), "android");
                break;

        }
    }

    private void mAdapter() {
        mPictureAdapter = new CameraPictureAdapter(this, DashCamApplication.mDashFilePhoto);
        mViewPager.setAdapter(mPictureAdapter);
        mViewPager.setCurrentItem(mFileIndex, false);
        // Shows a 1-based position. Example: index 0 in a list of 12 reads "1 / 12".
        mHint.setText(String.valueOf(mFileIndex + 1 + " / " + DashCamApplication.mDashFilePhoto.size()));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the delete and download targets on the visible photo.
                mFileIndex = position;
                mHint.setText(String.valueOf(mFileIndex + 1 + " / " + DashCamApplication.mDashFilePhoto.size()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(false).fitsSystemWindows(true).statusBarColor(R.color.ic_bg_ijk_video).init();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // finish() comes first so the overridden transition applies to this exit.
            this.finish();
            //退出动画效果
            overridePendingTransition(R.anim.activity_finish_trans_in, R.anim.activity_finish_trans_out
            );
            // The back key is consumed here and super.onKeyDown is not called for it.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
