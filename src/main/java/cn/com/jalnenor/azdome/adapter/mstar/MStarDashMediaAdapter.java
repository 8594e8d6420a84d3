/*
 * Shows a list of MstarCameraDevice entries as time-header rows and thumbnail rows, with the
 * list's classification string deciding the video or lock badge on every item row. Each item bind
 * records its holder as the latest one and then calls showDownloadedTag. That method toggles the
 * downloaded marker through the recorded holder, choosing the folder from the fragment named by
 * the hosting MstarCameraPhotosActivity. The context must be that activity, because
 * showDownloadedTag casts it. Edit mode and the click listener are shared by all rows, and the
 * listener must be set before any row is tapped.
 */
package cn.com.jalnenor.azdome.adapter.mstar;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.model.bean.mstar.MstarCameraDevice;
import cn.com.jalnenor.azdome.ui.activity.cam.mstar.MstarCameraPhotosActivity;
import cn.com.privemex.utils.AppUtils;
import cn.com.privemex.utils.ToolUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MStarDashMediaAdapter extends RecyclerView.Adapter<MStarDashMediaAdapter.ViewHolder> {

    /**
     * Kept as an Activity because Glide uses its application context and showDownloadedTag casts
     * it to MstarCameraPhotosActivity.
     */
    private Activity mContext;
    private List<MstarCameraDevice> mFileList;
    private static final int VIEW_TYPE_ITEM = 1;  //此条目显示照片列表
    private static final int VIEW_TYPE_TITLE = 0;
    private boolean mEditMode;

    /**
     * mStar单图像
     */
    public MStarDashMediaAdapter(Activity context, List<MstarCameraDevice> list,String classification) {
        this.mContext = context;
        mFileList = list;
        // The classification is matched with contains. For example, "type_video" shows the play
        // badge and "type_emergency" the lock badge on every item row.
        ListName=classification;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater mInflater = LayoutInflater.from(mContext);
        // Any view type other than the title code gets the item layout.
        switch (viewType) {
            case VIEW_TYPE_TITLE:
                return new HolderTitle(mInflater.inflate(R.layout.item_recycler_camera_title, parent, false));
            default:
                return new HolderItem(mInflater.inflate(R.layout.item_recycler_camera_title_, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MstarCameraDevice item = mFileList.get(position);

        // 标题时间
        if (mFileList.get(position).isTimeTitle()) {
            // Header rows set only the title. Item holders leave mTitle null.
            holder.mTitle.setText(mFileList.get(position).getStrTitleTime());

        } else {

            // Stores this holder as the last bound one. showDownloadedTag below acts through that
            // stored viewHolder.
            setViewHolder(holder);

            // No disk-cache strategy is set, so Glide's default applies. thumbnail(0.1F) shows a
            // copy at 10% of the size first.
            com.bumptech.glide.request.RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.ic_placeholder)
                    .error(R.mipmap.ic_placeholder)
                    .priority(Priority.HIGH);

            // Loads with the application context, so a request is not cancelled when this activity
            // stops.
            Glide.with(mContext.getApplicationContext())
                    .load(item.getStrUrlImg())
                    .apply(options)
                    .thumbnail(0.1F)
                    .into(holder.image);

            holder.gallery_video.setVisibility(ListName.contains("type_video") ? View.VISIBLE : View.INVISIBLE);
            holder.gallery_lock.setVisibility(ListName.contains("type_emergency") ? View.VISIBLE : View.INVISIBLE);

            if (item.getStrFileTime() != null) {
                // Shows only the text after the first space. For example, "DAY 12:30:05" shows
                // "12:30:05". A value with no space, or with an empty second token as in "A  B",
                // is shown whole.
                String[] times = item.getStrFileTime().split(" ");
                if (times.length < 2 || TextUtils.isEmpty(times[1])){
                    holder.gallery_time.setText(item.getStrFileTime());
                }else {
                    holder.gallery_time.setText(times[1]);
                }

                holder.gallery_time.setVisibility(View.VISIBLE);
            } else {
                holder.gallery_time.setVisibility(View.GONE);
            }

            // "A."/"F." shows the f icon and "B."/"R." the r icon. Other names hide the icon.
            if (item.getStrUrlImg().contains("A.") || item.getStrUrlImg().contains("F.")) {
                holder.gallery_switch.setVisibility(View.VISIBLE);
                holder.gallery_switch.setImageResource(R.mipmap.ic_hifile_f);
            }  else if (item.getStrUrlImg().contains("B.") || item.getStrUrlImg().contains("R.")) {
                holder.gallery_switch.setVisibility(View.VISIBLE);
                holder.gallery_switch.setImageResource(R.mipmap.ic_hifile_r);
            } else {
                holder.gallery_switch.setVisibility(View.GONE);
            }

            // 编辑模式
            if (!mEditMode) {
                // Outside edit mode, both the selection icon and the downloaded marker are hidden.
                holder.ItemSelected.setVisibility(View.GONE);
                holder.gallery_rep.setVisibility(View.GONE);

            } else {
                // In edit mode, the marker's visibility is left to showDownloadedTag below.
                holder.ItemSelected.setVisibility(View.VISIBLE);
                holder.ItemSelected.setImageResource(item.getSelect() ? R.mipmap.ic_checked : R.mipmap.ic_uncheck);
            }
            // Tags the marker with the file name so showDownloadedTag can confirm the holder still
            // shows this file.
            holder.gallery_rep.setTag(item.getStrFileName());
            // Passes false so that no notifyDataSetChanged happens during binding, which would
            // start another full rebind.
            showDownloadedTag(item.getStrFileName(),false);
            // getAdapterPosition is read at click time, so the position reflects any moves made
            // after binding.
            holder.itemView.setOnClickListener(v -> {
                // position,List,ImageView,ImageView
                mOnItemClickListener.onItemClickListener(holder.getAdapterPosition(), mFileList, holder.image,holder.gallery_video);
            });
        }
    }

    /**
     * 显示下载过儿的文件
     */
    public void showDownloadedTag(String name, boolean isUpdated) {
        // Captures the latest bound holder before posting to the UI thread. That is the last row
        // bound, which is not necessarily the row for name.
        final ViewHolder target = getViewHolder();
        AppUtils.runOnUIThread(() -> {
            // The marker changes only if the captured holder's tag still equals name. Otherwise,
            // vis is computed and discarded.
            boolean isSameRow = target != null && target.gallery_rep != null
                    && Objects.equals(name, target.gallery_rep.getTag());
            // Each fragment name picks its own download folder. A name that matches no case leaves
            // every marker unchanged.
            String showFragment= ((MstarCameraPhotosActivity) mContext).showCurrentFragment();
            int vis=0;
            switch (showFragment) {
                case "VideoFragment"://下载行车记录
                    vis = ToolUtil.fileIsExists(("/storage/emulated/0/Android/data/cn.com.jalnenor.dashcam.kacam/files/Download/Lingdu/Movie/" + ToolUtil.replaceFileName(name))) ? View.VISIBLE : View.GONE;
                    if (isSameRow) target.gallery_rep.setVisibility(vis);
                    break;
                case "EmergencyFragment":
                    vis = ToolUtil.fileIsExists(("/storage/emulated/0/Android/data/cn.com.jalnenor.dashcam.kacam/files/Download/Lingdu/Ro/" + ToolUtil.replaceFileName(name))) ? View.VISIBLE : View.GONE;
                    if (isSameRow) target.gallery_rep.setVisibility(vis);
                    break;
                case "CameraFragment":
                    vis = ToolUtil.fileIsExists(("/storage/emulated/0/Android/data/cn.com.jalnenor.dashcam.kacam/files/Download/Lingdu/Photo/" + ToolUtil.replaceFileName(name))) ? View.VISIBLE : View.GONE;
                    if (isSameRow) target.gallery_rep.setVisibility(vis);
                    break;
            }
            // With isUpdated true, all rows are rebound after the marker check.
            if (isUpdated)
                notifyDataSetChanged();
        });
    }

    /**
     * 统一处理条目单机事件
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * 判断是否在編輯模式
     */
    public void setEditMode(Boolean state) {
        // A null state throws when it is unboxed. The refresh rebinds every row in the new mode.
        mEditMode = state;
        notifyDataSetChanged();
    }
    /**
     * Stays empty until the constructor sets it, and every item bind reads it.
     */
    private String ListName="";

    public List<MstarCameraDevice> getDashCamFile() {
        // Creates an empty list when none was given, so callers always get a non-null list.
        if (mFileList == null) {
            mFileList = new ArrayList<>();
        }
        return mFileList;
    }

    @Override
    public int getItemViewType(int position) {
        // isTimeTitle decides the row type, and it must agree with the branch in onBindViewHolder.
        if (mFileList.get(position).isTimeTitle()) {
            return VIEW_TYPE_TITLE;
        }
        return VIEW_TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return mFileList.size();
    }

    /**
     * A single slot that every item bind overwrites, so only the most recently bound row can be
     * reached.
     */
    private MStarDashMediaAdapter.ViewHolder viewHolder;

    private MStarDashMediaAdapter.ViewHolder getViewHolder() {
        return viewHolder;
    }

    private void setViewHolder(MStarDashMediaAdapter.ViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image,gallery_video, ItemSelected,gallery_switch,gallery_lock;
        TextView mTitle,gallery_rep,gallery_time;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 图片条目ViewHolder
     */
    public class HolderItem extends ViewHolder {

        HolderItem(View itemView) {
            super(itemView);
            // Item holders look up every view except mTitle.
            image = itemView.findViewById(R.id.iv_item_image);
            gallery_video = itemView.findViewById(R.id.gallery_video);
            gallery_lock = itemView.findViewById(R.id.gallery_video_lock);
            ItemSelected = itemView.findViewById(R.id.gallery_selected);
            gallery_rep = itemView.findViewById(R.id.gallery_rep);
            gallery_time = itemView.findViewById(R.id.gallery_hi_live_time);
            gallery_switch = itemView.findViewById(R.id.gallery_hi);
        }
    }

    /**
     * 时间标题ViewHolder
     */
    public class HolderTitle extends ViewHolder {
        HolderTitle(View itemView) {
            super(itemView);
            // Header holders look up only the title. Every other field stays null.
            mTitle = itemView.findViewById(R.id.item_title_time);
        }
    }

    /**
     * 统一单机事件监听
     */
    public interface OnItemClickListener {
        /**
         * res is the adapter's live list. The views are the clicked row's image and its video
         * badge.
         */
        void onItemClickListener(int position, List<?> res, ImageView imageView,ImageView selectilcon);
    }

    /**
     * 单击监听
     */
    private OnItemClickListener mOnItemClickListener;
}
