/*
 * Sets item spacing in the search results list by holder type. Brochure cells get 10dp above and
 * below and the spacing dimension at both sides, information headers get zero offsets, and any
 * other holder keeps the zeroed rect RecyclerView passes in.
 */
package search.adapters

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.ui.dpToPx
import brochure.list.BrochureAdapter

class SearchResultsItemDecoration(
    context: Context,
) : RecyclerView.ItemDecoration() {

    private val verticalSpacing: Int = context.resources.dpToPx(10f)
    /**
     * getDimension returns pixels as a float, and toInt truncates, so 15.75 becomes 15.
     */
    private val horizontalSpacing: Int = context.resources.getDimension(R.dimen.spacing).toInt()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val holder = parent.getChildViewHolder(view)
        when (holder) {
            is BrochureAdapter.BrochureViewHolder -> {
                // Regardless of the position, all items get the same margin
                outRect.top = verticalSpacing
                outRect.bottom = verticalSpacing
                outRect.right = horizontalSpacing
                outRect.left = horizontalSpacing
            }
            is InformationCenterDelegate.InformationViewHolder -> {
                outRect.top = 0
                outRect.bottom = 0
            }
        }
    }
}
