/*
 * Shows dash-cam files grouped under time headings in a RecyclerView: entries with the isTime flag
 * become header rows showing their time name, and all other entries become file tiles. Each tile
 * loads its thumbnail through Glide and shows a lock badge, a live-duration label and a front or
 * rear marker taken from getStrhifr; in edit mode a selection mark replaces that marker. The
 * context must be a HiCameraPhotosActivity, because each tile asks it which fragment is showing to
 * decide whether a downloaded copy exists. setEditMode redraws all rows, and tile taps go to the
 * registered listener.
 */
package cn.com.jalnenor.azdome.adapter.hi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.model.bean.hi.HiCameraDevice;
import cn.com.jalnenor.azdome.ui.activity.cam.hi.HiCameraPhotosActivity;
import cn.com.privemex.utils.ToolUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class HiDashCameraTimeAdapter extends RecyclerView.Adapter<HiDashCameraTimeAdapter.ViewHolder> {
    private Context mContext;
    private List<HiCameraDevice> mFileList;
    private OnItemClickListener mOnItemClickListener;
    private boolean mEditMode;
    private String ListName;

    public HiDashCameraTimeAdapter(Context context, List<HiCameraDevice> DashFile, String name) {
        mContext = context;
        mFileList = DashFile;
        this.ListName = name;
    }

    public interface OnItemClickListener {
        void onItemClickListener(int position, List<?> files, ImageView thumbnail, ImageView video);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The base holder declares widgets for both row kinds. HolderTitle fills only mTitle and
         * HolderItem fills the rest, so each bind path may touch only its own kind's fields.
         */
        TextView mTitle;
        ImageView image;
        ImageView ItemSelected;//选择角标
        ImageView ItemHiFile;
        ImageView gallery_video;
        TextView gallery_live_time;
        ImageView gallery_live_img;
        ImageView gallery_lock;
        TextView gallery_rep;

        ViewHolder(View view) {
            super(view);
        }
    }

    private final static int VIEW_TYPE_TITLE = 0;
    private final static int VIEW_TYPE_ITEM = 1;

    public class HolderTitle extends ViewHolder {
        HolderTitle(View view) {
            super(view);
            mTitle = view.findViewById(R.id.item_title_time);
        }
    }

    public class HolderItem extends ViewHolder {
        HolderItem(View view) {
            super(view);
            image = view.findViewById(R.id.iv_item_image);
            gallery_video = view.findViewById(R.id.gallery_video);
            ItemSelected = view.findViewById(R.id.gallery_selected);
            gallery_rep = view.findViewById(R.id.gallery_rep);
            gallery_live_time = view.findViewById(R.id.gallery_hi_live_time);
            ItemHiFile = view.findViewById(R.id.gallery_hi);
            gallery_live_img = view.findViewById(R.id.gallery_hi_live);
            gallery_lock = view.findViewById(R.id.gallery_video_lock);

        }
    }

    @Override
    public int getItemCount() {
        return mFileList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater m = LayoutInflater.from(mContext);
        // getItemViewType returns only these two types, so one case always matches.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case VIEW_TYPE_TITLE:
                holder = new HolderTitle(m.inflate(R.layout.item_recycler_camera_title, parent, false));
                break;
            case VIEW_TYPE_ITEM:
                holder = new HolderItem(m.inflate(R.layout.item_recycler_camera_title_, parent, false));
                break;
        }

        return (ViewHolder) holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Both branches do a full bind, so a notify that carries a payload redraws the whole row,
        // just as a plain notify does.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            onBindViewHolder(holder, position);
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        HiCameraDevice fileInfo = mFileList.get(position);
        // This test must agree with getItemViewType, since a header holder has only mTitle and a
        // tile holder has no mTitle.
        if (mFileList.get(position).isTime()) {
            holder.mTitle.setText(mFileList.get(position).getStrNameTime());
        } else {
            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop()//设置图片居中显示
                    .placeholder(R.mipmap.ic_placeholder)//设置占位图片
                    .error(R.mipmap.ic_placeholder)//设置错误图片
                    .skipMemoryCache(false)//使用内存缓存
                    .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存所有版本
                    .priority(Priority.HIGH);//优先级
            Glide.with(mContext)
                    .load(fileInfo.getStrUrlImg())
                    .apply(requestOptions)
                    .thumbnail(0.2f)
                    .into(holder.image);

            // Every visibility is set on each bind because holders are recycled; leaving one out
            // would keep the state from the previous file shown in that holder.
            holder.gallery_lock.setVisibility(fileInfo.isLock() ? View.VISIBLE : View.GONE);
            // The video icon is always hidden here, but it is still passed to the click listener.
            holder.gallery_video.setVisibility(View.GONE);
            // The live badge follows the list name, so every tile in an emergency list shows it.
            // GONE removes its space rather than keeping it.
            holder.gallery_live_img.setVisibility(
                    ListName.contains(Constant.DashCam_Hi.DASH_FILE_FRONT_EMR) ||
                            ListName.contains(Constant.DashCam_Hi.DASH_FILE_BACK_EMR) ? View.VISIBLE : View.GONE);
            holder.gallery_live_time.setVisibility(View.VISIBLE);
            holder.gallery_live_time.setText(fileInfo.getStrLiveTime());

            // getStrhifr picks the marker: 3 hides it, 0 shows the front icon, and any other
            // value, for example 1, shows the rear icon.
            if (fileInfo.getStrhifr() == 3) { //为3时不显示前后标识
                holder.ItemHiFile.setVisibility(View.GONE);
            } else {
                holder.ItemHiFile.setVisibility(View.VISIBLE);
                holder.ItemHiFile.setImageResource(fileInfo.getStrhifr() == 0 ? R.mipmap.ic_hifile_f : R.mipmap.ic_hifile_r);
            }

            // Outside edit mode the marker is shown again for any value except 3, repeating the
            // choice above. In edit mode the selection mark takes its place.
            if (!mEditMode) {
                holder.ItemSelected.setVisibility(View.GONE);
                holder.gallery_rep.setVisibility(View.GONE);

                if (fileInfo.getStrhifr() != 3) {
                    holder.ItemHiFile.setVisibility(View.VISIBLE);
                }
            } else {
                holder.ItemSelected.setVisibility(View.VISIBLE);
                holder.ItemHiFile.setVisibility(View.GONE);
                holder.ItemSelected.setImageResource(fileInfo.getSelect() ? R.mipmap.ic_checked : R.mipmap.ic_uncheck);
            }

            // This check runs after the edit-mode block whatever the mode, so for the three known
            // fragment names it can show the downloaded marker even when not editing, overriding
            // the hide above. For other names gallery_rep keeps the visibility set before it.
            switch (((HiCameraPhotosActivity) mContext).showCurrentFragment()) {
                case "CameraFragment":
                    holder.gallery_rep.setVisibility(ToolUtil.fileIsExists("/storage/emulated/0/Android/data/cn.com.jalnenor.dashcam.kacam/files/Download/Lingdu/Photo/" + fileInfo.getStrFileName()) ? View.VISIBLE : View.GONE);
                    break;
                case "VideoFragment":
                    holder.gallery_rep.setVisibility(ToolUtil.fileIsExists("/storage/emulated/0/Android/data/cn.com.jalnenor.dashcam.kacam/files/Download/Lingdu/Movie/" + fileInfo.getStrFileName()) ? View.VISIBLE : View.GONE);
                    break;
                case "EmergencyFragment":
                    holder.gallery_rep.setVisibility(ToolUtil.fileIsExists("/storage/emulated/0/Android/data/cn.com.jalnenor.dashcam.kacam/files/Download/Lingdu/Ro/" + fileInfo.getStrFileName()) ? View.VISIBLE : View.GONE);
                    break;
            }
            // Only tiles get a click listener, and header rows have none. The position is read at
            // tap time, so it stays current after items move.
            holder.itemView.setOnClickListener(v -> mOnItemClickListener
                    .onItemClickListener(holder.getAdapterPosition(),
                            mFileList,
                            holder.image,
                            holder.gallery_video));
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (mFileList.get(position).isTime()) {
            return VIEW_TYPE_TITLE;
        } else {
            return VIEW_TYPE_ITEM;
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setEditMode(Boolean editMode) {
        mEditMode = editMode;
        // Rebinds every row, headers included, so markers and selection marks switch over
        // together.
        notifyDataSetChanged();
    }

    public List<HiCameraDevice> getDashCamFile() {
        // Returns the adapter's own list, creating an empty one when it is null, so changes the
        // caller makes show up in the adapter.
        if (this.mFileList == null) {
            this.mFileList = new ArrayList<>();
        }
        return mFileList;
    }
}
