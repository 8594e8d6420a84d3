/*
 * Shows one photo stored on a dash camera, loaded from a URL passed in the launching Intent, and
 * lets the user delete it on the camera or download it to local storage. initView reads the Intent
 * extras into fields, loads the image with Glide with caching turned off, builds the progress
 * dialog and registers with RxBus, and onDestroy unregisters. onViewClicked handles the three
 * buttons. Delete picks a request by Constant.DASHCA_MODEL and, on success, returns result code -8
 * with the file's position in the "index" extra before finishing. Download saves the file into a
 * fixed photo directory, adds it to MediaStore and posts RxBus events.
 */
package cn.com.jalnenor.azdome.ui.activity.cam.hi;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.api.Api;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.jieli.bean.ClientManager;
import cn.com.jalnenor.azdome.ui.widgets.TextImageView;
import cn.com.jalnenor.azdome.ui.widgets.dialog.GlobalProgressDialog;
import cn.com.jalnenor.azdome.utils.DashCamUtil;
import cn.com.privemex.base.activity.BaseCompatActivity;
import cn.com.privemex.download.DownloadCallBack;
import cn.com.privemex.download.FileDownloader;
import cn.com.privemex.helper.RetrofitCreateHelper;
import cn.com.privemex.helper.RxHelper;
import cn.com.privemex.rxbus.RxBus;
import cn.com.privemex.utils.LogHelper;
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
import com.gyf.immersionbar.ImmersionBar;
import com.jieli.lib.dv.control.connect.response.SendResponse;
import com.brisarel.motorcyclelib.util.HttpUtil;
import com.brisarel.motorcyclelib.util.UtilsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description 相机--查看图片Activity
 */
public class NewCameraImageActivity extends BaseCompatActivity {


    //加载等待框
    private GlobalProgressDialog mProgressBarDialog;
    //返回按钮
    @BindView(R.id.ijk_back)
    RelativeLayout ijk_back;
    //图片名称
    @BindView(R.id.ijk_path_name)
    TextView ijk_path_name;
    @BindView(R.id.img_camera)
    ImageView imageView;
    @BindView(R.id.image_del)
    LinearLayout image_del;
    @BindView(R.id.image_down)
    LinearLayout image_down;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.pb_pic_browse)
    ProgressBar pbPicBrowse;
    @BindView(R.id.image_down_textimage)
    TextImageView imageViewdown;

    //传过来存储图片的URL,用于download下载使用
    private String mImageUrl;
    /**
     * Display name of the photo, also used as the local file name for the download and for the
     * already-downloaded check.
     */
    private String mImageName;
    /**
     * Camera-side path sent by the HI and NOVA delete calls, and the only entry ever put in
     * mJLDeleteList.
     */
    private String mImageNamePath;
    /**
     * Camera-side path read from the "StrNamePath" extra and used by the MSTAR and GS delete
     * calls.
     */
    private String mStrNamePath;
    /**
     * Position of this file in the caller's list, returned in the "index" extra of every
     * successful delete result.
     */
    private int mFilePos;
    /**
     * Created with the activity on the thread that builds it, and used only to dismiss the
     * progress dialog two seconds after a download completes.
     */
    private Handler handler = new Handler();

    //杰理项目，删除文件列表
    private List<String> mJLDeleteList = new ArrayList<>();

    /**
     * Reads the extras, and a missing extra leaves its field null (0 for the position). A null
     * mImageUrl is still handed to Glide and logged as is.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Without an Intent every field keeps its default, so the name label shows nothing and no
        // delete path is queued.
        if (intent != null) {
            mFilePos = intent.getIntExtra("arg_key_file_browse_file_pos", 0);
            mImageUrl = intent.getStringExtra("arg_key_file_browse_file_url");
            mImageName = intent.getStringExtra("arg_key_file_browse_file_name");
            mImageNamePath = intent.getStringExtra("arg_key_file_browse_file_name_path"); //文件路径
            mStrNamePath = intent.getStringExtra("StrNamePath");//文件路径
        }

        ijk_path_name.setText(mImageName);

        // Queues the path only when it is non-empty, so the JL delete branch later sends nothing
        // if no path came in.
        if (!TextUtils.isEmpty(mImageNamePath)) {
            mJLDeleteList.add(mImageNamePath);
        }

        // When a file with this name already exists in the local photo directory, the download
        // label is recoloured with the mask colour, matching the check that refuses a second
        // download in onViewClicked.
        if (ToolUtil.fileIsExists("/storage/emulated/0/Android/data/cn.com.jalnenor.dashcam.kacam/files/Download/Lingdu/Photo/" + mImageName)) {
            imageViewdown.setTextColor(getResources().getColor(cn.com.privemex.R.color.mask_color));
        }

        // Both the memory and disk caches are skipped, so each opening of the screen loads the
        // image from the URL again, at high priority.
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .priority(Priority.HIGH);

        LogHelper.d(mImageUrl);

        // The listener hides the spinner whether loading fails or succeeds.
        Glide.with(mContext)
                .load(mImageUrl)
                .apply(options)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        pbPicBrowse.setVisibility(View.GONE);
                        // Returning false lets Glide handle the failure as usual after the bar is
                        // hidden.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide put the drawable into imageView itself.
                        pbPicBrowse.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(imageView);

        // Dialog used only by the download path. Its cancel action stops FileDownloader before
        // dismissing, so the transfer does not keep running behind a closed dialog.
        mProgressBarDialog = new GlobalProgressDialog.Builder(this)
                .setStyle(0)
                .isWindowStatusBarColor(false)
                .build();
        mProgressBarDialog.setOnProgressDialog(() -> {
            FileDownloader.exit();
            mProgressBarDialog.dismiss();
        });

        // Paired with the unRegister call in onDestroy so the registration does not outlive the
        // activity.
        RxBus.get().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unRegister(this);
    }


    /**
     * One handler for the back, download and delete views. The click listeners are attached in the
     * view binding class.
     */
    @OnClick({R.id.ijk_back, R.id.image_down, R.id.image_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //删除
            case R.id.image_del:

                // Deletion starts only from the dialog's positive button, and the negative button
                // just closes the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(getResources().getString(R.string.album_del_undone));
                builder.setPositiveButton(getResources().getString(R.string.album_del), (dialog, which) -> {
                    // Each camera model has its own delete request. Every success path shows a
                    // toast, sets result code -8 with "index" = mFilePos and finishes. Failures
                    // only show a toast and keep the activity open.
                    switch (Constant.DASHCA_MODEL) {
                        case Constant.DASHCAM_HI_VERSION:
                            // Sends mImageNamePath to the hisnet CGI on the HI host, composed with
                            // RxHelper.rxSchedulerHelper() like every other Retrofit branch here.
                            RetrofitCreateHelper.createByHiString("http://" + Constant.hiHost() + "/cgi-bin/hisnet/", Api.class)
                                    .setDel(mImageNamePath)
                                    .compose(RxHelper.rxSchedulerHelper())
                                    .subscribe(s -> {
                                        ToastUtils.showToast(getResources().getString(R.string.album_del_done));
                                        Intent intent = new Intent();
                                        intent.putExtra("index", mFilePos);
                                        setResult(-8, intent);
                                        finish();

                                    }, e -> {
                                        LogHelper.e(String.valueOf(e));
                                        ToastUtils.showToast(getResources().getString(R.string.album_del_failed));
                                    });
                            break;
                        case Constant.DASHCAM_NOVA_VERSION:
                            // NOVA cameras take an XML command, WIFIAPP_CMD_DELETE_ONE_FILE, with
                            // mImageNamePath as its argument.
                            RetrofitCreateHelper.createByXML(Constant.novaUrl(), Api.class)
                                    .getDel(1, Constant.Cmd.WIFIAPP_CMD_DELETE_ONE_FILE, mImageNamePath)
                                    .compose(RxHelper.rxSchedulerHelper())
                                    .subscribe(res -> {
                                        ToastUtils.showToast(getResources().getString(R.string.album_del_done));
                                        Intent intent = new Intent();
                                        intent.putExtra("index", mFilePos);
                                        setResult(-8, intent);
                                        finish();
                                    }, e -> {
                                        LogHelper.e(String.valueOf(e));
                                        ToastUtils.showToast(getResources().getString(R.string.album_del_failed));
                                    });
                            break;
                        case Constant.DASHCAM_MSTAR_VERSION:
                            // Chooses between delNoEscape and getProperty for the same "del"
                            // action on mStrNamePath. The first test is an exact match. The next
                            // two call contains on the literal, so they are also true when DF_SSID
                            // is only part of it: "1856" matches "1856_Dynamic".
                            if ("1855_Dynamic".equals(Constant.DF_SSID) || "1856_Dynamic".contains(Constant.DF_SSID) || "M301_R_Dynamic".contains(Constant.DF_SSID) || DashCamUtil.isNewMstarDynamic()) {
                                RetrofitCreateHelper.createByHiString("http://" + Constant.mstarHost() + "/cgi-bin/", Api.class)
                                        .delNoEscape("del", mStrNamePath)
                                        .compose(RxHelper.rxSchedulerHelper())
                                        .subscribe(s -> {
                                            ToastUtils.showToast(getResources().getString(R.string.album_del_done));
                                            Intent intent = new Intent();
                                            intent.putExtra("index", mFilePos);
                                            setResult(-8, intent);
                                            finish();
                                        }, e -> {
                                            LogHelper.e(String.valueOf(e));
                                            ToastUtils.showToast(getResources().getString(R.string.album_del_failed));
                                        });
                            } else {
                                // Otherwise the same "del" request on mStrNamePath goes through
                                // getProperty instead of delNoEscape.
                                RetrofitCreateHelper.createByHiString("http://" + Constant.mstarHost() + "/cgi-bin/", Api.class)
                                        .getProperty("del", mStrNamePath)
                                        .compose(RxHelper.rxSchedulerHelper())
                                        .subscribe(s -> {
                                            ToastUtils.showToast(getResources().getString(R.string.album_del_done));
                                            Intent intent = new Intent();
                                            intent.putExtra("index", mFilePos);
                                            setResult(-8, intent);
                                            finish();
                                        }, e -> {
                                            LogHelper.e(String.valueOf(e));
                                            ToastUtils.showToast(getResources().getString(R.string.album_del_failed));
                                        });
                            }
                            break;
                        case Constant.DASHCAM_GS_VERSION:
                            // GS cameras use delNoEscape on the GS host, and the raw response is
                            // logged before the usual success handling.
                            RetrofitCreateHelper.createByHiString("http://" + Constant.gsHost() + "/cgi-bin/", Api.class)
                                    .delNoEscape("del", mStrNamePath)
                                    .compose(RxHelper.rxSchedulerHelper())
                                    .subscribe(s -> {
                                        LogHelper.e(String.valueOf(s));
                                        ToastUtils.showToast(getResources().getString(R.string.album_del_done));
                                        Intent intent = new Intent();
                                        intent.putExtra("index", mFilePos);
                                        setResult(-8, intent);
                                        finish();
                                    }, e -> {
                                        LogHelper.e(String.valueOf(e));
                                        ToastUtils.showToast(getResources().getString(R.string.album_del_failed));
                                    });
                            break;
                        case Constant.DASHCAM_JL_VERSION:
                            // Sends only when initView queued a path. With an empty list nothing
                            // happens: no request, no toast, and the activity stays open.
                            if (mJLDeleteList.size() > 0) {
                                ClientManager.getClient().tryToDeleteFile(mJLDeleteList, new SendResponse() {
                                    @Override
                                    public void onResponse(Integer integer) {
                                        Log.d("ltnq", String.valueOf(integer));

                                        // Only a response of 1 counts as success, and any other
                                        // value shows the failure toast.
                                        if (integer == 1) {
                                            ToastUtils.showToast(getResources().getString(R.string.album_del_done));
                                            Intent intent = new Intent();
                                            intent.putExtra("index", mFilePos);
                                            setResult(-8, intent);
                                            finish();
                                        } else {
                                            ToastUtils.showToast(getResources().getString(R.string.album_del_failed));
                                        }
                                    }
                                });
                            }
                            break;
                        default:
                            LogHelper.d("fileUrl ::" + this.mImageUrl.replace("http://" + Constant.biHost(), ""));
                            UtilsKt.deleteFile(this.mImageUrl.replace("http://" + Constant.biHost(), ""), new HttpUtil.Callback() {
                                @Override
                                public void OnSuccess(Object o) {
                                    LogHelper.d("delete OnSuccess");
                                    ToastUtils.showToast(getResources().getString(R.string.album_del_done));
                                    Intent intent = new Intent();
                                    intent.putExtra("index", mFilePos);
                                    setResult(-8, intent);
                                    finish();
                                }

                                @Override
                                public void OnError(int i, String s) {
                                    // An error here is logged and shown as a toast.
                                    LogHelper.d("delete OnError: message" + s + "status_code" + i);
                                    ToastUtils.showToast(getResources().getString(R.string.album_del_failed));

                                }
                            });
                            break;
                    }
                });
                builder.setNegativeButton(getResources().getString(R.string.album_cancel), null);
                builder.create().show();
                break;
            case R.id.image_down:
                // Downloads only when no file with this name is in the local photo directory.
                // Otherwise a "file exists" toast is shown and nothing is fetched.
                if (!ToolUtil.fileIsExists("/storage/emulated/0/Android/data/cn.com.jalnenor.dashcam.kacam/files/Download/Lingdu/Photo/" + mImageName)) {
                    // Shows the dialog at 0 with a loading message before the first progress
                    // callback arrives.
                    mProgressBarDialog.showProgress(0, R.string.main_loading, true);
                    FileDownloader.downloadFile(mImageUrl, "/storage/emulated/0/Android/data/cn.com.jalnenor.dashcam.kacam/files/Download/Lingdu/Photo/", mImageName, new DownloadCallBack() {
                        @Override
                        public void onProgress(int progress, long downloadedBytes, long totalBytes) {
                            // Each progress callback updates the same dialog with the downloader's
                            // percentage.
                            mProgressBarDialog.showProgress(progress, R.string.Downloading, true);
                        }

                        @Override
                        public void onCompleted(File file) {
                            //保存文件
                            String filePath = file.getAbsolutePath();
                            String fileName = file.getName();
                            ContentResolver resolver = getContentResolver();
                            // Decodes the saved file and inserts it as a MediaStore image under
                            // its file name, then broadcasts a media scan for the file's own URI.
                            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                            MediaStore.Images.Media.insertImage(resolver, bitmap, fileName, null);
                            Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            Uri uri = Uri.fromFile(file);
                            scannerIntent.setData(uri);
                            sendBroadcast(scannerIntent);

                            // Shows 100 with the saved message, and the handler closes the dialog
                            // 2000 ms later.
                            mProgressBarDialog.showProgress(100, R.string.album_download_saved, true);

                            handler.postDelayed(() -> mProgressBarDialog.dismiss(), 2000);

                            // Notifies RxBus listeners with code 10007 carrying 1234, then code
                            // 65535 with no payload.
                            RxBus.get().send(10007, 1234);
                            RxBus.get().send(65535);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed download just closes the dialog without any message.
                            mProgressBarDialog.dismiss();

                        }
                    });

                } else {
                    ToastUtils.showToast(getResources().getString(R.string.album_file_exist));
                }
                break;
            case R.id.ijk_back:
                finish();
                break;
        }
    }


    /**
     * Sets a light status-bar font when Constant.bAPPVerSion is true and a dark font otherwise,
     * then applies fitsSystemWindows and the toolbar colour.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar = ImmersionBar.with(this);
        if (Constant.bAPPVerSion) {
            mImmersionBar.statusBarDarkFont(false);
        } else {
            mImmersionBar.statusBarDarkFont(true);
        }
        mImmersionBar.fitsSystemWindows(true)
                .statusBarColor(R.color.ic_toolbar_)
                .init();
    }


    @Override
    protected int getLayoutId() {
        // Each view id looked up by the view binding is required, so this layout must contain all
        // of them.
        return R.layout.activity_camera_image;
    }



}
