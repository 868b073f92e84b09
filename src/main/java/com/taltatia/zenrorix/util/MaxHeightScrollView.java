/*
 * Caps the height of a ScrollView at a size read from the MaxHeightScrollView styled attribute.
 * When the attribute is absent, the cap falls back to defaultHeight. init reads the cap once, in
 * the constructors that take attributes, and onMeasure applies it on every measure pass.
 */
package com.taltatia.zenrorix.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import de.zenrorix.android.R;

public class MaxHeightScrollView extends ScrollView {

    // Fallback max height in pixels when the styled attribute is not set.
    private final int defaultHeight = 200;
    private int maxHeight;

    public MaxHeightScrollView(Context context) {
        super(context);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            init(context, attrs);
        }
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            init(context, attrs);
        }
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (!isInEditMode()) {
            init(context, attrs);
        }
    }

    /**
     * getDimensionPixelSize turns a dimension such as dp into whole pixels. recycle returns the
     * TypedArray, so it must come after the last read.
     */
    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray =
                    context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView);

            // Index 0 is the first attribute listed in the MaxHeightScrollView styleable.
            int index = 0;
            maxHeight = typedArray.getDimensionPixelSize(index, defaultHeight);

            typedArray.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is replaced by AT_MOST maxHeight. With maxHeight 200, content
        // 500 px tall is measured at 200 and scrolls, while content 120 px tall keeps its 120.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST));
    }
}
