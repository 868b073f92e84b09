/*
 * Sets the gaps around each item in the similar-brochures grid. Category label rows get the
 * zero_spacing dimension below them and every other item gets linear_spacing below. All items get
 * zero_spacing on the left and right. The dimensions are read once at construction and truncated
 * to whole pixels.
 */
package brochure.similar

import android.content.Context
import app.R
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cydazo.CategoryLabelDelegate

internal class BrochureSpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val lastPageBottomSpacing = context.resources.getDimension(R.dimen.zero_spacing).toInt()
    private val bottomSpacing = context.resources.getDimension(R.dimen.linear_spacing).toInt()
    private val sideSpacing = context.resources.getDimension(R.dimen.zero_spacing).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        when {
            // The case is chosen by the item's view holder type, so label rows and brochure tiles
            // can have different bottom gaps; the top offset is not set in either case.
            parent.getChildViewHolder(view) is CategoryLabelDelegate.CategoryLabelViewHolder -> {
                outRect.bottom = lastPageBottomSpacing
                outRect.left = sideSpacing
                outRect.right = sideSpacing
            }

            else -> {
                outRect.bottom = bottomSpacing
                outRect.left = sideSpacing
                outRect.right = sideSpacing
            }
        }
    }
}
