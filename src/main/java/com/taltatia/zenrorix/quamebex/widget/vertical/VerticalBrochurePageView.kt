/*
 * Lays out one brochure page for the vertical list: the page view spans the parent's width, and
 * both the page and its image are as tall as that width divided by the page's aspect ratio.
 * updatePageSize keeps the first usable measured height in computedHeight and does nothing until
 * that height is positive. setFullScreen switches the image back to full width and wrapped height.
 * The page number is never shown on this page view.
 */
package com.taltatia.zenrorix.quamebex.widget.vertical

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.taltatia.zenrorix.quamebex.widget.BrochurePageView
import app.logging.Logger

class VerticalBrochurePageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BrochurePageView(context, attrs, defStyleAttr) {

    override val showPageNumber: Boolean = false
    
    /**
     * Width 0 with left and right constraints makes the page stretch between the parent's edges.
     */
    override fun createLayoutParams(): ConstraintLayout.LayoutParams =
        ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            // Constrained to the parent (id 0)
            leftToLeft = 0
            rightToRight = 0
            topToTop = 0
            bottomToBottom = 0
        }

    override fun updatePageSize() {
        updateLayoutMode()

        // computedHeight is taken from measuredHeight only while it is not yet positive, so later
        // height changes do not replace it.
        if (computedHeight <= 0) {
            computedHeight = measuredHeight
        }
        if (computedHeight <= 0) {
            // We don't have a valid size yet, so don't try to determine the new size
            return
        }

        val screenAspectRatio = measuredWidth.toFloat() / computedHeight
        val layoutParams = pageImageView.layoutParams as ConstraintLayout.LayoutParams

        // Returns without resizing when the image height still equals MeasureSpec.UNSPECIFIED (0)
        // and the page is narrower relative to its height than the view is.
        if (layoutParams.height == MeasureSpec.UNSPECIFIED && pageAspectRatio < screenAspectRatio) {
            return
        }

        layoutParams.width = 0
        // Example: a width of 1080 and a page aspect ratio of 0.7 give an image height of 1542
        // after truncation.
        layoutParams.height =  (measuredWidth / pageAspectRatio).toInt()
        layoutParams.validate()
        pageImageView.layoutParams = layoutParams

        Logger.debug("Setting size ${layoutParams.width}x$measuredHeight for page $pageNumber 2")
        this.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        // The page view gets the same height as its image, so the row in the list fits the page
        // exactly.
        this.layoutParams.height = (measuredWidth / pageAspectRatio).toInt()

        requestLayout()
    }

    /**
     * Uses the full display width, not this view's measured width.
     */
    override fun updateImageWidth() {
        // Set the width to the screen width
        pageImageView.layoutParams.width = resources.displayMetrics.widthPixels
    }

    override fun setFullScreen() {
        useAllScreen = true
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT

        val imageParams = pageImageView.layoutParams as ConstraintLayout.LayoutParams
        imageParams.width = 0
        imageParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        imageParams.validate()
        pageImageView.layoutParams = imageParams
    }
}
