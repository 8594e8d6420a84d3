package standin;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Test scaffolding: the row of a list at a position, laid out at the given height. */
public final class Rows {
    private Rows() {
    }

    public static View row(RecyclerView rows, int position, int height) {
        rows.scrollToPosition(position);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, height);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }
}
