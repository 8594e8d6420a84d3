/*
 * Offsets only the first item of a horizontal RecyclerView, so that it starts at the parent's
 * center. Every later item gets no extra space.
 */
package cn.com.privemex.exoplayer.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 第一个居中
 */
public class FirstCenterItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        int itemCount = state.getItemCount();

        // Only position 0 needs the layout width, so the width and margin are computed just here.
        // The item's layout params must hold an exact pixel width.
        if (childAdapterPosition == 0) {
            int boxWidth = parent.getWidth();
            int width = view.getLayoutParams().width;
            int margin = (boxWidth - width) / 2;
            outRect.set(margin, 0, 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }

    }

}
