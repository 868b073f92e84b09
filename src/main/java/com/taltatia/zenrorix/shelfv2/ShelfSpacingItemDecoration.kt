/*
 * Adds 10dp of space above and below every shelf item, so two neighbouring items sit 20dp apart
 * because each contributes its own margin.
 */
package com.taltatia.zenrorix.shelfv2

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class ShelfSpacingItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * Converted to pixels once, at construction; toInt truncates, so at density 2.625 this gives
     * 26 px rather than 26.25.
     */
    private val margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, context.resources.displayMetrics).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = margin
        outRect.top = margin
    }
}
