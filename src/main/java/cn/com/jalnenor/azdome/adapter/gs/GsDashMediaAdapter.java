/*
 * Shows a dash-cam file list as time headers and thumbnail rows, where each GsCameraDevice is
 * either a header (isTimeTitle) or a file. getItemViewType and onCreateViewHolder pick the layout
 * for each row. onBindViewHolder fills a header's text, or loads a file's thumbnail with Glide and
 * sets its badges from the list name and from substrings of the file name. Each file bind stores
 * its holder in the viewHolder field, which the file-name badge code and showDownloadedTag then
 * write to. The hosting Activity must be a GsCameraPhotosActivity, and a click listener must be
 * set before rows are tapped.
 */
package cn.com.jalnenor.azdome.adapter.gs;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.model.bean.gs.GsCameraDevice;
import cn.com.jalnenor.azdome.ui.activity.cam.gs.GsCameraPhotosActivity;
import cn.com.privemex.utils.AppUtils;
import cn.com.privemex.utils.ToolUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GsDashMediaAdapter extends RecyclerView.Adapter<GsDashMediaAdapter.ViewHolder> {

    /**
     * Values returned by getItemViewType; onCreateViewHolder maps 0 to the header layout and
     * anything else to the thumbnail layout.
     */
    private static final int VIEW_TYPE_TITLE = 0;
    private static final int VIEW_TYPE_ITEM = 1;
    /**
     * Used for inflating and for Glide; showDownloadedTag casts it to GsCameraPhotosActivity.
     */
    private Activity mContext;
    private List<GsCameraDevice> mFileList;
    private GsDashMediaAdapter.OnItemClickListener mOnItemClickListener;
    /**
     * When true, file rows show a checked or unchecked mark from getSelect(); it is changed
     * through setEditMode.
     */
    private boolean mEditMode;

    /**
     * Shared holder carrying the fields of both row kinds; each subclass fills only its own, so
     * header holders have null thumbnail views and thumbnail holders have a null mTitle.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        ImageView image;
        ImageView gallery_video;
        ImageView gallery_lock;
        ImageView gallery_p;
        TextView gallery_time;
        TextView gallery_rep;
        TextView mTitle;
        ImageView gallery_switch;
        ImageView ItemSelected;
        ImageView iv_timelapse;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    //独立的缩略图和标题
    public class HolderItem extends ViewHolder{
        HolderItem(View view){
            super(view);
            image = view.findViewById(R.id.iv_item_image);
            gallery_video = view.findViewById(R.id.gallery_video);
            gallery_lock = view.findViewById(R.id.gallery_video_lock);
            ItemSelected = view.findViewById(R.id.gallery_selected);

            gallery_rep = view.findViewById(R.id.gallery_rep);

            gallery_time = view.findViewById(R.id.gallery_hi_live_time);
            gallery_switch = view.findViewById(R.id.gallery_hi);
            gallery_p = view.findViewById(R.id.gallery_p);
            iv_timelapse = view.findViewById(R.id.iv_timelapse);

        }
    }

    public class HolderTitle extends ViewHolder{
        HolderTitle(View view){
            super(view);
            mTitle = view.findViewById(R.id.item_title_time);
        }
    }


    /**
     * Tag of the list shown; its substrings type_video, type_parking and type_emergency decide the
     * video and lock badges in onBindViewHolder.
     */
    private String ListName;
    public GsDashMediaAdapter(Activity context, List<GsCameraDevice> fileList, String ListName){
        this.mContext = context;
        this.mFileList = fileList;
        this.ListName = ListName;
    }

    @NonNull
    @Override
    public GsDashMediaAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup,int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);

        if(viewType == VIEW_TYPE_TITLE){
            return new HolderTitle(inflater.inflate(R.layout.item_recycler_camera_title,viewGroup,false));
        }

        return new HolderItem(inflater.inflate(R.layout.item_recycler_camera_title_,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull GsDashMediaAdapter.ViewHolder holder, final int position) {
        GsCameraDevice items = mFileList.get(position);

        //时间标题
        if(mFileList.get(position).isTimeTitle()){
            holder.mTitle.setText(mFileList.get(position).getStrTitleTime());
            return;
        }
        // Records this holder in the viewHolder field; the file-name badge block below and the
        // showDownloadedTag call reach the row through that field rather than through holder.
        setViewHolder(holder);
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.ic_placeholder)
                .error(R.mipmap.ic_placeholder)
                .priority(Priority.HIGH);

        // Loads through the application context, so the request is not tied to the Activity
        // lifecycle; a copy at 10% size shows first, and the placeholder covers both loading and
        // errors.
        Glide.with(mContext.getApplicationContext())
                .load(items.getStrUrlImg())
                .apply(requestOptions)
                .thumbnail(0.1f)
                .into(holder.image);
        // Example: a list name containing type_parking shows the video badge and hides the lock;
        // one containing only type_emergency hides the video badge and shows the lock.
        holder.gallery_video.setVisibility(ListName.contains("type_video") || ListName.contains("type_parking")?View.VISIBLE:View.INVISIBLE);
        holder.gallery_lock.setVisibility(ListName.contains("type_emergency")?View.VISIBLE:View.INVISIBLE);

        // Branches test the file name in the order F., R., then M. or I., so a name matching more
        // than one takes the first; in each branch _P shows gallery_p and _L shows the localized
        // time-lapse badge. Example: ABC_P_F.MP4 gets the front icon and the P badge, with no
        // time-lapse badge.
        if (items.getStrFileName().contains("F.")) { //双录前
            viewHolder.gallery_switch.setVisibility(View.VISIBLE);
            viewHolder.gallery_switch.setImageResource(R.mipmap.ic_hifile_f);
            if (items.getStrFileName().contains("_P")) {
                viewHolder.gallery_p.setVisibility(View.VISIBLE);
            } else {
                viewHolder.gallery_p.setVisibility(View.INVISIBLE);
            }
            if (items.getStrFileName().contains("_L")) {
                viewHolder.iv_timelapse.setVisibility(View.VISIBLE);
                setTLBg(viewHolder.iv_timelapse);
            } else {
                viewHolder.iv_timelapse.setVisibility(View.GONE);
            }
        } else if (items.getStrFileName().contains("R.")) {  //双录后
            viewHolder.gallery_switch.setVisibility(View.VISIBLE);
            viewHolder.gallery_switch.setImageResource(R.mipmap.ic_hifile_r);
            if (items.getStrFileName().contains("_P")) {
                viewHolder.gallery_p.setVisibility(View.VISIBLE);
            } else {
                viewHolder.gallery_p.setVisibility(View.INVISIBLE);
            }
            if (items.getStrFileName().contains("_L")) {
                viewHolder.iv_timelapse.setVisibility(View.VISIBLE);
                setTLBg(viewHolder.iv_timelapse);
            } else {
                viewHolder.iv_timelapse.setVisibility(View.GONE);
            }
        } else if (items.getStrFileName().contains("M.") || items.getStrFileName().contains("I.")) { //单录
            viewHolder.gallery_switch.setVisibility(View.VISIBLE);
            viewHolder.gallery_switch.setImageResource(R.mipmap.ic_hifile_i);
            if (items.getStrFileName().contains("_P")) {
                viewHolder.gallery_p.setVisibility(View.VISIBLE);
            } else {
                viewHolder.gallery_p.setVisibility(View.INVISIBLE);
            }
            if (items.getStrFileName().contains("_L")) {
                viewHolder.iv_timelapse.setVisibility(View.VISIBLE);
                setTLBg(viewHolder.iv_timelapse);
            } else {
                viewHolder.iv_timelapse.setVisibility(View.GONE);
            }
        } else {
            viewHolder.gallery_switch.setVisibility(View.GONE);
            viewHolder.gallery_p.setVisibility(View.INVISIBLE);
            viewHolder.iv_timelapse.setVisibility(View.GONE);
        }
        holder.gallery_time.setText(items.getStrFileTime());
        holder.gallery_time.setVisibility(View.VISIBLE);


        // In edit mode the checkbox reflects getSelect(). Outside it, the checkbox is hidden; the
        // downloaded tag shows in both modes, set below from the download folder.
        if (!mEditMode) {
            holder.ItemSelected.setVisibility(View.GONE);
            holder.gallery_rep.setVisibility(View.GONE);
        } else {
            holder.ItemSelected.setVisibility(View.VISIBLE);
            holder.ItemSelected.setImageResource(items.getSelect() ? R.mipmap.ic_checked : R.mipmap.ic_uncheck);
        }
        // Passing true here would call notifyDataSetChanged on every bind, rebinding every row
        // again.
        showDownloadedTag(items.getStrFileName(), false);
        // The position is read with getAdapterPosition at tap time, not the bound position, so it
        // follows later inserts and removals; mOnItemClickListener must be set by then or the tap
        // throws a NullPointerException.
        holder
                .itemView
                .setOnClickListener(
                        v -> mOnItemClickListener.onItemClickListener(
                                holder.getAdapterPosition(),
                                mFileList,
                                holder.image,
                                holder.gallery_video));

    }

    /**
     * Sets the downloaded tag on the holder last stored by setViewHolder, by checking whether
     * fileName exists in the download subfolder matching the activity's current fragment
     * (VideoFragment, ParkingFragment, EmergencyFragment or CameraFragment); any other fragment
     * name leaves the tag unchanged. With notify true, the whole list is then rebound.
     */
    public void showDownloadedTag(String fileName, boolean notify) {
        AppUtils.runOnUIThread(() -> {
            switch (((GsCameraPhotosActivity) mContext).showCurrentFragment()) {
                case "VideoFragment":
                    getViewHolder().gallery_rep.setVisibility(ToolUtil.fileIsExists("/storage/emulated/0/Android/data/cn.com.jalnenor.dashcam.kacam/files/Download/Lingdu/Movie/" + fileName) ? View.VISIBLE : View.GONE);
                    break;
                case "ParkingFragment":
                    Log.i("bieji", "存在吗:" + ToolUtil.fileIsExists("/storage/emulated/0/Android/data/cn.com.jalnenor.dashcam.kacam/files/Download/Lingdu/Parking/" + fileName));
                    Log.i("bieji", "fileName:" + fileName);
                    getViewHolder().gallery_rep.setVisibility(ToolUtil.fileIsExists("/storage/emulated/0/Android/data/cn.com.jalnenor.dashcam.kacam/files/Download/Lingdu/Parking/" + fileName) ? View.VISIBLE : View.GONE);
                    break;
                case "EmergencyFragment":
                    getViewHolder().gallery_rep.setVisibility(ToolUtil.fileIsExists("/storage/emulated/0/Android/data/cn.com.jalnenor.dashcam.kacam/files/Download/Lingdu/Ro/" + fileName) ? View.VISIBLE : View.GONE);
                    break;

                case "CameraFragment":
                    getViewHolder().gallery_rep.setVisibility(ToolUtil.fileIsExists("/storage/emulated/0/Android/data/cn.com.jalnenor.dashcam.kacam/files/Download/Lingdu/Photo/" + fileName) ? View.VISIBLE : View.GONE);
                    break;
            }
            if (notify) {
                notifyDataSetChanged();
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.mOnItemClickListener =  onItemClickListener;
    }

    /**
     * A language code containing "zh" (Chinese) picks the Chinese image; every other locale gets the
     * English one.
     */
    public void setTLBg(ImageView iv_timelapse) {
        boolean lang_zh = Locale.getDefault().getLanguage().contains("zh")
                || Locale.getDefault().getLanguage().contains("CN")
                ? true : false;
        if (lang_zh) {
            iv_timelapse.setImageResource(R.mipmap.time_la_cn);
        } else {
            iv_timelapse.setImageResource(R.mipmap.time_la_en);
        }
    }


    /**
     * Rebinds every row so the selection marks appear or disappear at once.
     */
    public void setEditMode(Boolean editMode) {
        mEditMode = editMode;
        notifyDataSetChanged();
    }


     /**
      * Replaces a null list with an empty one and returns the live list, so changes made by the
      * caller show after a notify call.
      */
     public List<GsCameraDevice> getDashCamFile(){
        if (mFileList == null)
            mFileList = new ArrayList<>();
        return mFileList;
    }


    public interface OnItemClickListener {
        void onItemClickListener(int position, List<?> list, ImageView image, ImageView gallery_video);
    }

    /**
     * The header flag of each item decides the row type; all other items are thumbnail rows.
     */
    @Override
    public int getItemViewType(int position) {

        if (mFileList.get(position).isTimeTitle()) {
            return VIEW_TYPE_TITLE;
        }
        {
            return VIEW_TYPE_ITEM;
        }
    }

    @Override
    public int getItemCount() {
        return mFileList.size();
    }


    /**
     * Holder of the most recent file-row bind; written in onBindViewHolder through setViewHolder
     * and read by showDownloadedTag.
     */
    private ViewHolder viewHolder;

    private ViewHolder getViewHolder() {
        return viewHolder;
    }

    private void setViewHolder(ViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

}
