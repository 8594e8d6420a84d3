/*
 * Displays dash-cam files from one list as a RecyclerView that mixes header rows and media tiles.
 * Each entry whose isFileLocal() is true becomes a header showing getFileTime(). Every other entry
 * becomes a thumbnail tile whose overlays depend on the type string given at construction.
 * setEditMode switches a selection mark on every tile, drawn from the entry's isSelect(). Taps and
 * long presses go through listener objects owned by each holder; each bind refreshes them with the
 * row position and the list, and they forward to the single OnItemClickListener.
 */
package cn.com.jalnenor.azdome.adapter.nova;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.constant.DashCamFileLocal;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LocalTimeAdapter extends RecyclerView.Adapter<LocalTimeAdapter.ViewHolder> {

    private static final int VIEW_TYPE_TITILE = 0;
    private static final int VIEW_TYPE_ITEM = 1;

    private Context mContext;
    /**
     * Backing list shared with the caller, holding header and media entries in display order;
     * getItemViewType, binding and both click callbacks all index into it.
     */
    private List<DashCamFileLocal> mDashList;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Matched against "type_picture", "type_video" and "type_emergency" when binding; any other
     * value leaves the overlays as the recycled holder last had them.
     */
    private String type;
    private boolean mEditMode;

    public LocalTimeAdapter(Context context, List<DashCamFileLocal> mDashList, String type) {
        this.mContext = context;
        this.mDashList = mDashList;
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                         int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Header holders set only mTitle and media holders set only the image, overlay and label
        // views, so each holder type has only its own fields filled.
        if (viewType == VIEW_TYPE_TITILE) {
            return new HolderTitle(inflater.inflate(R.layout.item_recycler_camera_title, parent, false));
        } else {
            return new HolderItem(inflater.inflate(R.layout.item_recycle_camera, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Uses the same isFileLocal() test as getItemViewType, so a header entry is always bound
        // into a HolderTitle.
        if (mDashList.get(position).isFileLocal()) {
            holder.mTitle.setText(mDashList.get(position).getFileTime());
        } else {
            if (holder.image != null) {
                switch (type) {
                    // Picture tiles hide the duration and play icon with INVISIBLE, which keeps
                    // their layout space, and remove the lock icon entirely.
                    case "type_picture":
                        holder.gallery_video.setVisibility(View.INVISIBLE);
                        holder.Item_size.setVisibility(View.INVISIBLE);
                        holder.gallery_lock.setVisibility(View.GONE);
                        break;
                    case "type_video":
                        String fileVideoTime = mDashList.get(position).getFileVideoTime();
                        holder.Item_size.setText(fileVideoTime);
                        holder.Item_size.setVisibility(View.VISIBLE);
                        holder.gallery_video.setVisibility(View.VISIBLE);
                        holder.gallery_lock.setVisibility(View.GONE);
                        break;
                    // Emergency tiles show the duration and the lock icon in place of the play
                    // icon.
                    case "type_emergency":
                        String fileVideoTime2 = mDashList.get(position).getFileVideoTime();
                        holder.Item_size.setText(fileVideoTime2);
                        holder.Item_size.setVisibility(View.VISIBLE);
                        holder.gallery_video.setVisibility(View.GONE);
                        holder.gallery_lock.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
                String fileName = mDashList.get(position).getFileName();
                holder.Item_time.setText(fileName);

                String coverpath = mDashList.get(position).getFilePath();
                // Video and emergency tiles prefer a cover image, e.g.
                // .../Download/Lingdu/Movie/A.MP4 becomes .../Download/Cover/A.jpg, used only when
                // that file exists; otherwise the original path goes to Glide. The ".MP4"
                // replacement is case-sensitive, so a ".mp4" name keeps its extension.
                if (type.contains("type_video") || type.contains("type_emergency")) {
                    String coverReplace = coverpath.replace("/Download/Lingdu/Movie/", "/Download/Cover/").replace(".MP4", ".jpg");
                    if (new File(coverReplace).exists()) {
                        coverpath = coverReplace;
                    }
                }
                // The placeholder and the error image are both ic_placeholder, so a missing or
                // undecodable file looks like one still loading; ALL keeps both the source and the
                // center-cropped result in the disk cache.
                RequestOptions requestOptions = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.ic_placeholder)
                        .error(R.mipmap.ic_placeholder)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .priority(Priority.HIGH);
                // thumbnail(0.2f) first shows a copy at 20% of the target size while the full
                // image loads.
                Glide.with(mContext)
                        .load(coverpath)
                        .apply(requestOptions)
                        .thumbnail(0.2f)
                        .into(holder.image);

                // 添加多选标志
                if (!mEditMode) {
                    holder.ItemSelected.setVisibility(View.GONE);
                } else {
                    holder.ItemSelected.setVisibility(View.VISIBLE);
                    // In edit mode every media tile shows a mark, and isSelect() picks the checked
                    // or unchecked icon; setEditMode's full refresh keeps all tiles in step.
                    holder.ItemSelected.setImageResource(mDashList.
                            get(position).isSelect() ? R.mipmap.ic_checked : R.mipmap.ic_uncheck);
                }
                // The listener objects are attached to the view only in the ViewHolder
                // constructor; here they are refreshed with the getAdapterPosition() value at bind
                // time and the backing list, which the callback later receives as is.
                if (mOnItemClickListener != null) {
                    holder.itemClickListener.init(holder, holder.getAdapterPosition(), mDashList);
                    holder.itemLongClickListener.init(holder, holder.getAdapterPosition(), mDashList);
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Payloads are ignored because both branches do a full bind, so a partial-change
        // notification redraws the whole row.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (mDashList.get(position).isFileLocal()) {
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
     * Returns the backing list, first replacing a null list with a new empty one; getDashCamFile
     * behaves the same way.
     */
    public List<DashCamFileLocal> getmFile() {
        if (mDashList == null) {
            mDashList = new ArrayList<>();
        }
        return mDashList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * notifyDataSetChanged rebinds every row, so each tile shows or hides its selection mark.
     */
    public void setEditMode(Boolean mEditMode) {
        this.mEditMode = mEditMode;
        this.notifyDataSetChanged();
    }

    public List<DashCamFileLocal> getDashCamFile() {
        if (mDashList == null) {
            mDashList = new ArrayList<>();
        }
        return mDashList;
    }

    public interface OnItemClickListener {
        void onItemClickListener(int position, List<DashCamFileLocal> dashFiles);

        void onItemLongClickListener(int position, List<DashCamFileLocal> dashFiles);
    }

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
            gallery_lock = view.findViewById(R.id.gallery_video_lock);

            ItemSelected = view.findViewById(R.id.gallery_selected);
            Item_size = view.findViewById(R.id.gallery_filesize);
            Item_time = view.findViewById(R.id.gallery_live_time);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        ImageView gallery_video;
        ImageView gallery_lock;
        TextView mTitle;
        TextView Item_size;
        TextView Item_time;
        ImageView ItemSelected;
        ItemClickListener itemClickListener = new ItemClickListener();
        ItemLongClickListener itemLongClickListener = new ItemLongClickListener();

        /**
         * Click listeners are attached only if the adapter's listener is already set when this
         * holder is created; holders created before setOnItemClickListener get no click handling.
         */
        ViewHolder(View view) {
            super(view);
            if (mOnItemClickListener != null) {
                view.setOnClickListener(itemClickListener);
                view.setOnLongClickListener(itemLongClickListener);
            }
        }

        class ItemLongClickListener implements View.OnLongClickListener {
            private ViewHolder mViewHolder;
            private int position;
            private List<DashCamFileLocal> mDashFile;

            public void init(ViewHolder viewHolder, int i, List<DashCamFileLocal> dashFiles) {
                this.mViewHolder = viewHolder;
                this.position = i;
                this.mDashFile = dashFiles;
            }

            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so a normal click is not also delivered.
                mOnItemClickListener.onItemLongClickListener(position, mDashFile);
                return true;
            }
        }

        class ItemClickListener implements View.OnClickListener {
            private ViewHolder mViewHolder;
            private int position;
            private List<DashCamFileLocal> mDashFile;

            public void init(ViewHolder viewHolder, int i, List<DashCamFileLocal> dashFiles) {
                this.mViewHolder = viewHolder;
                this.position = i;
                this.mDashFile = dashFiles;
            }

            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClickListener(position, mDashFile);
            }
        }
    }
}
