/*
 * Supplies per-cell margins for a grid RecyclerView. Each cell's column and row come from its
 * adapter position and the span count, and they choose between edge and inner offsets. Nothing is
 * added below any cell.
 */
package com.st.classiccard.solitaire.shop;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int firstColumnLeft;
    private int otherColumnRight;
    private int firstRowTop;
    private int otherRowTop;
    private int innerSpacing;
    private int spanCount;

    public GridSpacingItemDecoration(int firstColumnLeft, int otherColumnRight, int firstRowTop, int otherRowTop, int innerSpacing, int spanCount) {
        this.firstColumnLeft = firstColumnLeft;
        this.otherColumnRight = otherColumnRight;
        this.firstRowTop = firstRowTop;
        this.otherRowTop = otherRowTop;
        this.innerSpacing = innerSpacing;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // first column and first row get their own spacing
        boolean enableLeft = position % spanCount == 0;
        boolean enableTop = position < spanCount;
        // With spanCount 3, position 4 gives 4 % 3 = 1 and 4 < 3 false, so left is innerSpacing,
        // right is otherColumnRight and top is otherRowTop. Position 0 gets firstColumnLeft,
        // innerSpacing and firstRowTop. spanCount must not be zero.
        int left = enableLeft ? this.firstColumnLeft : this.innerSpacing;
        int right = enableLeft ? this.innerSpacing : this.otherColumnRight;
        int top = enableTop ? this.firstRowTop : this.otherRowTop;
        int bottom = 0;
        outRect.set(left, top, right, bottom);
    }
}
