/*
 * Adds even horizontal gaps between the columns of a grid RecyclerView, plus a fixed top gap above
 * every item after the first row.
 */
package com.elneren.font.wthree.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    //间隔
    private int spacing;
    //横向item数量
    private int spanCount;
    //顶部item偏移
    private int topOffset;

    public SpacingItemDecoration(int spanCount, int topOffset, int spacing) {
        this.spanCount = spanCount;
        this.topOffset = topOffset;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // With spanCount 3 and spacing 30, columns 0, 1 and 2 get left/right offsets of 0/20,
        // 10/10 and 20/0. Each inner gap therefore totals 30 and the outer edges get none.
        // spanCount must not be zero.
        int itemPosition = parent.getChildAdapterPosition(view);
        int column = (itemPosition % spanCount);
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        if (itemPosition >= spanCount) {
            outRect.top = topOffset;
        }
    }
}
