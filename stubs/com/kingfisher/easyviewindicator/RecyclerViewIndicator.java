// Stand-in for the EasyRecyclerViewIndicator library (com.kingfisher.easyviewindicator, not served
// by Maven Central): a row of dots, one per item of a paged RecyclerView, with the dot of the page
// that the snap helper has settled on drawn in the stronger colour.
package com.kingfisher.easyviewindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

public class RecyclerViewIndicator extends View {

    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RecyclerView recyclerView;
    private SnapHelper snapHelper;
    private int itemCount;
    private int currentPosition;

    private final RecyclerView.AdapterDataObserver adapterDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateItemCount();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int count) {
            updateItemCount();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int count) {
            updateItemCount();
        }
    };

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                updateCurrentPosition();
            }
        }
    };

    public RecyclerViewIndicator(Context context) {
        this(context, null);
    }

    public RecyclerViewIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        selectedPaint.setColor(Color.DKGRAY);
        unselectedPaint.setColor(Color.LTGRAY);
    }

    /** Follows the pages of the list: one dot per item, the snapped item's dot highlighted. */
    public void attachToRecyclerView(@NonNull RecyclerView recyclerView, @NonNull SnapHelper snapHelper) {
        if (this.recyclerView != null) {
            this.recyclerView.removeOnScrollListener(scrollListener);
        }
        this.recyclerView = recyclerView;
        this.snapHelper = snapHelper;
        recyclerView.addOnScrollListener(scrollListener);
        updateItemCount();
    }

    /** The observer to tell when the list's items change. */
    public RecyclerView.AdapterDataObserver getAdapterDataObserver() {
        return adapterDataObserver;
    }

    public int getItemCount() {
        return itemCount;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    private void updateItemCount() {
        RecyclerView.Adapter<?> adapter = recyclerView != null ? recyclerView.getAdapter() : null;
        itemCount = adapter != null ? adapter.getItemCount() : 0;
        if (currentPosition >= itemCount) {
            currentPosition = Math.max(0, itemCount - 1);
        }
        // A single page needs no indicator.
        setVisibility(itemCount > 1 ? VISIBLE : INVISIBLE);
        invalidate();
    }

    private void updateCurrentPosition() {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) return;
        View snapView = snapHelper.findSnapView(layoutManager);
        if (snapView != null) {
            currentPosition = layoutManager.getPosition(snapView);
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (itemCount <= 1) return;
        float radius = getHeight() / 4f;
        float gap = radius * 3f;
        float start = (getWidth() - (itemCount - 1) * gap) / 2f;
        for (int i = 0; i < itemCount; i++) {
            canvas.drawCircle(start + i * gap, getHeight() / 2f, radius, i == currentPosition ? selectedPaint : unselectedPaint);
        }
    }
}
