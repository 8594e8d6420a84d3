/*
 * Shows one local image full-screen, lets the user preview colour filters on it, and shares it,
 * first writing a filtered JPG to disk if a filter was picked. initView reads the image path from
 * the intent extras, decodes it once into bitmap, loads it into the PhotoView through Glide, and
 * fills a horizontal filter strip. Each filter pick re-renders the original decoded bitmap, so
 * filters never stack, and records the choice in type and isEditImg. The save button renders again
 * with the recorded type on a worker thread, writes the file, then posts the share step back to
 * the main thread.
 */
package cn.com.jalnenor.azdome.ui.activity.album;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.adapter.img.FilterAdapter;
import cn.com.jalnenor.azdome.constant.retouch.MagicFilterType;
import cn.com.jalnenor.azdome.utils.SystemUtil;
import cn.com.jalnenor.azdome.utils.edit.BitmapUtil;
import cn.com.jalnenor.azdome.utils.edit.GPUImageUtil;
import cn.com.jalnenor.lddialog.IDialog;
import cn.com.jalnenor.lddialog.LDDialog;
import cn.com.privemex.base.activity.BaseCompatActivity;
import cn.com.privemex.utils.ToastUtils;
import cn.com.privemex.utils.ToolUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;
import com.gyf.immersionbar.ImmersionBar;

import gdut.bsx.share2.Share2;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

import jp.co.cyberagent.android.gpuimage.GPUImage;

/**
 * Description 编辑图片界面
 */
public class EditImageActivity extends BaseCompatActivity {
    @BindView(R.id.pv_pic)
    PhotoView imageView;//图片显示
    @BindView(R.id.pb_pic_browse)
    ProgressBar pbPicBrowse;//进度条
    @BindView(R.id.filter_listView)
    RecyclerView mFilterListView;
    @BindView(R.id.edit_tool)
    LinearLayout mEditTool;
    @BindView(R.id.edit_cancel)
    RelativeLayout mEditCancel;
    @BindView(R.id.edit_save)
    RelativeLayout mEditSave;
    @BindView(R.id.edit_close)
    RelativeLayout mEditClose;
    @BindView(R.id.edit_complete)
    RelativeLayout mEditComplete;
    /**
     * Path read from the extras; used as the Glide source, the decode source, and the file shared
     * when no filter was picked.
     */
    private String mImageUrl;
    /**
     * Decoded once at full size; stays null when there are no extras or the file cannot be
     * decoded. Every filter render starts from this bitmap, not from the last result.
     */
    private Bitmap bitmap;
    private FilterAdapter mAdapter;
    /**
     * Last filter picked in the strip, reused at save time; null until the first pick.
     */
    private MagicFilterType type;//弹框点击选择图片显示的Filter具体哪一款
    /**
     * Becomes true on the first filter pick and is not reset by any shown code, so picking NONE
     * afterwards still counts as edited.
     */
    private Boolean isEditImg = false;//判断是否进行过图片操作(true 进行过编辑 False  点击列表未编辑)
    //主线程
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private GPUImage gpuImage;
    //Filter的显示
    private final MagicFilterType[] types = new MagicFilterType[]{
            MagicFilterType.NONE,
            MagicFilterType.FAIRYTALE,
            MagicFilterType.SUNRISE,
            MagicFilterType.SUNSET,
            MagicFilterType.HEALTHY,
            MagicFilterType.SWEETS,
            MagicFilterType.ROMANCE,
            MagicFilterType.SAKURA,
            MagicFilterType.WARM,
            MagicFilterType.ANTIQUE
    };
    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_image;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // initBundle must run first because it sets mImageUrl, which initGlide and later showShare
        // read.
        initBundle();
        initAdapter();
    }

    /**
     * @Title: initBundle
     * @Description: 传递过来的bundle对象 进行获取设置
     */

    private void initBundle() {
        // Without extras, mImageUrl and bitmap both stay null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            //获取路径值
            mImageUrl = bundle.getString("arg_key_image_browse_url");
            // BitmapFactory.decodeFile returns null for a missing or undecodable file; no
            // downsampling is applied.
            bitmap = BitmapFactory.decodeFile(mImageUrl);
        }
        initGlide();
    }

    /**
     * @Title: initAdapter
     * @Description: Filter adapter
     */

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mFilterListView.setLayoutManager(linearLayoutManager);

        mAdapter = new FilterAdapter(this, types);
        mFilterListView.setAdapter(mAdapter);
        mAdapter.setOnFilterChangeListener(onFilterChangeListener);
    }



    /**
     * @Title: initGlide
     * @Description: 初始化Glide
     */

    private void initGlide() {
        // SIZE_ORIGINAL asks Glide for the full-resolution image instead of one sized to the view.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .override(Target.SIZE_ORIGINAL)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);
        Glide.with(mContext)
                .load(mImageUrl)
                .apply(requestOptions)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false leaves Glide's default failure handling in place; the
                        // progress bar is not hidden on failure.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false after hiding the bar lets Glide still put the drawable
                        // into imageView itself.
                        pbPicBrowse.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(imageView);
    }

    private FilterAdapter.onFilterChangeListener onFilterChangeListener =
            new FilterAdapter.onFilterChangeListener() {
                @Override
                public void onFilterChanged(MagicFilterType filterType) {
                    isEditImg = true;
                    type = filterType;
                    // Always filters the original bitmap, so choosing SUNRISE and then SUNSET
                    // shows only SUNSET. Runs on the thread that delivers the callback.
                    Bitmap parseBitmap = GPUImageUtil.getGPUImageFromFile(EditImageActivity.this,gpuImage,bitmap,filterType);
                    // Replaces the Glide-loaded image with the rendered preview; save renders
                    // again rather than reusing this bitmap.
                    imageView.setImageBitmap(parseBitmap);
                }
            };

    @OnClick({R.id.edit_title, R.id.edit_close, R.id.edit_complete, R.id.edit_cancel, R.id.edit_filter, R.id.edit_crop, R.id.edit_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Returns to the main tool bar; the previewed filter stays on screen and is still used
            // by save.
            case R.id.edit_complete:
                //合成页面
                setVisibility(true);
                break;
            case R.id.edit_save:
                //保存到本地
                showShare();
                break;
            // Asks for confirmation before closing; confirm finishes the activity and then
            // dismisses the dialog.
            case R.id.edit_close:
                //关闭
                new LDDialog.Builder(this)
                        .setContent(getResources().getString(R.string.dialog_eixt_content))
                        .setRightButton(getResources().getString(R.string.dialog_activity_confirm), Dialog -> {
                            EditImageActivity.this.finish();
                            Dialog.dismiss();
                        })
                        .setLeftButton(getResources().getString(R.string.dialog_activity_cancel), IDialog::dismiss)
                        .show();
                break;
            case R.id.edit_filter:
                setVisibility(false);
                break;
            // Crop only shows a toast and changes nothing.
            case R.id.edit_crop:
                ToastUtils.showToast("开发中...");
                break;
            // Leaves the chosen filter, type and isEditImg as they are, just like complete.
            case R.id.edit_cancel:
                setVisibility(true);
                break;
            default:
                break;
        }
    }
    /**
     * @Title: setVisibility
     * @Description: 设置显示有关参数
     */

    private void setVisibility(boolean show) {
        // show=true shows the tool bar with close and save and hides the picker with cancel and
        // complete; false swaps them. The tool bar uses INVISIBLE so it keeps its layout space
        // while the others use GONE.
        mEditTool.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        mFilterListView.setVisibility(show ? View.GONE : View.VISIBLE);
        mEditCancel.setVisibility(show ? View.GONE : View.VISIBLE);
        mEditComplete.setVisibility(show ? View.GONE : View.VISIBLE);
        mEditClose.setVisibility(show ? View.VISIBLE : View.GONE);
        mEditSave.setVisibility(show ? View.VISIBLE : View.GONE);
    }
    private void showShare() {
        // The filter render and file write run off the main thread; all view work waits for the
        // posted runnable.
        new Thread(() -> {
            String string = getRandomFileName();
            String name = string + ".JPG";
            String imgPath = null;
            //图片保存
            if (isEditImg) {
                // Renders again from the original bitmap with the last stored type.
                Bitmap parseBitmap = GPUImageUtil.getGPUImageFromFile(this,gpuImage,bitmap,type);
                // The phone album's photo folder (root_path holds the app's Download folder's path).
                BitmapUtil.compressImageToFile(parseBitmap, new File(ToolUtil.root_path + "/Lingdu/Photo/", name));
                // Built from the same folder and name as the file just written.
                imgPath = new File(ToolUtil.root_path + "/Lingdu/Photo/", name).getAbsolutePath();
            }
            final String finalImgPath = imgPath;
            // Runs on the main thread 500 ms after posting, hides the progress bar and opens the
            // system share sheet.
            mHandler.postDelayed(() -> {
                pbPicBrowse.setVisibility(View.GONE);
                if (isEditImg) {
                    ToastUtils.showToast("图片已保存到/storage/emulated/0/Android/data/cn.com.jalnenor.dashcam.kacam/files/Download/Lingdu/Photo/");
                }
                new Share2.Builder(EditImageActivity.this)
                        .setContentType("image/*")
                        .setShareFileUri(SystemUtil.getFileProvider(mContext,new File(isEditImg ? finalImgPath : mImageUrl)))
                        .setTitle("Share Image")
                        .build()
                        .shareBySystem();
            }, 500);
        }).start();
    }

    /**
     * Builds a name of five random digits followed by the yyyyMMdd date; showShare appends ".JPG".
     */
    public static String getRandomFileName() {
        // 用以格式化日期,作为文件名的一部分
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        String time = formatter.format(new Date());
        // 五位随机数
        int random = (int) (new Random().nextDouble() * 90000.0) + 10000;
        // The random part comes first, e.g. 55000 followed by the eight date digits, thirteen
        // characters in all; two saves on the same day share a name only if their random parts
        // match.
        return random + time;
    }

    @Override
    protected void initImmersionBar() {
        // The base setup runs first, then this screen overrides the status bar to light text on
        // the video background colour.
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.ic_bg_ijk_video)
                .init();
    }
}
