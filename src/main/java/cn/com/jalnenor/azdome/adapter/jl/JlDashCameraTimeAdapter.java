/*
 * Binds a list of dash-camera files into a RecyclerView, where the list mixes date header rows and
 * file rows and each item's isTime flag picks the row kind. For a file row it first picks a
 * thumbnail source. That is either a direct Glide load of strUrlPath, a frame cached under the
 * DCIM temp folder, or a background ImageLoaderTask whose bitmap is posted back on the UI thread.
 * It then sets the lock, emergency, front/rear, edit-selection and "already downloaded" markers
 * from the path, the list name, the file name, the edit flag and the fragment the hosting activity
 * reports. Clicks go to a listener the host sets, and setEditMode rebinds every row.
 */
package cn.com.jalnenor.azdome.adapter.jl;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.model.bean.jl.JlCameraDevice;
import cn.com.jalnenor.azdome.ui.activity.cam.JlCameraPhotosActivity;
import cn.com.jalnenor.azdome.utils.HttpGetVideoThumbUtil;
import cn.com.privemex.utils.ToolUtil;
import cn.com.privemex.widgets.CacheDataManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscription;

/**
 * Rows are read straight from mFileList, which is the caller's list, so any change to it needs a
 * notify call before it shows on screen.
 */
public class JlDashCameraTimeAdapter extends RecyclerView.Adapter<JlDashCameraTimeAdapter.ViewHolder> {

    /**
     * Must be a JlCameraPhotosActivity, since onBindViewHolder casts it to ask which fragment is
     * showing; it is also used for runOnUiThread, Glide and inflation.
     */
    private Activity mContext;
    private Handler mHandler = new Handler();
    private Subscription subscription;
    private List<JlCameraDevice> mFileList;
    /**
     * When true, file rows show a select check; it changes only through setEditMode.
     */
    private boolean mEditMode;
    private JlDashCameraTimeAdapter.OnItemClickListener mOnItemClickListener;
    private volatile boolean isSubscription = true;
    /**
     * Tested for "EMR" names to decide whether file rows show the emergency icon; the same value
     * applies to every row.
     */
    private String ListName;
    private static final int VIEW_TYPE_TITLE = 0;
    private static final int VIEW_TYPE_ITEM = 1;

    /**
     * Keeps the given list itself, not a copy.
     */
    public JlDashCameraTimeAdapter(Activity context, List<JlCameraDevice> fileList, String name) {
        mContext = context;
        mFileList = fileList;
        ListName = name;
    }

    /**
     * 重写onBindViewHolder方法来绑定ViewHolder与onCreateViewHolder方法创建的View（或者说item)
     * 这个方法主要是更新每个item的具体内容
     */
    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        // Title rows carry only a time string, so they return right after setting it; a
        // HolderTitle has none of the image views, so going further would touch null fields.
        final JlCameraDevice device = mFileList.get(position);
        if (mFileList.get(position).isTime()) {
            viewHolder.mTitle.setText(mFileList.get(position).getStrNameTime());
            return;
        }
        // Type 0 hands strUrlPath to Glide; any other type needs a frame cached under the
        // strUrlImg name in the DCIM temp folder.
        if (device.getStrType() != 0) {
            if (!ToolUtil.getDCIMFile("/temp/", device.getStrUrlImg()).exists()) {
                Log.d("ltnq", "------------");
                // No cached frame yet, so one is fetched in the background; its callbacks are
                // marshalled with runOnUiThread before touching views.
                HttpGetVideoThumbUtil.ImageLoaderTask imageLoaderTask = new HttpGetVideoThumbUtil.ImageLoaderTask(device.getStrUrlPath(), device.getStrUrlImg(), new HttpGetVideoThumbUtil.OnImageLoaderListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onComplete(final Bitmap loadedImage) {
                        mContext.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The holder may have been recycled while the fetch ran: bound at
                                // position 3 and then reused for position 10, mFileList.get(10) is
                                // a different device, so the bitmap is dropped.
                                if (!isBoundTo(viewHolder, device)) return;
                                viewHolder.image.setImageBitmap(loadedImage);
                            }
                        });
                    }

                    @Override
                    public void onFailed() {
                        mContext.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Glide.with rejects a destroyed activity, so the fallback is
                                // skipped once the screen is gone; otherwise it loads strUrlImg
                                // from local_thumbnail_path.
                                if (mContext.isDestroyed()) return;
                                RequestOptions options = new RequestOptions()
                                        .centerCrop()
                                        .placeholder(R.mipmap.ic_placeholder)
                                        .error(R.mipmap.ic_placeholder)
                                        .priority(Priority.HIGH);
                                Glide.with(mContext)
                                        .load(ToolUtil.local_thumbnail_path + "/" + device.getStrUrlImg())
                                        .apply(options)
                                        .thumbnail(0.2f)
                                        .into(viewHolder.image);

                            }
                        });
                    }
                });
                // The task starts at once; nothing here cancels it when the row scrolls away,
                // which is why the completion path checks isBoundTo.
                imageLoaderTask.start();
            } else {
                // A cached file exists; a zero-byte one is treated as having no frame, so it is
                // deleted and fetched again with the same callbacks as above.
                File dcimFile2 = ToolUtil.getDCIMFile("/temp/", device.getStrUrlImg());
                long fileSize = CacheDataManager.getFileSize(dcimFile2);
                if (fileSize == 0) {
                    CacheDataManager.deleteDir(dcimFile2);
                    HttpGetVideoThumbUtil.ImageLoaderTask imageLoaderTask = new HttpGetVideoThumbUtil.ImageLoaderTask(device.getStrUrlPath(), device.getStrUrlImg(), new HttpGetVideoThumbUtil.OnImageLoaderListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onComplete(final Bitmap loadedImage) {
                            mContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (!isBoundTo(viewHolder, device)) return;
                                    viewHolder.image.setImageBitmap(loadedImage);
                                }
                            });
                        }

                        @Override
                        public void onFailed() {
                            mContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (mContext.isDestroyed()) return;
                                    RequestOptions options = new RequestOptions()
                                            .centerCrop()
                                            .placeholder(R.mipmap.ic_placeholder)
                                            .error(R.mipmap.ic_placeholder)
                                            .priority(Priority.HIGH);
                                    Glide.with(mContext)
                                            .load(ToolUtil.local_thumbnail_path + "/" + device.getStrUrlImg())
                                            .apply(options)
                                            .thumbnail(0.2f)
                                            .into(viewHolder.image);

                                }
                            });
                        }
                    });
                    imageLoaderTask.start();
                } else {
                    // A non-empty cache is loaded from disk; thumbnail(0.2f) shows a pass at 20%
                    // of full size first, and into() replaces any earlier Glide request on this
                    // recycled view.
                    RequestOptions options = new RequestOptions()
                            .centerCrop()
                            .placeholder(R.mipmap.ic_placeholder)
                            .error(R.mipmap.ic_placeholder)
                            .priority(Priority.HIGH);
                    Glide.with(mContext)
                            .load(dcimFile2.getAbsolutePath())
                            .apply(options)
                            .thumbnail(0.2f)
                            .into(viewHolder.image);
                }
            }
        } else {
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.ic_placeholder)
                    .error(R.mipmap.ic_placeholder)
                    .priority(Priority.HIGH);
            // The same placeholder is used while loading and on error, so a broken URL looks like
            // a row still loading.
            Glide.with(mContext)
                    .load(device.getStrUrlPath())
                    .apply(options)
                    .thumbnail(0.2f)
                    .into(viewHolder.image);
        }
        // The lock marker depends on each device's own path, not on ListName.
        if (device.getStrPath().contains("EMR")) {
            viewHolder.gallery_lock.setVisibility(View.VISIBLE);
        } else {
            viewHolder.gallery_lock.setVisibility(View.GONE);
        }
        //设置gallery_video
        viewHolder.gallery_video.setVisibility(View.GONE);
        //设置视频图标
        viewHolder.gallery_live_img.setVisibility(ListName.contains(Constant.DashCam_Hi.DASH_FILE_FRONT_EMR) || ListName.contains(Constant.DashCam_Hi.DASH_FILE_BACK_EMR) || ListName.contains("EMR") ? View.VISIBLE : View.GONE);
        // Hidden first so a recycled holder doesn't keep the previous row's time when this device
        // has none.
        viewHolder.gallery_live_time.setVisibility(View.GONE);
        if (device.getStrCreateTime() != null) {
            viewHolder.gallery_live_time.setText(device.getStrCreateTime());
            viewHolder.gallery_live_time.setVisibility(View.VISIBLE);
        }

        // A name with "A." or "F." gets the front icon and is checked first, so a name matching
        // both pairs shows front. A name that matches neither hides the icon.
        if (device.getStrFileName().contains("A.") || device.getStrFileName().contains("F.")) {
            viewHolder.gallery_switch.setVisibility(View.VISIBLE);
            viewHolder.gallery_switch.setImageResource(R.mipmap.ic_hifile_f);
        } else if (device.getStrFileName().contains("B.") || device.getStrFileName().contains("R.")) {
            viewHolder.gallery_switch.setVisibility(View.VISIBLE);
            viewHolder.gallery_switch.setImageResource(R.mipmap.ic_hifile_r);
        } else {
            viewHolder.gallery_switch.setVisibility(View.GONE);
        }
        //设置Selected
        //设置是否被编辑选中
        if (!mEditMode) {
            // Outside edit mode the check and gallery_rep are hidden here, but the fragment switch
            // below can show gallery_rep again.
            viewHolder.ItemSelected.setVisibility(View.GONE);
            viewHolder.gallery_rep.setVisibility(View.GONE);
        } else {
            viewHolder.ItemSelected.setVisibility(View.VISIBLE);
            // Because ItemHiFile is the same view as gallery_switch, edit mode hides the
            // front/rear icon set just above.
            viewHolder.ItemHiFile.setVisibility(View.GONE);
            viewHolder.ItemSelected.setImageResource(device.isSelect() ? R.mipmap.devices_selected : R.mipmap.devices_unselected);
        }

        // Throws ClassCastException if the adapter was built with any other activity.
        JlCameraPhotosActivity activity = (JlCameraPhotosActivity) mContext;
        String fragment = activity.showCurrentFragment();
        // Each known fragment looks for a local copy of this file in a folder of its own (Photo,
        // Movie or Ro); video and emergency names go through ToolUtil.replaceFileName first. Any
        // other fragment name leaves gallery_rep as set above.
        switch (fragment) {
            case "CameraFragment":
                viewHolder.gallery_rep.setVisibility(ToolUtil.fileIsExists("/storage/emulated/0/Android/data/cn.com.jalnenor.dashcam.kacam/files/Download/Lingdu/Photo/" + device.getStrFileName()) ? View.VISIBLE : View.GONE);
                break;
            case "VideoFragment":
                viewHolder.gallery_rep.setVisibility(ToolUtil.fileIsExists("/storage/emulated/0/Android/data/cn.com.jalnenor.dashcam.kacam/files/Download/Lingdu/Movie/" + ToolUtil.replaceFileName(device.getStrFileName())) ? View.VISIBLE : View.GONE);
                break;
            case "EmergencyFragment":
                viewHolder.gallery_rep.setVisibility(ToolUtil.fileIsExists("/storage/emulated/0/Android/data/cn.com.jalnenor.dashcam.kacam/files/Download/Lingdu/Ro/" + ToolUtil.replaceFileName(device.getStrFileName())) ? View.VISIBLE : View.GONE);
                break;
            default:
                break;
        }
        // The position is read at click time, so it follows moves made since binding. A listener
        // must be set before the first click, and the whole list is passed along with the two
        // image views.
        viewHolder.itemView.setOnClickListener(v -> mOnItemClickListener.onItemClickListener(viewHolder.getAdapterPosition(), mFileList, viewHolder.image, viewHolder.gallery_video));
    }

    /**
     * Payloads are not used, since both branches run the full bind.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int i, List<Object> list) {
        if (list.isEmpty()) {
            onBindViewHolder(holder, i);
        } else {
            onBindViewHolder(holder, i);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Drives onCreateViewHolder: time entries get the title layout and all others get the file
        // layout.
        if (mFileList.get(position).isTime()) {
            return VIEW_TYPE_TITLE;
        }
        return VIEW_TYPE_ITEM;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = null;
        switch (viewType) {
            case VIEW_TYPE_TITLE:
                view = inflater.inflate(R.layout.item_recycler_camera_title, parent, false);
                // Each holder subclass looks up only the views of its own layout.
                return new HolderTitle(view);
            case VIEW_TYPE_ITEM:
                view = inflater.inflate(R.layout.item_recycler_camera_title_, parent, false);
                return new HolderItem(view);
            default:
                break;
        }
        return null;
    }

    /**
     * 重写getItemCount方法，此方法的返回值代表列表项的总数量。
     */
    @Override
    public int getItemCount() {
        return mFileList.size();
    }

    /**
     * 自定义一个内部类，用于保存列表项中的子项控件和一些布局数据，
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Fields are shared by both row kinds. HolderItem fills the image and marker views while
         * HolderTitle fills only mTitle, so the rest stay null there.
         */
        ImageView image;
        ImageView gallery_video;
        ImageView gallery_live_img;
        ImageView gallery_switch;
        ImageView ItemSelected;
        ImageView ItemHiFile;
        ImageView gallery_lock;
        TextView gallery_live_time;
        TextView gallery_rep;
        TextView mTitle;

        ViewHolder(View itemView) {
            super(itemView);
        }

    }

    public interface OnItemClickListener {
        /**
         * 当列表item被点击时的回调函数
         *
         * @param position  被点击的列表项的索引
         * @param list      被点击的列表项的数据
         * @param coverImg  被点击的列表项中的imageView控件
         * @param playImg   被点击的列表项中播放图标控件
         */
        void onItemClickListener(int position, List<?> list, ImageView coverImg, ImageView playImg);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * 更新编辑模式，并刷新列表
     */
    public void setEditMode(Boolean editMode) {
        // notifyDataSetChanged rebinds every row, so all checks appear or vanish together.
        mEditMode = editMode;
        notifyDataSetChanged();
    }

    /**
     * Replaces a null list with an empty one and returns the adapter's own list, not a copy, so
     * the caller's edits change what is shown once notified.
     */
    public List<JlCameraDevice> getDashCamFile() {
        if (mFileList == null) {
            mFileList = new ArrayList<>();
        }
        return mFileList;
    }

    /**
     * True only if the holder still has a position, that position is in range and the item there
     * is the same object, compared by identity rather than equals.
     */
    private boolean isBoundTo(ViewHolder holder, JlCameraDevice device) {
        int pos = holder.getAdapterPosition();
        return pos != RecyclerView.NO_POSITION && pos < mFileList.size() && mFileList.get(pos) == device;
    }

    public class HolderItem extends ViewHolder {

        HolderItem(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_item_image);
            gallery_video = itemView.findViewById(R.id.gallery_video);
            ItemSelected = itemView.findViewById(R.id.gallery_selected);
            gallery_rep = itemView.findViewById(R.id.gallery_rep);
            gallery_live_time = itemView.findViewById(R.id.gallery_hi_live_time);
            ItemHiFile = itemView.findViewById(R.id.gallery_hi);
            gallery_live_img = itemView.findViewById(R.id.gallery_hi_live);
            gallery_lock = itemView.findViewById(R.id.gallery_video_lock);
            // gallery_switch and ItemHiFile both use R.id.gallery_hi, so they refer to one view.
            gallery_switch = itemView.findViewById(R.id.gallery_hi);
        }
    }

    public class HolderTitle extends ViewHolder {

        HolderTitle(View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.item_title_time);
        }
    }
}
