/*
 * Gives brochure rows a 10dp gap above and below and header rows none, choosing by the view holder
 * type RecyclerView reports for each child.
 */
package com.taltatia.zenrorix.searchv2.adapter

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.taltatia.zenrorix.brochures.adapter.BrochureListModelAdapterDelegate

class BrochureSearchSpacingItemDecoration(
        context: Context
) : RecyclerView.ItemDecoration() {

    private val margin = context.resources.displayMetrics.run {
        // Converted once to pixels with the current display density and truncated; at density 2.0,
        // 10dp becomes 20 pixels.
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10F, this).toInt()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Holders of any other type match neither branch and leave outRect untouched.
        when (parent.getChildViewHolder(view)) {
            is BrochureListModelAdapterDelegate.ViewHolder<*> -> {
                outRect.bottom = margin
                outRect.top = margin
            }
            is HeaderAdapterDelegate.ViewHolder -> {
                outRect.top = 0
                outRect.bottom = 0
            }
        }
    }

}
