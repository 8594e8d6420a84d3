/*
 * Lists dash-cam files under time headings. isTime() entries use the heading layout and the rest
 * use the thumbnail layout. A heading row is hidden unless a file entry follows it. Each thumbnail
 * load is tied to its row by storing the Glide target on the image view, and the downloaded marker
 * checks the local Movie folder. setEditMode redraws all rows for selection ticks, and
 * getDashCamFile hands out the list the adapter draws from.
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

public class DashVideoTimeAdapter extends RecyclerView.Adapter<DashVideoTimeAdapter.ViewHolder> {

    private static final int VIEW_TYPE_TITILE = 0;
    private static final int VIEW_TYPE_ITEM = 1;
    /**
     * Backing list, held by reference from the constructor, so the caller's changes show after a
     * notify call.
     */
    private List<DashCamFile> mDashList;

    private Context mContext;

    private DashVideoTimeAdapter.OnItemClickListener mOnItemClickListener;
    private boolean mEditMode;
    public DashVideoTimeAdapter(Context mContext, List<DashCamFile> mDashList) {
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
    public void onBindViewHolder(final ViewHolder viewHolder,  int position) {
        final DashCamFile file = mDashList.get(position);



        if (mDashList.get(position).isTime()){
            viewHolder.mTitle.setText(mDashList.get(position).getTime());

            int nextPosition = position +1;

            // a date title is only shown when at least one file follows it
            boolean showTitle = nextPosition < mDashList.size() && !mDashList.get(nextPosition).isTime();

            // For entries heading, heading, file, heading: the first heading is hidden because a
            // heading follows it, the second shows, and the last is hidden because nothing follows
            // it.
            viewHolder.mTitle.setVisibility((showTitle) ? View.VISIBLE : View.GONE);
        }else {

            // Unlike the Ro list, lowercase .mov also counts as video here. Non-video rows get
            // INVISIBLE, so the icon's space is kept.
            viewHolder.gallery_video.setVisibility((file.getFileName().contains(".MOV") || file.getFileName().contains(".MP4") || file.getFileName().contains(".mp4") || file.getFileName().contains(".mov"))? View.VISIBLE : View.INVISIBLE);

            if (viewHolder.mImageView != null) {


                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.ic_placeholder)
                        .error(R.mipmap.ic_placeholder)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .priority(Priority.HIGH);
                // The previous load's target is kept in a tag on the image view. Clearing it
                // before a new load stops a recycled row from receiving the image of the file it
                // showed before.
                Object previous = viewHolder.mImageView.getTag(R.id.iv_item_image);
                if (previous instanceof SimpleTarget) {
                    Glide.with(mContext).clear((SimpleTarget<?>) previous);
                }
                SimpleTarget<Drawable> target = Glide.with(mContext).load(file.getRemoteRawUrl() + "?custom=1&cmd=4001").apply(options).thumbnail(0.2f).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        viewHolder.mImageView.setImageDrawable(resource);
                    }
                });
                // Storing the new target here is what lets the next bind of this holder cancel it.
                viewHolder.mImageView.setTag(R.id.iv_item_image, target);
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
            // The first matching name pattern wins. For example, 0002_F.MP4 matches F. and gets
            // the ic_hifile_f badge before the later checks run.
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

            // This runs after the edit-mode branch, so a copy in the local Movie download folder
            // decides gallery_rep's visibility in both modes.
            viewHolder.gallery_rep.setVisibility(ToolUtil.fileIsExists("/storage/emulated/0/Android/data/cn.com.jalnenor.dashcam.kacam/files/Download/Lingdu/Movie/"+file.getFileName())? View.VISIBLE: View.GONE);
            //点击事件
            //单击点击事件
            viewHolder.itemView.setOnClickListener(view -> mOnItemClickListener.onItemClickListener(viewHolder.getAdapterPosition(), mDashList,viewHolder.mImageView,viewHolder.gallery_video));
            viewHolder.Item_size.setVisibility(View.GONE);

        }
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // Payloads are ignored; either branch performs a full bind.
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
     * File-row clicks call this listener without a null check, so it has to be set before rows can
     * be tapped.
     */
    public void setOnItemClickListener(OnItemClickListener OnItemClickListener) {
        mOnItemClickListener = OnItemClickListener;
    }


    public void setEditMode(Boolean editMode) {
        mEditMode = editMode;
        // Rebinding every row shows or hides the ticks at once.
        notifyDataSetChanged();
    }


    public interface OnItemClickListener{
        void onItemClickListener(int position, List<?> data, ImageView mImageView,ImageView video);
    }
    /**
     * Shared holder for both layouts. HolderTitle sets only mTitle and HolderItem only the
     * file-row views.
     */
    class ViewHolder extends  RecyclerView.ViewHolder{

        ImageView mImageView,gallery_video,ItemSelected,gallery_switch;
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
