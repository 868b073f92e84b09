/*
 * Image view that sizes its drawable with a scale matrix built from the drawable's intrinsic size
 * and the measured view size, or switches to FIT_CENTER while scaling is turned off. The matrix is
 * rebuilt after every measure, for each new non-null drawable and whenever the scaling flag
 * changes. A rebuild does nothing until there is a drawable and both measured dimensions are
 * non-zero.
 */
package com.taltatia.zenrorix.sio.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * BrochurePagePreviewView scales its image so that it fills the view, considering the dimensions
 * of the drawable and the dimensions of the view. Scaling can be disabled, in which case the
 * drawable is centered and fitted into the view's bounds.
 */
public class BrochurePagePreviewView extends AppCompatImageView {

    private boolean disableScaling = false;

    public BrochurePagePreviewView(Context context) {
        super(context);
        initialize();
    }

    public BrochurePagePreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public BrochurePagePreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    private void initialize() {
        setScaleType(ScaleType.MATRIX);
    }

    /**
     * Applies one uniform scale with no translation, so the image is anchored at the top-left
     * corner and any overflow is cut off at the right or bottom.
     */
    private void resetMatrix(Drawable drawable) {
        // Before layout the measured size is 0, and dividing by it would give infinite or NaN
        // ratios, so the call returns early.
        if (drawable == null || getMeasuredWidth() == 0 || getMeasuredHeight() == 0) {
            return;
        }
        if(disableScaling){
            setScaleType(ScaleType.FIT_CENTER);
            return;
        }
        // Restores MATRIX mode in case an earlier call with scaling disabled switched to
        // FIT_CENTER; without MATRIX mode the image matrix has no visible effect.
        setScaleType(ScaleType.MATRIX);
        float drawableWidth = drawable.getIntrinsicWidth();
        float drawableHeight = drawable.getIntrinsicHeight();
        float viewWidth = getMeasuredWidth();
        float viewHeight = getMeasuredHeight();

        Matrix matrix = new Matrix();
        matrix.reset();

        // The first branch runs when the view is relatively narrower than the drawable, and the
        // drawable's height is matched to the view. Example: view 100x200 (ratio 0.5), drawable
        // 400x400 (ratio 1); 0.5 < 1, so scale = 200/400 = 0.5, the drawable becomes 200x200, and
        // its right 100 px fall outside the view.
        if (viewWidth / viewHeight < drawableWidth / drawableHeight) {
            float scale = viewHeight / drawableHeight;
            matrix.postScale(scale, scale);
        } else {
            float scale = viewWidth / drawableWidth;
            matrix.postScale(scale, scale);
        }

        setImageMatrix(matrix);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        resetMatrix(getDrawable());
    }

    /**
     * Takes effect at once if the view is already measured and has a drawable; otherwise the next
     * onMeasure applies it.
     */
    public void setDisableScaling(boolean disableScaling) {
        this.disableScaling = disableScaling;
        resetMatrix(getDrawable());
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // The new drawable is matched against the current view size before the superclass stores
        // it; a null drawable skips the matrix step and only clears the image.
        if (drawable != null) {
            resetMatrix(drawable);
        }
        super.setImageDrawable(drawable);
    }
}
