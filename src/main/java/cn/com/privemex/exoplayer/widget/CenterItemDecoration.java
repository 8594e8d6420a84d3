/*
 * Pads the first item on the left and the last item on the right by half the free width, so both
 * ends of a horizontal list can scroll to the parent's center.
 */
package cn.com.privemex.exoplayer.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 居中
 */
public class CenterItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        int itemCount = state.getItemCount();

        int boxWidth = parent.getWidth();

        int width = view.getLayoutParams().width;


        // Position 0 is tested first, so a single-item list gets only the left margin and is not
        // centered on both sides.
        if (childAdapterPosition == 0) {
            int margin = (boxWidth - width) / 2;
            outRect.set(margin, 0, 0, 0);
        } else if (childAdapterPosition == itemCount - 1) {
            int margin = (boxWidth - width) / 2;
            outRect.set(0, 0, margin, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }

    }

}
