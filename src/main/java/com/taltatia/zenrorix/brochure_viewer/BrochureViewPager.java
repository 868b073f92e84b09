/*
 * A ViewPager for the brochure viewer that can be told to stop intercepting touches. It catches
 * index and argument exceptions thrown by the base pager's touch and scroll handling and reports
 * them through Hipster rather than letting them propagate.
 */
package com.taltatia.zenrorix.brochure_viewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.taltatia.common.log.Hipster;

public class BrochureViewPager extends ViewPager {
    private boolean pagerActive = true;

    public BrochureViewPager(Context context) {
        super(context);
    }

    public BrochureViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (pagerActive) {
            // Exceptions thrown inside ViewPager are reported and swallowed
            try {
                return super.onInterceptTouchEvent(event);
            } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                Hipster.e(e).send();
            }
        }
        return false;
    }

    @Override
    protected void onPageScrolled(int position, float offset, int offsetPixels) {
        try {
            super.onPageScrolled(position, offset, offsetPixels);
        } catch (IndexOutOfBoundsException e) {
            Hipster.e(e).send();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            return super.onTouchEvent(event);
        } catch (IndexOutOfBoundsException | IllegalArgumentException e) {
            Hipster.e(e).send();
            return false;
        }
    }

    /**
     * Passing false stops interception in onInterceptTouchEvent; each change is logged at debug
     * level.
     */
    public void setActive(boolean isActive) {
        Hipster.d("isActive: %b (false if zoomed, true if not) ", isActive);
        pagerActive = isActive;
    }
}
