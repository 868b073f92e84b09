/*
 * A GridLayoutManager whose smoothScrollToPosition scrolls slowly at a fixed 8000 milliseconds per
 * inch of screen, converted to pixels through the display density. The three constructors only
 * forward to the matching GridLayoutManager constructors.
 */
package com.taltatia.zenrorix.onboarding;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class OnboardingGridLayoutManager extends GridLayoutManager {

    private static final float MILLISECONDS_PER_INCH = 8000f;

    public OnboardingGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public OnboardingGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public OnboardingGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {

            //This controls the direction in which smoothScroll looks
            //for your view
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // Delegates the direction to the grid layout manager, so the scroller moves toward
                // the target whether it lies before or after the items on screen.
                return OnboardingGridLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }

            //This returns the milliseconds it takes to
            //scroll one pixel.
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Time per pixel is 8000 divided by dots per inch. At 160 dpi that is 50 ms per
                // pixel; at 480 dpi it is about 16.7 ms.
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
            }

        };
        // The target has to be set before the scroller is started.
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
