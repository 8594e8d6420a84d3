/*
 * Lists dash-cam files grouped under time headings. getItemViewType sends entries whose isTime()
 * is true to the heading layout and all others to the thumbnail layout, and onCreateViewHolder
 * inflates the matching holder. For a file row, onBindViewHolder fills the thumbnail, play or lock
 * icon, camera badge, clock time, edit tick and downloaded marker. The list is shared with the
 * caller through getDashCamFile, and setEditMode redraws all rows. Row clicks go to the listener
 * with the position, the whole list and the row's image views.
 */
package cn.com.jalnenor.azdome.adapter.nova;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.constant.DashCamFile;
import cn.com.privemex.utils.ToolUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

public class DashVideoRoTimeAdapter extends RecyclerView.Adapter<DashVideoRoTimeAdapter.ViewHolder> {

    private static final int VIEW_TYPE_TITILE = 0;
    private static final int VIEW_TYPE_ITEM = 1;
    /**
     * Backing list, held by reference from the constructor rather than copied, so changes the
     * caller makes appear after a notify call.
     */
    private List<DashCamFile> mDashList;

    private Context mContext;

    private DashVideoRoTimeAdapter.OnItemClickListener mOnItemClickListener;
    /**
     * When true, file rows show a checked or unchecked tick taken from each file's getSelect().
     */
    private boolean mEditMode;
    public DashVideoRoTimeAdapter(Context mContext, List<DashCamFile> mDashList) {
        if (this.mDashList != null)
            this.mDashList.clear();
        this.mContext = mContext;
        this.mDashList = mDashList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);

        switch (viewType) {
            case VIEW_TYPE_TITILE:
                return new HolderTitle(inflater.inflate(R.layout.item_recycler_camera_title,parent,false));
            case VIEW_TYPE_ITEM:
                return new HolderItem(inflater.inflate(R.layout.item_recycler_camera_title_,parent,false));
        }

        return null;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        final DashCamFile file = mDashList.get(position);



        if (mDashList.get(position).isTime()){
            viewHolder.mTitle.setText(mDashList.get(position).getTime());
        }else {
            // The play icon shows only when the file name contains .MOV, .MP4 or .mp4. Other files
            // get INVISIBLE rather than GONE, so the row keeps the icon's space.
            viewHolder.gallery_video.setVisibility((file.getFileName().contains(".MOV") || file.getFileName().contains(".MP4") || file.getFileName().contains(".mp4"))? View.VISIBLE : View.INVISIBLE);
            if (viewHolder.mImageView != null) {
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.ic_placeholder)
                        .error(R.mipmap.ic_placeholder)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .priority(Priority.HIGH);
                // The thumbnail is requested from the file's remote URL with a fixed query
                // appended, and that URL is stored as a tag on the image view.
                final String thumbUrl = file.getRemoteRawUrl() + "?custom=1&cmd=4001";
                viewHolder.mImageView.setTag(R.id.iv_item_image, thumbUrl);
                Glide.with(mContext).load(thumbUrl).apply(options).thumbnail(0.2f).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // A recycled holder may get a new file before an older load finishes.
                        // Comparing the tag with this load's URL makes sure only the latest
                        // requested thumbnail is drawn.
                        if (thumbUrl.equals(viewHolder.mImageView.getTag(R.id.iv_item_image))) {
                            viewHolder.mImageView.setImageDrawable(resource);
                        }
                    }
                });
            }
            if (file.getTime() != null){
                // Expects a "date time" string split by one space and shows the second part; a
                // value without a space makes time[1] throw.
                String time[] = file.getTime().split(" ");
                viewHolder.gallery_live_time.setText(time[1]);
                viewHolder.gallery_live_time.setVisibility(View.VISIBLE);
            } else {
                viewHolder.gallery_live_time.setVisibility(View.GONE);
            }

            // A remote URL containing any of these markers hides the play icon and shows the lock
            // icon instead. RO, Emergency, Event and SOS are matched case-sensitively; emr and
            // lock are matched in any case.
            if (file.getRemoteRawUrl().contains("RO") || file.getRemoteRawUrl().contains("Emergency")
                    || file.getRemoteRawUrl().toLowerCase().contains("emr")|| file.getRemoteRawUrl().toLowerCase().contains("lock")
                    || file.getRemoteRawUrl().contains("Event_recordings")|| file.getRemoteRawUrl().contains("Event")
                    || file.getRemoteRawUrl().contains("SOS")){
                viewHolder.gallery_video.setVisibility(View.GONE);
                viewHolder.gallery_video_lock.setVisibility(View.VISIBLE);
            } else {
                viewHolder.gallery_video_lock.setVisibility(View.GONE);
            }


            // The first matching name pattern picks the camera badge, so order matters. For
            // example, 0001_R.MP4 matches none of A., F., I. or C. and ends with the ic_hifile_r
            // icon.
            if (file.getFileName().contains("A.") || file.getFileName().contains("F.")){
                viewHolder.gallery_switch.setVisibility(View.VISIBLE);
                viewHolder.gallery_switch.setImageResource(R.mipmap.ic_hifile_f);
            }else if (file.getFileName().contains("I.") || file.getFileName().contains("C.")){
                viewHolder.gallery_switch.setVisibility(View.VISIBLE);
                viewHolder.gallery_switch.setImageResource(R.mipmap.ic_hifile_i);
            }else if (file.getFileName().contains("B.") || file.getFileName().contains("R.")){
                viewHolder.gallery_switch.setVisibility(View.VISIBLE);
                viewHolder.gallery_switch.setImageResource(R.mipmap.ic_hifile_r);
            }else {
                viewHolder.gallery_switch.setVisibility(View.GONE);
            }

            if (!mEditMode){
                viewHolder.ItemSelected.setVisibility(View.GONE);
                viewHolder.gallery_rep.setVisibility(View.GONE);
            }else {
                viewHolder.ItemSelected.setVisibility(View.VISIBLE);
                viewHolder.ItemSelected.setImageResource(file.getSelect()? R.mipmap.ic_checked : R.mipmap.ic_uncheck);
            }

            // This runs after the edit-mode branch, so whether the file already exists in the
            // local Ro download folder decides gallery_rep's visibility in both modes.
            viewHolder.gallery_rep.setVisibility(ToolUtil.fileIsExists("/storage/emulated/0/Android/data/cn.com.jalnenor.dashcam.kacam/files/Download/Lingdu/Ro/"+file.getFileName())? View.VISIBLE: View.GONE);
            //点击事件
            //单击点击事件
            viewHolder.itemView.setOnClickListener(view -> mOnItemClickListener.onItemClickListener(viewHolder.getAdapterPosition(), mDashList,viewHolder.mImageView,viewHolder.gallery_video));
            viewHolder.Item_size.setVisibility(View.GONE);

        }
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // Payloads are not used: both branches do a full bind, so a partial update redraws the
        // whole row.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (mDashList.get(position).isTime())
            return VIEW_TYPE_TITILE;
        else
            return VIEW_TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return mDashList.size();
    }

    /**
     * Every file-row click calls this listener without a null check, so it has to be set before
     * the user can tap a row.
     */
    public void setOnItemClickListener(OnItemClickListener OnItemClickListener) {
        mOnItemClickListener = OnItemClickListener;
    }


    public void setEditMode(Boolean editMode) {
        mEditMode = editMode;
        // Rebinding every row is what makes the tick icons appear or disappear at once.
        notifyDataSetChanged();
    }


    public interface OnItemClickListener{
        void onItemClickListener(int position, List<?> data, ImageView mImageView,ImageView video);
    }
    /**
     * One holder class carries the fields of both layouts. HolderTitle fills only mTitle and
     * HolderItem only the file-row views, so each bind branch may read only the fields its holder
     * type set.
     */
    class ViewHolder extends  RecyclerView.ViewHolder{

        ImageView mImageView,gallery_video,ItemSelected,gallery_switch,gallery_video_lock;
        TextView mTitle, gallery_rep,Item_size,gallery_live_time;


        ViewHolder(View itemView) {
            super(itemView);

        }

    }

    public class HolderTitle extends ViewHolder{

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
            gallery_live_time = itemView.findViewById(R.id.gallery_hi_live_time);
        }

    }

    /**
     * Creates an empty list if none is held, then returns the same list object the adapter draws
     * from.
     */
    public List<DashCamFile> getDashCamFile(){
        if (mDashList == null){
            mDashList = new ArrayList<>();
        }
        return mDashList;
    }
}
