/*
 * Lists dash cam files in a RecyclerView together with date header rows, all kept in one
 * DashCamFile list where isTime marks a header. getItemViewType picks the header or file layout
 * for each entry, and onCreateViewHolder inflates the matching holder. onBindViewHolder then fills
 * it: headers get their time text, while files get a thumbnail, video and camera badges, an
 * edit-mode checkbox and a downloaded mark. setEditMode switches all file rows between normal and
 * selectable display. Taps on file rows are forwarded to an OnItemClickListener with the current
 * position and the whole list.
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

public class DashCameraTimeAdapter extends RecyclerView.Adapter<DashCameraTimeAdapter.ViewHolder> {
    private static final int VIEW_TYPE_TITLE = 0;
    private static final int VIEW_TYPE_ITEM = 1;
    private List<DashCamFile> mDashList;
    private Context mContext;
    /**
     * When true, file rows show a checkbox that reflects each file's select flag.
     */
    private boolean mEditMode;

    /**
     * The given list is kept by reference, so the caller's changes appear after the next notify
     * call.
     */
    public DashCameraTimeAdapter(Context Context, List<DashCamFile> mData) {
        if (mDashList != null) {
            mDashList.clear();
        }
        mContext = Context;
        mDashList = mData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        ViewHolder mViewHolder = null;
        // Only the two types returned by getItemViewType occur here; any other value would return
        // null.
        switch (viewType) {
            case VIEW_TYPE_TITLE: {
                View taskView = inflater.inflate(R.layout.item_recycler_camera_title, parent, false);
                mViewHolder = new HolderTitle(taskView);
                break;
            }
            case VIEW_TYPE_ITEM: {
                View taskView = inflater.inflate(R.layout.item_recycler_camera_title_, parent, false);
                mViewHolder = new HolderItem(taskView);
                break;
            }
        }
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {

        DashCamFile dashCamFile = mDashList.get(position);
        boolean IsTime = mDashList.get(position).isTime();

        // Header rows use the HolderTitle layout, which sets only mTitle, so this isTime test must
        // agree with getItemViewType.
        if (IsTime) {
            viewHolder.mTitle.setText(mDashList.get(position).getTime());
            // A header is shown only when the next entry exists and is a file, which hides headers
            // with no files under them. For [T1, T2, f1], T1 is hidden because T2 follows it, and
            // T2 is shown.
            boolean mTitle = !((position + 1 < mDashList.size()) && (!(mDashList.get(position + 1).isTime())));
            viewHolder.mTitle.setVisibility(mTitle ? View.GONE : View.VISIBLE);
        } else {
            // The video badge is chosen by name, and the test is case-sensitive, so ".mov" does
            // not match.
            if (dashCamFile.getFileName().contains(".MOV") || dashCamFile.getFileName().contains(".MP4") || dashCamFile.getFileName().contains(".mp4")) {
                viewHolder.gallery_video.setVisibility(View.VISIBLE);
            } else {
                viewHolder.gallery_video.setVisibility(View.INVISIBLE);
            }


            if (viewHolder.mImageView != null) {
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.ic_placeholder)
                        .error(R.mipmap.ic_placeholder)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .priority(Priority.HIGH);
                // The image is loaded from the raw file URL with a fixed query string appended.
                // thumbnail(0.2f) first shows the same request at a fifth of its size.
                String thumbnail = dashCamFile.getRemoteRawUrl() + "?custom=1&cmd=4001";
                Glide.with(mContext)
                        .load(thumbnail)
                        .apply(options)
                        .thumbnail(0.2f)
                        .into(viewHolder.mImageView);
            }

            if (dashCamFile.getTime() != null) {
                String time = dashCamFile.getTime();
                // Only the part after the first space is shown, so the time must contain a space;
                // "day 10:15:30" shows 10:15:30.
                String[] times = time.split(" ");
                viewHolder.gallery_live_time.setText(times[1]);
                viewHolder.gallery_live_time.setVisibility(View.VISIBLE);
            } else {
                viewHolder.gallery_live_time.setText("");
                viewHolder.gallery_live_time.setVisibility(View.GONE);
            }

            // Names are checked in this order, so a name containing both "A." and "R." gets the F
            // badge, and a plain name such as "0001.MP4" gets no badge.
            if (dashCamFile.getFileName().contains("A.") || dashCamFile.getFileName().contains("F.")) {
                viewHolder.gallery_switch.setVisibility(View.VISIBLE);
                viewHolder.gallery_switch.setImageResource(R.mipmap.ic_hifile_f);
            } else if (dashCamFile.getFileName().contains("I.") || dashCamFile.getFileName().contains("C.")) {
                viewHolder.gallery_switch.setVisibility(View.VISIBLE);
                viewHolder.gallery_switch.setImageResource(R.mipmap.ic_hifile_i);
            } else if (dashCamFile.getFileName().contains("B.") || dashCamFile.getFileName().contains("R.")) {
                viewHolder.gallery_switch.setVisibility(View.VISIBLE);
                viewHolder.gallery_switch.setImageResource(R.mipmap.ic_hifile_r);
            } else {
                viewHolder.gallery_switch.setVisibility(View.GONE);
            }

            // Outside edit mode gallery_rep is hidden here too, but the file check below sets it
            // again, so its final state depends only on whether a local copy exists.
            if (mEditMode) {
                viewHolder.ItemSelected.setVisibility(View.VISIBLE);
                viewHolder.ItemSelected.setImageResource(dashCamFile.getSelect() ? R.mipmap.ic_checked : R.mipmap.ic_uncheck);
            } else {
                viewHolder.ItemSelected.setVisibility(View.GONE);
                viewHolder.gallery_rep.setVisibility(View.GONE);
            }

            String rep = "/storage/emulated/0/Android/data/cn.com.jalnenor.dashcam.kacam/files/Download/Lingdu/Photo/" + dashCamFile.getFileName();
            // gallery_rep marks files whose copy already exists in a fixed local download folder,
            // matched by file name.
            if (ToolUtil.fileIsExists(rep)) {
                viewHolder.gallery_rep.setVisibility(View.VISIBLE);
            } else {
                viewHolder.gallery_rep.setVisibility(View.GONE);
            }

            // getAdapterPosition is read at tap time, so the position is current even if rows have
            // moved since binding. The listener must be set before any file row is tapped.
            viewHolder.itemView.setOnClickListener(v -> mOnItemClickListener.onItemClickListener(viewHolder.getAdapterPosition(), mDashList, viewHolder.mImageView, viewHolder.gallery_video));
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position, List<Object> payloads) {
        // Payloads are not used for partial updates; both branches rebind the whole row.
        if (payloads.isEmpty()) {
            onBindViewHolder(viewHolder, position);
        } else {
            onBindViewHolder(viewHolder, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (mDashList.get(position).isTime()) {
            return VIEW_TYPE_TITLE;
        } else {
            return VIEW_TYPE_ITEM;
        }
    }

    @Override
    public int getItemCount() {
        return mDashList.size();
    }

    public class HolderItem extends ViewHolder {
        HolderItem(View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.iv_item_image);
            gallery_video = itemView.findViewById(R.id.gallery_video);
            ItemSelected = itemView.findViewById(R.id.gallery_selected);
            gallery_rep = itemView.findViewById(R.id.gallery_rep);
            gallery_switch = itemView.findViewById(R.id.gallery_hi);
            gallery_live_time = itemView.findViewById(R.id.gallery_hi_live_time);
        }
    }

    public class HolderTitle extends ViewHolder {
        HolderTitle(View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.item_title_time);
        }
    }

    /**
     * Shared base that holds every view field. Each subclass fills only the fields of its own
     * layout and leaves the others null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImageView;
        ImageView gallery_video;
        ImageView gallery_switch;
        ImageView ItemSelected;
        TextView mTitle, gallery_live_time;
        public TextView gallery_rep;

        ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /*---------------------------------------点击事件---------------------------------------*/
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {

        void onItemClickListener(int position, List<?> data, ImageView view, ImageView video);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mOnItemClickListener = itemClickListener;
    }

    /**
     * Rebinds all rows so the checkboxes appear or disappear together.
     */
    public void setEditMode(Boolean value) {
        mEditMode = value;
        notifyDataSetChanged();
    }

    public List<DashCamFile> getDashCamFile() {
        // Creates and stores an empty list if none is set, so callers always get a non-null list,
        // and it is the same list the adapter uses.
        return mDashList == null ? mDashList = new ArrayList<>() : mDashList;
    }
}
