/*
 * Pages through the locally stored pictures in DashCamApplication.mLocalPreview, opening at the
 * one the caller selected, and offers edit, delete and back actions. The caller passes an index
 * into mLocalPicture, and initView turns it into a position in mLocalPreview by comparing file
 * paths before the pager is built. mPosition then follows the visible page and decides which file
 * the edit and delete buttons act on. Delete removes the file, sends a refresh event over RxBus
 * and closes the screen.
 */
package cn.com.jalnenor.azdome.ui.activity.album;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.adapter.nova.LocalPictureAdapter;
import cn.com.jalnenor.azdome.global.DashCamApplication;
import cn.com.jalnenor.azdome.ui.widgets.view.BanViewPager;
import cn.com.jalnenor.lddialog.IDialog;
import cn.com.jalnenor.lddialog.LDDialog;
import cn.com.privemex.base.activity.BaseCompatActivity;
import cn.com.privemex.rxbus.RxBus;
import cn.com.privemex.utils.LogHelper;
import cn.com.privemex.utils.ToolUtil;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Description 照片预览，编辑
 */
public class LocalImageBrowseActivity extends BaseCompatActivity {
    @BindView(R.id.viewPager)
    BanViewPager mViewPager;
    @BindView(R.id.local_file_name)
    TextView mLocalName;
    private String mFileUrl;
    private String mFileName;
    /**
     * Index into DashCamApplication.mLocalPicture, not into mLocalPreview.
     */
    private int mLocalInt;
    /**
     * Page in mLocalPreview that the buttons act on; 0 until initView finds a match.
     */
    private int mPosition;
    @Override
    protected void initView(Bundle state) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            //照片位置
            mLocalInt = bundle.getInt("arg_key_file_browse_sele");
            //照片地址
            mFileUrl = bundle.getString("arg_key_file_browse_local");
            //照片名称
            mFileName = bundle.getString("arg_key_file_browse_name");

        }
        LogHelper.d(mFileUrl);
        // Scans every preview entry, so the last path match wins. If mLocalInt is out of range or
        // nothing matches, mPosition stays 0 and the first page opens; e.g. mLocalPicture[2]
        // matching mLocalPreview[5] opens page 5.
        for (int i = 0; i < DashCamApplication.mLocalPreview.size(); i++) {
            if (mLocalInt < DashCamApplication.mLocalPicture.size()) {
                if (DashCamApplication.mLocalPreview.get(i).getFilePath().equals(DashCamApplication.mLocalPicture.get(mLocalInt).getFilePath())) {
                    mPosition = i;
                }
            }
        }
        // Runs after mPosition is known, because the pager is positioned from it.
        mAdapter();
    }

    /**
     * @Title: mAdapter
     * @Description: 设置适配器
     */

    private void mAdapter() {
        //图片分页适配器
        LocalPictureAdapter mAdapter = new LocalPictureAdapter(this, DashCamApplication.mLocalPreview);
        mViewPager.setAdapter(mAdapter);
        // The adapter is set first so the page exists; false jumps there without a scroll
        // animation.
        mViewPager.setCurrentItem(mPosition, false);
        // The title comes from the extras only when a name was passed.
        if (mFileName != null)
            mLocalName.setText(mFileName);
        mViewPager.setNoScroll(false);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                try {
                    // Keeps mPosition on the visible page so edit and delete target the picture on
                    // screen.
                    mPosition = position;
                    mFileUrl = DashCamApplication.mLocalPreview.get(position).getFilePath();
                    mLocalName.setText(DashCamApplication.mLocalPreview.get(position).getFileName());
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_imagebrowse;
    }

    @OnClick({R.id.ijk_back, R.id.local_file_del, R.id.local_file_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.local_file_share:
                //图片编辑页面
                Bundle bundle1 = new Bundle();
                // Passes the current page's path under the key EditImageActivity reads from its
                // extras.
                bundle1.putString("arg_key_image_browse_url", DashCamApplication.mLocalPreview.get(mPosition).getFilePath());
                startActivity(EditImageActivity.class, bundle1);
                break;
            case R.id.local_file_del:
                new LDDialog.Builder(this)
                        .setContent(getResources().getString(R.string.album_del_confirm))
                        .setRightButton(getResources().getString(R.string.dialog_activity_confirm), Dialog -> {
                            //删除本地文件
                            ToolUtil.deleteFile(this, ToolUtil.cacheFilePath2RealFilePath(DashCamApplication.mLocalPreview.get(mPosition).getFilePath()));
                            //删除后通知更新本地图片列表
                            RxBus.get().send(10008, Integer.valueOf(6666));
                            // Closes with the finish transition, then dismisses the dialog.
                            this.finish();
                            overridePendingTransition(R.anim.activity_finish_trans_in, R.anim.activity_finish_trans_out);
                            Dialog.dismiss();
                        })
                        .setLeftButton(getResources().getString(R.string.album_cancel), IDialog::dismiss)
                        .show();
                break;
            case R.id.ijk_back:
                this.finish();
                break;
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.ic_bg_ijk_video)
                .init();
    }
}
