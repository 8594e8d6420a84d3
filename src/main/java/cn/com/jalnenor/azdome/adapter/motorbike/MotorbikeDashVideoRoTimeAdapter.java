/*
 * Fills a RecyclerView from a flat list of DashCamFile entries, showing entries whose isTime() is
 * true as header rows and all others as thumbnail tiles. getItemViewType chooses the type from
 * isTime(), onCreateViewHolder builds HolderTitle or HolderItem, which each fill only their own
 * fields of the shared ViewHolder, and onBindViewHolder sets those fields. Each tile gets a Glide
 * thumbnail from the host returned by Constant.biHost(), a lock badge for URLs naming locked or
 * event recordings, and a camera badge from the file name. In edit mode it also gets a selection
 * mark, plus a mark for clips already in the local Ro download directory. Taps go to the listener
 * from setOnItemClickListener.
 */
package cn.com.jalnenor.azdome.adapter.motorbike;

import cn.com.jalnenor.azdome.constant.Constant;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.constant.DashCamFile;
import cn.com.privemex.utils.ToolUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class MotorbikeDashVideoRoTimeAdapter extends RecyclerView.Adapter<MotorbikeDashVideoRoTimeAdapter.ViewHolder> {
    private static final int VIEW_TYPE_TITILE = 0;
    private static final int VIEW_TYPE_ITEM = 1;

    /**
     * The caller's list itself, not a copy; every bind and getItemCount read it, so later changes
     * show after a notify call.
     */
    private List<DashCamFile> mDashList;
    private boolean mEditMode;
    private Context mContext;
    /**
     * Called without a null check when a tile is tapped, so it must be set before then.
     */
    private OnItemClickListener mOnItemClickListener;

    /**
     * Only stores the context and the list; nothing is inflated or loaded here.
     */
    public MotorbikeDashVideoRoTimeAdapter(Context ctx, List<DashCamFile> list) {
        if (mDashList != null){
            mDashList.clear();
        }
        mContext = ctx;
        mDashList = list;
    }

    /**
     * Each view type gets its own layout; the returned subclass decides which ViewHolder fields
     * are found and which stay null.
     */
    @NonNull
    @Override
    public MotorbikeDashVideoRoTimeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        switch (viewType) {
            case VIEW_TYPE_TITILE:
                return new HolderTitle(inflater.inflate(R.layout.item_recycler_camera_title, viewGroup, false));
            case VIEW_TYPE_ITEM:
                return new HolderItem(inflater.inflate(R.layout.item_recycler_camera_title_, viewGroup, false));
            default:
                break;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull MotorbikeDashVideoRoTimeAdapter.ViewHolder hold, int position) {
        // Header entries only set the title. Tiles first get the play badge from case-sensitive
        // name substrings, here .MOV, .MP4 or .mp4 but not .ts.
        DashCamFile dashCamFile = mDashList.get(position);
        if (mDashList.get(position).isTime()) {
            hold.mTitle.setText(mDashList.get(position).getTime());
        } else {
            // 视频右下角小图标
            hold.gallery_video.setVisibility(dashCamFile.getFileName().contains(".MOV") || dashCamFile.getFileName().contains(".MP4") || dashCamFile.getFileName().contains(".mp4")? View.VISIBLE : View.INVISIBLE);
            if (hold.mImageView != null) {
                // Memory caching stays on and DiskCacheStrategy.ALL keeps both the fetched data
                // and the transformed result on disk, so scrolling back does not refetch;
                // thumbnail(0.2f) shows a fifth-size copy first.
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.ic_placeholder)
                        .error(R.mipmap.ic_placeholder)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .priority(Priority.HIGH);
                Glide.with(mContext)
                        .load("http://" + Constant.biHost() + "/app/getthumbnail?file=/" + dashCamFile.getRemoteRawUrl().replace("http://" + Constant.biHost() + "/", ""))
                        .apply(options)
                        .thumbnail(0.2f)
                        .into(hold.mImageView);
            }
            // 时间
            if (dashCamFile.getTime() != null){
                // With no time, the label is hidden.
                hold.gallery_time.setText(dashCamFile.getTime());
                // Visibility is set back to VISIBLE here because a recycled holder may have been
                // hidden by an earlier row that had no time.
                hold.gallery_time.setVisibility(View.VISIBLE);
            } else {
                hold.gallery_time.setVisibility(View.GONE);
            }
            // The lock badge is reset before the test because holders are reused.
            hold.gallery_video_lock.setVisibility(View.GONE);
            if (dashCamFile.getRemoteRawUrl().contains("RO") ||
                    dashCamFile.getRemoteRawUrl().contains("Emergency") ||
                    dashCamFile.getRemoteRawUrl().toLowerCase().contains("event") ||
                    dashCamFile.getRemoteRawUrl().toLowerCase().contains("emr")
                            || dashCamFile.getRemoteRawUrl().toLowerCase().contains("lock")){
                hold.gallery_video.setVisibility(View.GONE);
                hold.gallery_video_lock.setVisibility(View.VISIBLE);
            }
            // The camera badge starts hidden. The dot chain reads the letter before the dot and
            // stops at its first match, so "0004R.MP4" gives the r icon.
            hold.gallery_switch.setVisibility(View.GONE);
            if (dashCamFile.getFileName().contains("A.")
                    || dashCamFile.getFileName().contains("F.")){
                hold.gallery_switch.setVisibility(View.VISIBLE);
                hold.gallery_switch.setImageResource(R.mipmap.ic_hifile_f);
            }else if (dashCamFile.getFileName().contains("I.")
                    || dashCamFile.getFileName().contains("C.")){
                hold.gallery_switch.setVisibility(View.VISIBLE);
                hold.gallery_switch.setImageResource(R.mipmap.ic_hifile_i);
            }else if (dashCamFile.getFileName().contains("B.")
                    || dashCamFile.getFileName().contains("R.")){
                hold.gallery_switch.setVisibility(View.VISIBLE);
                hold.gallery_switch.setImageResource(R.mipmap.ic_hifile_r);
            }

            // This chain runs after the dot chain regardless of its result, so for a name that
            // matches both sets the underscore marker's icon is the one kept.
            if (dashCamFile.getFileName().contains("A_")
                    || dashCamFile.getFileName().contains("F_")){
                hold.gallery_switch.setVisibility(View.VISIBLE);
                hold.gallery_switch.setImageResource(R.mipmap.ic_hifile_f);
            }else if (dashCamFile.getFileName().contains("I_")
                    || dashCamFile.getFileName().contains("C_")){
                hold.gallery_switch.setVisibility(View.VISIBLE);
                hold.gallery_switch.setImageResource(R.mipmap.ic_hifile_i);
            }else if (dashCamFile.getFileName().contains("B_")
                    || dashCamFile.getFileName().contains("R_")){
                hold.gallery_switch.setVisibility(View.VISIBLE);
                hold.gallery_switch.setImageResource(R.mipmap.ic_hifile_r);
            }
            // 下载标志
            if (mEditMode) {
                // The downloaded check maps the camera's .ts name to .mp4, so "0005.ts" is looked
                // for as "0005.mp4" in the fixed Ro download directory; every ".ts" in the name is
                // replaced.
                hold.ItemSelected.setVisibility(View.VISIBLE);
                if (ToolUtil.fileIsExists("/storage/emulated/0/Android/data/cn.com.jalnenor.dashcam.kacam/files/Download/Lingdu/Ro/" + dashCamFile.getFileName().replace(".ts", ".mp4"))){
                    hold.gallery_rep.setVisibility(View.VISIBLE);
                }else {
                    hold.gallery_rep.setVisibility(View.GONE);
                }
            } else {
                // Outside edit mode both marks are GONE, so they leave no gap.
                hold.ItemSelected.setVisibility(View.GONE);
                hold.gallery_rep.setVisibility(View.GONE);
            }
            // 设置是否选中
            hold.ItemSelected.setImageResource(dashCamFile.getSelect() ?
                    R.mipmap.devices_selected :
                    R.mipmap.devices_unselected);
            //  列表摁下事件
            hold.itemView.setOnClickListener(v -> {
                // getAdapterPosition() is read at tap time, so the index is current even if items
                // moved since binding; it is -1 (NO_POSITION) when the row was removed.
                mOnItemClickListener.onItemClickListener(hold.getAdapterPosition(), mDashList, hold.mImageView, hold.gallery_video);
            });

            // The size label is looked up by HolderItem, but every bind hides it.
            hold.Item_size.setVisibility(View.GONE);
        }
    }

    /**
     * With or without a payload the row is fully rebound, so a partial update costs the same as a
     * full one.
     */
    @Override
    public void onBindViewHolder(@NonNull MotorbikeDashVideoRoTimeAdapter.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        }else {
            onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (mDashList.get(position).isTime()) {
            return VIEW_TYPE_TITILE;
        } else {
            return VIEW_TYPE_ITEM;
        }
    }

    @Override
    public int getItemCount() {
        return mDashList.size();
    }

    /**
     * Base type holding every view either layout may provide, so onBindViewHolder can use one
     * type; any field the building subclass does not set stays null.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTitle;
        TextView gallery_rep;
        TextView Item_size;
        TextView gallery_time;
        ImageView mImageView;
        ImageView gallery_video;
        ImageView gallery_video_lock;
        ImageView ItemSelected;
        ImageView gallery_switch;
        ImageView gallery_p;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
    public class HolderTitle extends ViewHolder {
        HolderTitle(View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.item_title_time);
        }
    }

    public class HolderItem extends ViewHolder {
        HolderItem(View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.iv_item_image);
            gallery_video = itemView.findViewById(R.id.gallery_video);
            ItemSelected = itemView.findViewById(R.id.gallery_selected);
            gallery_rep = itemView.findViewById(R.id.gallery_rep);
            Item_size = itemView.findViewById(R.id.gallery_filesize);
            gallery_switch = itemView.findViewById(R.id.gallery_hi);
            gallery_video_lock = itemView.findViewById(R.id.gallery_video_lock);
            gallery_time = itemView.findViewById(R.id.gallery_hi_live_time);
            gallery_p = itemView.findViewById(R.id.gallery_p);
        }
    }

    /**
     * Receives the tapped position, the whole backing list, and that row's thumbnail view and play
     * badge view.
     */
    public interface OnItemClickListener {
        void onItemClickListener(int pos, List<?> data, ImageView image, ImageView item);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Unboxing the Boolean throws a NullPointerException on null; notifyDataSetChanged then
     * rebinds every row so the edit marks update together.
     */
    public void setEditMode(Boolean editMode) {
        this.mEditMode = editMode;
        notifyDataSetChanged();
    }
    /**
     * Gives callers the live list so they can change selection flags on its entries; a new empty
     * list is made only if the field is null.
     */
    public List<DashCamFile> getDashCamFile() {
        if (mDashList == null) {
            mDashList = new ArrayList<>();
        }
        return mDashList;
    }

}
