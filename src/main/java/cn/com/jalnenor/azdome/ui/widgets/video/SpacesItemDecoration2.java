package cn.com.jalnenor.azdome.ui.widgets.video;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Pads the frame strip: space before the first frame and after the last one (of thumbnailsCount),
 * so the first and last frames can be scrolled under the range bar's handles.
 */
public class SpacesItemDecoration2 extends RecyclerView.ItemDecoration {
    private final int space;
    private final int thumbnailsCount;

    public SpacesItemDecoration2(int space, int thumbnailsCount) {
        this.space = space;
        this.thumbnailsCount = thumbnailsCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.left = position == 0 ? space : 0;
        outRect.right = position == thumbnailsCount - 1 ? space : 0;
    }
}
