/*
 * Configures a vertical page layout manager that lays out extra space past the end of the list,
 * sized from its width, and lets callers turn vertical scrolling off. While vertical scrolling is
 * disabled, the layout manager reports that it cannot scroll vertically, whatever the base class
 * allows.
 */
package com.taltatia.zenrorix.quamebex.widget.vertical

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.taltatia.zenrorix.quamebex.widget.PageLayoutManager
import kotlin.math.roundToInt

class VerticalPageLayoutManager(context: Context) : PageLayoutManager(context, RecyclerView.VERTICAL) {

    private var extraLayoutSpaceCache = 0

    var verticalScrollEnabled = true
        private set

    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        // Computed once from the width and reused afterwards
        if (extraLayoutSpaceCache <= 0) {
            // Example: a width of 1080 gives 1800 pixels. While the width is 0 the result stays 0,
            // so the value is computed again on the next call.
            extraLayoutSpaceCache = (width / 0.6).roundToInt()
        }
        // Index 1 is the end side, so only space after the visible pages is enlarged.
        extraLayoutSpace[1] = extraLayoutSpaceCache
    }

    override fun canScrollVertically(): Boolean = verticalScrollEnabled && super.canScrollVertically()

    override fun setScrollingEnabled(enabled: Boolean) {
        verticalScrollEnabled = enabled
    }

    private companion object
}
