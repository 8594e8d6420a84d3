/*
 * Shows one local image whose path arrives in the launching intent, and lets the user delete it.
 * initView reads the path, uses part of it as the toolbar title and loads the image with Glide.
 * The delete row opens a confirmation dialog whose confirm action removes the file, posts an RxBus
 * event and closes the screen.
 */
package cn.com.jalnenor.azdome.ui.activity.album;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.jalnenor.azdome.R;
import cn.com.privemex.base.activity.BaseCompatActivity;
import cn.com.privemex.rxbus.RxBus;
import cn.com.privemex.utils.ToolUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 功能：查看本地图片页面
 */
public class NewLocalImageBrowseActivity extends BaseCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.img_camera)
    ImageView imageView;
    @BindView(R.id.lien_del)
    LinearLayout lien_del;

    /**
     * Stays null when the intent has no extras or no such key, so the title is null and Glide is
     * given a null model.
     */
    private String mFileUrl = null;

    @Override
    protected void initView(Bundle savedInstanceState) {

        Bundle bundle = this.getIntent().getExtras();

        if (bundle != null) {
            mFileUrl = bundle.getString("arg_key_file_browse_local");
        }

        // The title is the path from character 33 onward, so a non-null path shorter than 33
        // characters throws StringIndexOutOfBoundsException here.
        initTitleBar(toolbar, mFileUrl != null ? mFileUrl.substring(33) : null);

        toolbar.setNavigationIcon(cn.com.privemex.R.mipmap.normal_back_white);

        // Keeps the memory cache, caches every variant on disk and asks for high request priority.
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL) //设置缓存
                .priority(Priority.HIGH);

        Glide.with(this)
                .setDefaultRequestOptions(options)
                .load(mFileUrl)
                .into(imageView);
    }


    @OnClick({R.id.lien_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lien_del:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(getResources().getString(R.string.album_del_undone));
                builder.setPositiveButton(getResources().getString(R.string.cam_album_confirm), (dialog, which) -> {
                    // The shown path goes through cacheFilePath2RealFilePath first, so the file
                    // removed is whichever path that mapping returns.
                    ToolUtil.deleteFile(this, ToolUtil.cacheFilePath2RealFilePath(mFileUrl));
                    // Sends code 10008 with value 6 on the RxBus after the delete and before
                    // finish, so subscribers hear of it while this screen is still open.
                    RxBus.get().send(10008, 6);
                    finish();
                    overridePendingTransition(R.anim.activity_finish_trans_in, R.anim.activity_finish_trans_out);
                });
                builder.setNegativeButton(getResources().getString(R.string.album_cancel), null);
                builder.create().show();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_local_image;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.ic_local_linear)
                .init();
    }
}
