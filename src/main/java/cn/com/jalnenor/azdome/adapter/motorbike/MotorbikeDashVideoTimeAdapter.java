/*
 * Shows a flat list of DashCamFile entries in a RecyclerView, where entries flagged by isTime
 * become date-header rows and all others become thumbnail rows. getItemViewType picks the row
 * type, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills either the
 * header text or the thumbnail, badges and selection marks. The edit-mode flag set through
 * setEditMode is read by every item bind and forces a full refresh when changed. The click
 * listener must be set before a thumbnail row is tapped, because the click lambda calls it without
 * a null check.
 */
package cn.com.jalnenor.azdome.adapter.motorbike;

import cn.com.jalnenor.azdome.constant.Constant;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.constant.DashCamFile;
import cn.com.privemex.utils.LogHelper;
import cn.com.privemex.utils.ToolUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ld.ble_wifi_util.utils.LogHelperx;

import java.util.ArrayList;
import java.util.List;

/**
 * Both row types share one ViewHolder base, and each subclass fills only its own fields, so
 * binding must branch on isTime before touching any view field.
 */
public class MotorbikeDashVideoTimeAdapter extends RecyclerView.Adapter<MotorbikeDashVideoTimeAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Holds the caller's list by reference, so later changes made to it show only after a notify
     * call.
     */
    private List<DashCamFile> mDashList;
    /**
     * The two view-type codes, 0 for a header and 1 for a thumbnail, are returned by
     * getItemViewType and decoded in onCreateViewHolder.
     */
    private static final int VIEW_TYPE_TITILE = 0;  //此条目显示时间标题
    private static final int VIEW_TYPE_ITEM = 1;  //此条目显示照片列表
    /**
     * When true, item rows show the selection icon and the downloaded marker. When false, both are
     * hidden.
     */
    private boolean mEditMode;

    public MotorbikeDashVideoTimeAdapter(Context mContext, List<DashCamFile> mDashList) {
        if (this.mDashList != null) {
            this.mDashList.clear();
        }
        this.mContext = mContext;
        this.mDashList = mDashList;
    }

    /**
     * 获取数据包
     */
    public List<DashCamFile> getDashCamFile() {
        // Creates an empty list when none was given, so callers always get a non-null list.
        // Entries they add to it become adapter rows.
        if (mDashList == null) {
            mDashList = new ArrayList<>();
        }
        return mDashList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the stored context, and passes the parent only for layout params, with
        // attach set to false.
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        switch (viewType) {
            case VIEW_TYPE_TITILE:
                return new HolderTitle(mInflater.inflate(R.layout.item_recycler_camera_title, parent, false));
            case VIEW_TYPE_ITEM:
                return new HolderItem(mInflater.inflate(R.layout.item_recycler_camera_title_, parent, false));
            default:
                break;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {

        LogHelper.d("onBindViewHolder i = " + i);

        // The entry at position i. Header entries use only getTime, and item entries use every
        // other getter below.
        DashCamFile dashCamFile = mDashList.get(i);

        // Header rows only set their title. For item rows, the video badge is visible when the
        // file name contains .MOV, .MP4, .mp4, .mov or .ts, so "clip.ts" shows it and "pic.JPG"
        // leaves it invisible but still taking space.
        if (mDashList.get(i).isTime()) {
            holder.mTitle.setText(mDashList.get(i).getTime());
        } else {

            // 图片左上角视频标识
            holder.gallery_video.setVisibility(dashCamFile.getFileName().contains(".MOV") ||
                    (dashCamFile.getFileName().contains(".MP4")) ||
                    (dashCamFile.getFileName().contains(".mp4")) ||
                    (dashCamFile.getFileName().contains(".mov")) ||
                    (dashCamFile.getFileName().contains(".ts")) ? View.VISIBLE : View.INVISIBLE);

            // Only item holders have mImageView set, so this check skips the load if a header
            // holder ever reaches this branch.
            if (holder.mImageView != null) {
                // The same placeholder is shown while loading and on error. Results are kept in
                // both memory and disk cache, and the load runs at high priority.
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.ic_placeholder)
                        .error(R.mipmap.ic_placeholder)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .priority(Priority.HIGH);

                String fileNameS = dashCamFile.getRemoteRawUrl().replace("http://" + Constant.biHost() + "/", "");

                String net_path = "http://" + Constant.biHost() + "/app/getthumbnail?file=/"+fileNameS;

                // thumbnail(0.2f) first shows a copy at 20% of the size, then replaces it with the
                // full result.
                Glide.with(mContext)
                        .load(net_path)
                        .apply(options)
                        .thumbnail(0.2f)
                        .into(holder.mImageView);
            }

            // The time label is removed from layout (GONE) when the entry has no time, rather than
            // left showing stale text from a recycled row.
            if (dashCamFile.getTime() != null) {
                holder.gallery_time.setText(dashCamFile.getTime());
                holder.gallery_time.setVisibility(View.VISIBLE);
            } else {
                holder.gallery_time.setVisibility(View.GONE);
            }

            // The lowercase check matches "parking" in any case anywhere in the URL.
            if (dashCamFile.getRemoteRawUrl().toLowerCase().contains("parking")){
                holder.gallery_p.setVisibility(View.VISIBLE);
            } else {
                holder.gallery_p.setVisibility(View.GONE);
            }

            // The lens icon is reset first because a recycled holder may still show the previous
            // file's icon. The first matching dot suffix wins: A. or F. gives f, I. or C. gives i,
            // and B. or R. gives r.
            holder.gallery_switch.setVisibility(View.GONE);
            if (dashCamFile.getFileName().contains("A.") || dashCamFile.getFileName().contains("F.")) {
                holder.gallery_switch.setVisibility(View.VISIBLE);
                holder.gallery_switch.setImageResource(R.mipmap.ic_hifile_f);
            } else if (dashCamFile.getFileName().contains("I.") || dashCamFile.getFileName().contains("C.")) {
                holder.gallery_switch.setVisibility(View.VISIBLE);
                holder.gallery_switch.setImageResource(R.mipmap.ic_hifile_i);
            } else if (dashCamFile.getFileName().contains("B.") || dashCamFile.getFileName().contains("R.")) {
                holder.gallery_switch.setVisibility(View.VISIBLE);
                holder.gallery_switch.setImageResource(R.mipmap.ic_hifile_r);
            }

            // The underscore checks run after the dot checks and override them. For example,
            // "X_F_01B.MP4" first gets r from "B.", then f from "F_".
            if (dashCamFile.getFileName().contains("A_") || dashCamFile.getFileName().contains("F_")) {
                holder.gallery_switch.setVisibility(View.VISIBLE);
                holder.gallery_switch.setImageResource(R.mipmap.ic_hifile_f);
            } else if (dashCamFile.getFileName().contains("I_") || dashCamFile.getFileName().contains("C_")) {
                holder.gallery_switch.setVisibility(View.VISIBLE);
                holder.gallery_switch.setImageResource(R.mipmap.ic_hifile_i);
            } else if (dashCamFile.getFileName().contains("B_") || dashCamFile.getFileName().contains("R_")) {
                holder.gallery_switch.setVisibility(View.VISIBLE);
                holder.gallery_switch.setImageResource(R.mipmap.ic_hifile_r);
            }

            // 编辑模式
            if (!mEditMode) {
                // 是否勾选
                holder.ItemSelected.setVisibility(View.GONE);

                // 是否保存本地
                holder.gallery_rep.setVisibility(View.GONE);

            } else {
                // 是否勾选
                holder.ItemSelected.setVisibility(View.VISIBLE);

                // 是否保存本地
                String saveFileName = dashCamFile.getFileName().replace(".ts", ".mp4");
                // In edit mode, the downloaded marker checks a fixed download folder for the name
                // with .ts turned into .mp4, so "clip.ts" looks for "clip.mp4". These lines log
                // the result and then apply the same check.
                LogHelperx.d("DevX_Download_MotorVideoTag_fileName:" + dashCamFile.getFileName());
                LogHelperx.d("DevX_Download_MotorVideoTag" + (ToolUtil.fileIsExists("/storage/emulated/0/Android/data/cn.com.jalnenor.dashcam.kacam/files/Download/Lingdu/Movie/" + saveFileName) ? View.VISIBLE : View.GONE));
                holder.gallery_rep.setVisibility(ToolUtil.fileIsExists("/storage/emulated/0/Android/data/cn.com.jalnenor.dashcam.kacam/files/Download/Lingdu/Movie/" + saveFileName) ? View.VISIBLE : View.GONE);
            }

            // 是否勾选
            holder.ItemSelected.setImageResource(dashCamFile.getSelect() ? R.mipmap.devices_selected : R.mipmap.devices_unselected);

            // Reads getAdapterPosition when the row is clicked rather than using i, so the
            // position stays current after items move. It passes the whole list plus the thumbnail
            // and badge views.
            holder.itemView.setOnClickListener(
                    v -> mOnItemClickListener.onItemClickListener(holder.getAdapterPosition(), mDashList, holder.mImageView,holder.gallery_video));
            // The file-size label is hidden for every item row.
            holder.Item_size.setVisibility(View.GONE);
        }
    }

    /**
     * Payloads are ignored: both branches do a full rebind, so a partial update still redraws the
     * whole row.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            //没有额外数据，就调用下面的方法绑定数据
            onBindViewHolder(holder, position);
        } else {
            onBindViewHolder(holder, position);
        }
    }


    @Override
    public int getItemViewType(int i) {
        LogHelper.d("*************************************  getItemViewType");
        // isTime alone decides the row type, and it must agree with the branch in
        // onBindViewHolder.
        if (mDashList.get(i).isTime()) {
            return VIEW_TYPE_TITILE;
        }
        return VIEW_TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        LogHelper.d("*************************************  mDashList.size()" + mDashList.size());
        return mDashList.size();
    }

    public interface OnItemClickListener {
        /**
         * res is the adapter's live list, and the two image views are the clicked row's thumbnail
         * and video badge.
         */
        void onItemClickListener(int position, List<?> res, ImageView iv, ImageView gallery_video);

    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Takes a boxed Boolean, so passing null throws when it is unboxed. notifyDataSetChanged
     * rebinds all rows with the new mode.
     */
    public void setEditMode(Boolean state) {
        mEditMode = state;
        notifyDataSetChanged();
    }

    /**
     * 时间标题ViewHolder
     */
    public class HolderTitle extends MotorbikeDashVideoTimeAdapter.ViewHolder {
        HolderTitle(View itemView) {
            super(itemView);
            // Header holders look up only the title view. Every other field stays null.
            mTitle = itemView.findViewById(R.id.item_title_time);
        }
    }

    /**
     * 图片条目ViewHolder
     */
    public class HolderItem extends MotorbikeDashVideoTimeAdapter.ViewHolder {


        /**
         * Item holders look up every view except mTitle, which stays null.
         */
        HolderItem(View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.iv_item_image);
            gallery_video = itemView.findViewById(R.id.gallery_video);
            ItemSelected = itemView.findViewById(R.id.gallery_selected);
            gallery_rep = itemView.findViewById(R.id.gallery_rep);
            Item_size = itemView.findViewById(R.id.gallery_filesize);
            gallery_switch = itemView.findViewById(R.id.gallery_hi);
            gallery_time = itemView.findViewById(R.id.gallery_hi_live_time);
            gallery_p = itemView.findViewById(R.id.gallery_p);
        }
    }

    /**
     * ViewHolder基类
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Fields that a subclass does not look up remain null.
         */
        ImageView mImageView, gallery_video, ItemSelected,gallery_switch,gallery_p;
        TextView mTitle, Item_size,gallery_rep,gallery_time;

        ViewHolder(View view) {
            super(view);
        }
    }
}
