/*
 * Adds horizontal offsets in a RecyclerView so the first item can sit at the parent's horizontal
 * center and the last item can also reach the center when scrolled to the end. When the list holds
 * a single item, it gets equal space on both sides and so stays centered.
 */
package cn.com.privemex.exoplayer.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 可以设置两边的间距（全部居中）
 */
public class AllCenterItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        int itemCount = state.getItemCount();

        int boxWidth = parent.getWidth();

        // The margin math needs an exact pixel width in the layout params, because MATCH_PARENT
        // and WRAP_CONTENT are negative constants.
        int width = view.getLayoutParams().width;


        // With boxWidth 1080 and width 200, margin is (1080-200)/2 = 440, so the lone item spans
        // 440 to 640 and its center lies at 540, the middle of the parent.
        if (itemCount==1){
            int margin = (boxWidth - width) / 2;
            outRect.set(margin, 0, margin, 0);
        }else{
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

}
