/*
 * Pads only the two ends of the horizontal offer row: the first item gets a 7dp left inset and the
 * last item a 7dp right inset, while every other side stays zero.
 */
package com.taltatia.zenrorix.searchv2.adapter

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class OfferSpacingItemDecoration(
        context: Context
) : RecyclerView.ItemDecoration() {

    /**
     * Converted once to pixels for the current density and truncated; at density 3.0, 7dp gives 21
     * pixels.
     */
    private val endsMargin = context.resources.displayMetrics.run {
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7F, this).toInt()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val viewHolder = parent.getChildViewHolder(view)
        // All four sides are reset first, so no value already in outRect carries over.
        outRect.left = 0
        outRect.right = 0
        outRect.top = 0
        outRect.bottom = 0
        // With a single item, position 0 takes this first branch, so it gets only the left inset
        // and no right one.
        if (viewHolder.adapterPosition == 0) {
            outRect.left = endsMargin
        } else if (viewHolder.adapterPosition == (parent.adapter?.itemCount ?: 0) - 1) {
            outRect.right = endsMargin
        }
    }

}
