/*
 * Shows dash-cam files as thumbnails in a RecyclerView, using one item layout for every row. Each
 * bind loads the file's image URL through Glide and shows the video badge when the list name marks
 * an emergency folder. In edit mode it also shows a selection mark from the file's select flag,
 * plus a marker when a downloaded copy already exists in the local folder for the host's current
 * fragment. The context must be a HiCameraPhotosActivity, since edit mode asks it which fragment
 * is showing. setEditMode redraws every row, and item taps go to the registered listener.
 */
package cn.com.jalnenor.azdome.adapter.hi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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

public class HiDashCameraAdapter extends RecyclerView.Adapter<HiDashCameraAdapter.ViewHolder> {
    private Context mContext;
    private List<HiCameraDevice> mFileList;
    private OnItemClickListener mOnItemClickListener;
    private boolean mEditMode;
    /**
     * The list's name; it is only used in substring checks against the front and back emergency
     * constants.
     */
    private String ListName;
    /**
     * Overwritten by each new ViewHolder, so it refers to the item view created most recently.
     */
    private View view;

    public HiDashCameraAdapter(Context context, List<HiCameraDevice> DashFile, String name) {
        mContext = context;
        mFileList = DashFile;
        this.ListName = name;
    }

    public interface OnItemClickListener {
        void onItemClickListener(int position, List<?> files, ImageView thumbnail, ImageView video);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        ImageView gallery_video;
        ImageView ItemSelected;//选择角标
        TextView gallery_rep;

        public ViewHolder(View v) {
            super(v);

            view = v;
            image = v.findViewById(R.id.iv_item_image);
            gallery_video = v.findViewById(R.id.gallery_video);
            ItemSelected = v.findViewById(R.id.gallery_selected);
            gallery_rep = v.findViewById(R.id.gallery_rep);
        }

    }

    private final static int VIEW_TYPE_TITILE = 0;
    private final static int VIEW_TYPE_ITEM = 1;

    @Override
    public int getItemCount() {
        return mFileList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but with attachToRoot set to false, because
        // RecyclerView attaches the view itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_recycler_camera_title_, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        HiCameraDevice fileInfo = mFileList.get(position);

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

        // The badge depends on the list name, not on the file: when the name contains either
        // emergency constant, every row shows it. INVISIBLE keeps its layout space when it is
        // hidden.
        holder.gallery_video.setVisibility(
                ListName.contains(Constant.DashCam_Hi.DASH_FILE_FRONT_EMR) ||
                        ListName.contains(Constant.DashCam_Hi.DASH_FILE_BACK_EMR) ? View.VISIBLE : View.INVISIBLE);

        if (!mEditMode) {
            holder.ItemSelected.setVisibility(View.GONE);
            holder.gallery_rep.setVisibility(View.GONE);
        } else {
            holder.ItemSelected.setVisibility(View.VISIBLE);
            holder.ItemSelected.setImageResource(fileInfo.getSelect() ? R.mipmap.ic_checked : R.mipmap.ic_uncheck);

            // The host's fragment name picks the local folder to check: Photo for CameraFragment,
            // Movie for VideoFragment and Ro for EmergencyFragment. For any other name,
            // gallery_rep keeps whatever visibility the recycled view had.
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
        }

        // getAdapterPosition is read at tap time rather than using the bound position, so the
        // reported index stays current after items move. The listener must be set before the first
        // tap.
        holder.itemView.setOnClickListener(v -> mOnItemClickListener
                .onItemClickListener(holder.getAdapterPosition(),
                        mFileList,
                        holder.image,
                        holder.gallery_video));

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setEditMode(Boolean editMode) {
        // Rebinds all rows so the selection marks appear or disappear together.
        mEditMode = editMode;
        notifyDataSetChanged();
    }

    public List<HiCameraDevice> getDashCamFile() {
        // Replaces a null list with an empty one so callers can iterate without checking. The
        // returned list is the adapter's own, so changing it changes what the adapter shows.
        if (this.mFileList == null) {
            this.mFileList = new ArrayList<>();
        }
        return mFileList;
    }

}
