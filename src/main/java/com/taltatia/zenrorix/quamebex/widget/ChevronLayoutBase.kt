package com.taltatia.zenrorix.quamebex.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Base of the chevron items at the end of the vertical viewer: a top view (the space after the
 * last page) above a chevron view, stacked vertically.
 */
internal abstract class ChevronLayoutBase @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    protected val screenHeight: Int
        get() = resources.displayMetrics.heightPixels

    abstract fun hideChevron()

    /**
     * The top view: full width, a quarter of the screen high.
     */
    protected fun getFirstParams(): LayoutParams =
        LayoutParams(LayoutParams.MATCH_PARENT, screenHeight / 4)

    /**
     * The chevron view: full width, 64dp high.
     */
    protected fun getSecondParams(): LayoutParams =
        LayoutParams(LayoutParams.MATCH_PARENT, (64 * resources.displayMetrics.density).toInt())
}
