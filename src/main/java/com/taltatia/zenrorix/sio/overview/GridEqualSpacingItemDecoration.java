package com.taltatia.zenrorix.sio.overview;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * An ItemDecoration allows the application to add a special drawing and layout offset to specific item views from the adapter's data set.
 * The GridEqualSpacingItemDecoration is used to put offsets to all items of RecyclerView in a way so space between different columns will be the same
 * everywhere (so is space between columns and screen border (both side)).
 */
public final class GridEqualSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int columnWidth;
    private int separatorWidth;
    private int screenWidth;

    /**
     * This constructor allows create GridEqualSpacingItemDecoration
     * @param spanCount - Number of columns in grid layout which will be used for GridLayoutManager
     * @param columnWidth - Width of a single column in pixels
     */
    public GridEqualSpacingItemDecoration(int spanCount, int columnWidth) {
        this.spanCount = spanCount;
        this.columnWidth = columnWidth;

        separatorWidth = -1;
        screenWidth = -1;
    }

    /**
     * Retrieve any offsets for the given item. Each field
     * of <code>outRect</code> specifies the number of pixels that the item view should be inset by, similar to padding or margin.
     * @param outRect  Rect to receive the output.
     * @param view     The child view to decorate
     * @param parent   RecyclerView this ItemDecoration is decorating
     * @param state    The current state of RecyclerView
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

        // The screen width is read only once and kept for the life of this decoration. Later calls
        // reuse it.
        if (this.screenWidth == -1) {
            this.screenWidth = parent.getResources().getDisplayMetrics().widthPixels;
        }
        // Example: with a 1080 px screen and 3 columns of 300 px, the separator is (1080 - 900) /
        // 4 = 45 px. spanCount must be positive, because it is also a divisor below.
        if (this.separatorWidth == -1) {
            this.separatorWidth = (this.screenWidth - this.columnWidth * this.spanCount) / (this.spanCount + 1);
        }

        int position = parent.getChildAdapterPosition(view);   //item position
        int column = position % this.spanCount; //item column

        // The division runs before the multiplication, so the slot start is truncated. With the
        // example above, column 1 starts at 360 and left = 45 + 345 - 360 = 30. Column 2 starts at
        // 720 and left = 15.
        int screenSeparatorWidth = this.screenWidth / this.spanCount * column; //start of the column's slot on screen
        // Only the left inset is written here. The other sides keep whatever outRect already
        // holds.
        outRect.left = this.separatorWidth + column * (this.separatorWidth + this.columnWidth) - screenSeparatorWidth; //desired left edge of the item minus the start of its slot
    }

}
