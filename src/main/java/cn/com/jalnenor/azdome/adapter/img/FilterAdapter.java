/*
 * Binds an array of MagicFilterType values to list rows, each showing a thumbnail drawable and a
 * label string chosen by the thumb and name switches. The adapter keeps one selected index,
 * starting at 0. A click on a row other than the selected one moves the index, rebinds the old and
 * the new row so their selected state flips, and then hands the new filter to the listener if one
 * is set.
 */
package cn.com.jalnenor.azdome.adapter.img;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.constant.retouch.MagicFilterType;

/**
 * The photo editor's row of filters: a thumbnail and a name each; a tap selects the filter and
 * tells the listener (a tap on the selected one does nothing).
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterHolder> {

    private final Context context;
    /**
     * May be null; getItemCount then reports 0 rows, so onBindViewHolder is never reached.
     */
    private final MagicFilterType[] filters;
    /**
     * Index into filters of the highlighted row; starting at 0 means the first entry shows as
     * selected before any tap.
     */
    private int selected = 0;
    private onFilterChangeListener onFilterChangeListener;

    public FilterAdapter(Context context, MagicFilterType[] filters) {
        this.context = context;
        this.filters = filters;
    }

    @NonNull
    @Override
    public FilterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FilterHolder(LayoutInflater.from(context).inflate(R.layout.filter_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FilterHolder holder, int position) {
        MagicFilterType type = filters[position];
        holder.thumbImage.setImageResource(thumb(type));
        holder.thumbName.setText(name(type));
        // The label and the root both get the selected state, so state-dependent drawables or
        // colours on either can react; it is recomputed on every bind, so a recycled holder does
        // not keep an old highlight.
        holder.thumbName.setSelected(position == selected);
        holder.root.setSelected(position == selected);
        // A new listener is set on each bind and reads the position at click time rather than
        // capturing position, because the row may have moved since it was bound.
        holder.root.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            // NO_POSITION means the holder no longer maps to an item; a tap on the row that is
            // already selected is ignored, so the listener only hears real changes.
            if (pos == RecyclerView.NO_POSITION || pos == selected) return;
            int last = selected;
            selected = pos;
            // Example: selected is 0 and row 3 is tapped, so last becomes 0, selected becomes 3,
            // and rows 0 and 3 are rebound so row 0 loses its highlight and row 3 gains it.
            notifyItemChanged(last);
            notifyItemChanged(pos);
            // The listener is optional; without one the highlight still moves.
            if (onFilterChangeListener != null) onFilterChangeListener.onFilterChanged(filters[pos]);
        });
    }

    @Override
    public int getItemCount() {
        return filters == null ? 0 : filters.length;
    }

    public void setOnFilterChangeListener(onFilterChangeListener listener) {
        this.onFilterChangeListener = listener;
    }

    public interface onFilterChangeListener {
        void onFilterChanged(MagicFilterType filterType);
    }

    /**
     * Maps each filter to its thumbnail drawable; NONE has no case and falls to the default, the
     * original-image thumbnail.
     */
    private static int thumb(MagicFilterType type) {
        switch (type) {
            case FAIRYTALE: return R.drawable.filter_thumb_falrytale;
            case SUNRISE: return R.drawable.filter_thumb_sunrise;
            case SUNSET: return R.drawable.filter_thumb_sunset;
            case WARM: return R.drawable.filter_thumb_warm;
            case ANTIQUE: return R.drawable.filter_thumb_antique;
            case ROMANCE: return R.drawable.filter_thumb_romance;
            case SAKURA: return R.drawable.filter_thumb_sakura;
            case SWEETS: return R.drawable.filter_thumb_sweets;
            case HEALTHY: return R.drawable.filter_thumb_healthy;
            default: return R.drawable.filter_thumb_original;
        }
    }

    /**
     * Same mapping for the label string; NONE falls to the default filter_none.
     */
    private static int name(MagicFilterType type) {
        switch (type) {
            case FAIRYTALE: return R.string.filter_fairytale;
            case SUNRISE: return R.string.filter_sunrise;
            case SUNSET: return R.string.filter_sunset;
            case WARM: return R.string.filter_warm;
            case ANTIQUE: return R.string.filter_antique;
            case ROMANCE: return R.string.filter_romance;
            case SAKURA: return R.string.filter_sakura;
            case SWEETS: return R.string.filter_sweets;
            case HEALTHY: return R.string.filter_healthy;
            default: return R.string.filter_none;
        }
    }

    /**
     * Looks the three views up once per inflated row, so each bind reuses them instead of
     * searching the view tree again.
     */
    static class FilterHolder extends RecyclerView.ViewHolder {
        final View root;
        final ImageView thumbImage;
        final TextView thumbName;

        FilterHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.filter_root);
            thumbImage = itemView.findViewById(R.id.filter_thumb_image);
            thumbName = itemView.findViewById(R.id.filter_thumb_name);
        }
    }
}
