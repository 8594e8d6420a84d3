/*
 * Turns a flat list of DashCamFile entries into a RecyclerView where entries whose isTime() is
 * true become header rows and every other entry becomes a thumbnail tile. getItemViewType picks
 * the type from isTime(), onCreateViewHolder inflates the matching layout through HolderTitle or
 * HolderItem, and onBindViewHolder fills whichever fields of the shared ViewHolder that subclass
 * looked up. Tile thumbnails are fetched with Glide from the host returned by Constant.biHost(),
 * and the badges come from substrings of the file name and remote URL. setEditMode switches every
 * tile between plain and selectable display, and taps go to the listener given to
 * setOnItemClickListener.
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
import cn.com.privemex.utils.LogHelper;
import cn.com.privemex.utils.ToolUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.ld.ble_wifi_util.utils.LogHelperx;

import java.util.ArrayList;
import java.util.List;

public class MotorbikeDashCameraTimeAdapter extends RecyclerView.Adapter<MotorbikeDashCameraTimeAdapter.ViewHolder> {
    private static final int VIEW_TYPE_TITLE = 0;
    private static final int VIEW_TYPE_ITEM = 1;

    private Context mContext;
    /**
     * Held by reference rather than copied, so entries the caller adds or removes appear here
     * after a notify call; getItemCount and every bind read it directly.
     */
    private List<DashCamFile> mDashList;

    /**
     * When true, tiles show the selection mark and the downloaded mark; it changes only through
     * setEditMode, which rebinds all rows.
     */
    private boolean mEditMode;

    /**
     * Must be set before any tile can be tapped, because the click handler set in onBindViewHolder
     * calls it without a null check.
     */
    private OnItemClickListener mOnItemClickListener;

    /**
     * Keeps the context for inflating and for Glide, and keeps the caller's list; the list must be
     * non-null, since its toString() is logged right away.
     */
    public MotorbikeDashCameraTimeAdapter(Context ctx, List<DashCamFile> list) {
        if (mDashList != null){
            mDashList.clear();
        }
        mContext = ctx;
        mDashList = list;
        LogHelper.d("mDashList:" + mDashList.toString());
    }

    /**
     * Header rows and tiles use different layouts, and each subclass looks up only its own views,
     * so a HolderTitle leaves the tile fields null and a HolderItem leaves mTitle null; the cases
     * must match the values getItemViewType returns.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        switch (viewType) {
            case VIEW_TYPE_TITLE:
                return new HolderTitle(inflater.inflate(R.layout.item_recycler_camera_title, viewGroup, false));
            case VIEW_TYPE_ITEM:
                return new HolderItem(inflater.inflate(R.layout.item_recycler_camera_title_, viewGroup, false));
            default:
                break;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // A header entry only sets its title text from getTime(); everything in the else branch
        // relies on a holder whose views were found by HolderItem.
        DashCamFile dashCamFile = mDashList.get(i);
        if (mDashList.get(i).isTime()) {
            viewHolder.mTitle.setText(mDashList.get(i).getTime());
        } else {
            // The play badge depends on case-sensitive substrings found anywhere in the name:
            // "0001.MP4" and "clip.ts" show it, while "photo.JPG" hides it as INVISIBLE, so its
            // space is kept.
            viewHolder.gallery_video.setVisibility(dashCamFile.getFileName().contains(".MOV")
                    || dashCamFile.getFileName().contains(".MP4")
                    || dashCamFile.getFileName().contains(".mp4")
                    || dashCamFile.getFileName().contains(".ts") ?
                    View.VISIBLE : View.INVISIBLE);

            if (viewHolder.mImageView != null) {
                // RGB_565 uses two bytes per pixel instead of four, and thumbnail(0.1f) first
                // shows a copy at a tenth of the size while the full thumbnail loads.
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.ic_placeholder)
                        .error(R.mipmap.ic_placeholder)
                        .format(DecodeFormat.PREFER_RGB_565)
                        .priority(Priority.HIGH);
                Glide.with(mContext)
                        .load("http://" + Constant.biHost() + "/app/getthumbnail?file=/" + dashCamFile.getRemoteRawUrl().replace("http://" + Constant.biHost() + "/", ""))
                        .apply(options)
                        .thumbnail(0.1f)
                        .into(viewHolder.mImageView);
            }
            // A null time is written as empty text rather than skipped, so a recycled holder
            // cannot keep the previous tile's time.
            if (dashCamFile.getTime() != null){
                viewHolder.gallery_time.setText(dashCamFile.getTime());
            } else {
                viewHolder.gallery_time.setText("");
            }
            viewHolder.gallery_time.setVisibility(View.VISIBLE);


            // Both badges are reset first because holders are reused; each later branch only turns
            // one of them on.
            viewHolder.gallery_switch.setVisibility(View.INVISIBLE);
            viewHolder.gallery_z.setVisibility(View.INVISIBLE);
            // The first chain reads the letter before the dot and stops at its first match, so a
            // name holding both "A." and "B." gets the f icon. Only when no dot marker matches is
            // the URL checked for "relevanting", ignoring case, to show the capture badge.
            if (dashCamFile.getFileName().contains("A.")
                    || dashCamFile.getFileName().contains("F.")){
                viewHolder.gallery_switch.setVisibility(View.VISIBLE);
                viewHolder.gallery_switch.setImageResource(R.mipmap.ic_hifile_f);
            }else if (dashCamFile.getFileName().contains("I.")
                    || dashCamFile.getFileName().contains("C.")){
                viewHolder.gallery_switch.setVisibility(View.VISIBLE);
                viewHolder.gallery_switch.setImageResource(R.mipmap.ic_hifile_i);
            }else if (dashCamFile.getFileName().contains("B.")
                    || dashCamFile.getFileName().contains("R.")){
                viewHolder.gallery_switch.setVisibility(View.VISIBLE);
                viewHolder.gallery_switch.setImageResource(R.mipmap.ic_hifile_r);
            }else {

                if (dashCamFile.getRemoteRawUrl().toLowerCase().contains("Relevanting".toLowerCase())){
                    viewHolder.gallery_z.setVisibility(View.VISIBLE);
                    viewHolder.gallery_z.setImageResource(R.mipmap.file_capture);
                }else {
                    viewHolder.gallery_z.setVisibility(View.INVISIBLE);
                }
            }

            // This chain runs after the one above whatever that chose: "R_0001.MP4" matches no dot
            // marker, so the else branch runs first, and then this chain shows the r icon; for a
            // name matching both sets, the underscore choice is the one kept.
            if (dashCamFile.getFileName().contains("A_")
                    || dashCamFile.getFileName().contains("F_")){
                viewHolder.gallery_switch.setVisibility(View.VISIBLE);
                viewHolder.gallery_switch.setImageResource(R.mipmap.ic_hifile_f);
            }else if (dashCamFile.getFileName().contains("I_")
                    || dashCamFile.getFileName().contains("C_")){
                viewHolder.gallery_switch.setVisibility(View.VISIBLE);
                viewHolder.gallery_switch.setImageResource(R.mipmap.ic_hifile_i);
            }else if (dashCamFile.getFileName().contains("B_")
                    || dashCamFile.getFileName().contains("R_")){
                viewHolder.gallery_switch.setVisibility(View.VISIBLE);
                viewHolder.gallery_switch.setImageResource(R.mipmap.ic_hifile_r);
            }




            // The downloaded mark appears only if a file with exactly this name exists in the
            // fixed Photo download directory on external storage; the lookup is made once for the
            // log and again for the visibility.
            if (mEditMode) {
                viewHolder.ItemSelected.setVisibility(View.VISIBLE);

                LogHelperx.d("Orwin_Download_MotorVideoTag_fileName:" +  dashCamFile.getFileName());
                boolean photoExists = ToolUtil.fileIsExists("/storage/emulated/0/Android/data/cn.com.jalnenor.dashcam.kacam/files/Download/Lingdu/Photo/" + dashCamFile.getFileName());
                LogHelperx.d("Orwin_Download_Motot_cameraTag" + (photoExists?0:8));
                viewHolder.gallery_rep.setVisibility(ToolUtil.fileIsExists("/storage/emulated/0/Android/data/cn.com.jalnenor.dashcam.kacam/files/Download/Lingdu/Photo/" + dashCamFile.getFileName()) ? View.VISIBLE : View.GONE);


            } else {
                // Outside edit mode both marks are removed with GONE, so they take no space.
                viewHolder.ItemSelected.setVisibility(View.GONE);
                viewHolder.gallery_rep.setVisibility(View.GONE);
            }
            // The selection icon is set in both modes from getSelect(), so it is already correct
            // by the time edit mode makes it visible.
            viewHolder.ItemSelected.setImageResource(dashCamFile.getSelect() ?
                    R.mipmap.devices_selected :
                    R.mipmap.devices_unselected);

            // getAdapterPosition() is read at tap time rather than capturing i, so the index stays
            // right after items move without a rebind; RecyclerView gives -1 (NO_POSITION) if the
            // item was removed meanwhile.
            viewHolder.itemView.setOnClickListener(v -> {
                mOnItemClickListener.onItemClickListener(viewHolder.getAdapterPosition(), mDashList, viewHolder.mImageView, viewHolder.gallery_video);
            });
        }
    }

    /**
     * Both branches make a full bind, so a notifyItemChanged call with a payload redraws the whole
     * row just like one without a payload.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        }else {
            onBindViewHolder(holder, position);
        }
    }

    /**
     * Header or tile is decided only by isTime(), the same test onBindViewHolder uses.
     */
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
            gallery_switch = itemView.findViewById(R.id.gallery_hi);
            gallery_time = itemView.findViewById(R.id.gallery_hi_live_time);
            gallery_z = itemView.findViewById(R.id.gallery_p);
        }
    }
    /**
     * One base type carries every view, so onBindViewHolder can work on it without casts; which
     * fields are non-null depends on the subclass that built it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTitle;
        public TextView gallery_rep;
        TextView gallery_time;
        ImageView mImageView;
        ImageView gallery_video;
        ImageView ItemSelected;
        ImageView gallery_switch;
        ImageView gallery_z;


        ViewHolder(@NonNull View itemView) {
            super(itemView);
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
     * The Boolean is unboxed on assignment, so passing null throws a NullPointerException;
     * notifyDataSetChanged rebinds every row so the marks appear or vanish together.
     */
    public void setEditMode(Boolean editMode) {
        this.mEditMode = editMode;
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, not a copy, so callers can change selection flags on its
     * entries; an empty list is created only if the field is null.
     */
    public List<DashCamFile> getDashCamFile() {
        if (mDashList == null) {
            mDashList = new ArrayList<>();
        }
        return mDashList;
    }

}
