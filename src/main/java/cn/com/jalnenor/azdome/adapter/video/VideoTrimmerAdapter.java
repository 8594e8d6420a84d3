/*
 * Holds a video's frames as Bitmaps in the order they are added and shows one per item in an image
 * view of fixed width. Callers add frames one at a time through addBitmaps, which announces only
 * the new last item, so the strip grows as frames arrive without rebinding earlier rows;
 * getVideoSize reports how many have arrived.
 */
package cn.com.jalnenor.azdome.adapter.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.utils.edit.RxFFmpegUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The trim screen's strip of video frames, one thumbnail an item, added as they are grabbed.
 */
public class VideoTrimmerAdapter extends RecyclerView.Adapter<VideoTrimmerAdapter.TrimmerViewHolder> {
    /**
     * The adapter's only data; it only grows, as nothing here removes or replaces an entry.
     */
    private final List<Bitmap> mBitmaps = new ArrayList<>();
    private final LayoutInflater mInflater;

    public VideoTrimmerAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public TrimmerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TrimmerViewHolder(mInflater.inflate(R.layout.video_thumb_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TrimmerViewHolder holder, int position) {
        holder.thumb.setImageBitmap(mBitmaps.get(position));
    }

    @Override
    public int getItemCount() {
        return mBitmaps.size();
    }

    public void addBitmaps(Bitmap bitmap) {
        mBitmaps.add(bitmap);
        // The new frame sits at index size − 1, e.g. the fourth frame goes in at 3; announcing
        // just that index lets RecyclerView add one row instead of rebinding all of them.
        notifyItemInserted(mBitmaps.size() - 1);
    }

    public int getVideoSize() {
        return mBitmaps.size();
    }

    static final class TrimmerViewHolder extends RecyclerView.ViewHolder {
        final ImageView thumb;

        TrimmerViewHolder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.thumb);
            ViewGroup.LayoutParams params = thumb.getLayoutParams();
            // Width is the strip width divided by the frame count, so MAX_COUNT_RANGE thumbnails
            // side by side span VIDEO_FRAMES_WIDTH; integer division drops the remainder, e.g.
            // with 1000 and 12 each is 83 pixels wide and 4 pixels stay uncovered.
            params.width = RxFFmpegUtil.VIDEO_FRAMES_WIDTH / RxFFmpegUtil.MAX_COUNT_RANGE;
            thumb.setLayoutParams(params);
        }
    }
}
