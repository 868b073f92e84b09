/*
 * A SwipeRefreshLayout whose pull-to-refresh gesture stays off until allowSwipe(true) is called.
 */
package com.taltatia.common.ui_common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Disallows swipe by default. Swipe is enabled by calling {@link #allowSwipe(boolean)}.
 *
 */
public class ToolbarHideSwipeToRefreshLayout extends SwipeRefreshLayout {

    private boolean mAllowSwipe;

    public ToolbarHideSwipeToRefreshLayout(Context context) {
        super(context);
    }

    public ToolbarHideSwipeToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void allowSwipe(boolean allowSwipe) {
        mAllowSwipe = allowSwipe;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // mAllowSwipe starts false, so by default touches are never intercepted and go to the
        // child views instead of starting a refresh.
        if(!mAllowSwipe) return false;
        return super.onInterceptTouchEvent(ev);
    }

}
