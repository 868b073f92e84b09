/*
 * Sets per-item spacing by view holder type: every row gets the same side insets, while top and
 * bottom depend on whether it is a push banner, a header, an offer or anything else.
 */
package app.favorites3

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.brochure.delegate.BrochureDelegate
import app.brochure.delegate.HeaderDelegate
import app.brochure.delegate.PushBannerDelegate

class ItemOffsetDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val headerTop = context.resources.getDimension(R.dimen.space_large).toInt()
    private val bottomSpacing = context.resources.getDimension(R.dimen.space_normal).toInt()
    private val topSpacing = context.resources.getDimension(R.dimen.space_normal).toInt()
    private val itemTop = context.resources.getDimension(R.dimen.space_normal).toInt()
    private val itemBottom = context.resources.getDimension(R.dimen.space_small).toInt()
    private val fallbackBottom = context.resources.getDimension(R.dimen.space_normal).toInt()
    private val sideSpacing = context.resources.getDimension(R.dimen.space_normal).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val holder = parent.getChildViewHolder(view)
        when {
            holder is PushBannerDelegate.PushBannerViewHolder -> {
                outRect.top = topSpacing
                // The banner's bottom gap is double the normal bottom spacing.
                outRect.bottom = bottomSpacing * 2
                outRect.left = sideSpacing
                outRect.right = sideSpacing
            }
            holder is HeaderDelegate.HeaderViewHolder -> {
                // Only a header bound at adapter position 0 gets the larger top gap; later headers
                // get no top gap set here.
                if (holder.bindingAdapterPosition == 0) outRect.top = headerTop
                outRect.bottom = bottomSpacing
                outRect.left = sideSpacing
                outRect.right = sideSpacing
            }
            holder is BrochureDelegate.OfferViewHolder -> {
                // Adjacent offers stack their gaps: with space_small 8 px and space_normal 16 px,
                // two consecutive offers sit 8 + 16 = 24 px apart.
                outRect.top = itemTop
                outRect.bottom = itemBottom
                outRect.left = sideSpacing
                outRect.right = sideSpacing
            }
            else -> {
                // No top is set, so other rows rely only on the previous row's bottom offset.
                outRect.bottom = fallbackBottom
                outRect.left = sideSpacing
                outRect.right = sideSpacing
            }
        }
    }
}
