/*
 * Gives most RecyclerView rows 8dp above and below plus the standard side margin left and right;
 * carousel, blog carousel, story, story placeholder and premium brochure rows get no offsets, and
 * CTA rows lose only the top gap.
 */
package app.shelf2

import fr.taltatia.android.R
import app.blog.BlogCarouselDelegate.BlogCarouselViewHolder
import app.ui.dpToPx
import cashback.CashbackCarouselDelegate.CarouselViewHolder
import ui.cta.adapter.CtaItemDelegate.CtaViewHolder
import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.brochure.premium.PremiumBrochureDelegate.PremiumBrochureViewHolder
import app.stories.carousel.StoryCarouselDelegate.StoryViewHolder
import app.stories.carousel.StoryPlaceholderDelegate.StoryPlaceholderViewHolder

/**
 * Add spacing to items in [RecyclerView]
 * Call addItemDecoration on the [RecyclerView] to enable it
 */
class ItemSpacingDecoration(context: Context) :
    RecyclerView.ItemDecoration() {
    /**
     * Vertical gap in pixels; two adjacent spaced rows end up 16dp apart, 8dp bottom plus 8dp top.
     */
    private val itemSpacing: Int
    private val sideSpacing: Int

    private fun needsSpacing(view: View, parent: RecyclerView): Boolean {
        val viewHolder = parent.getChildViewHolder(view)
        return when (viewHolder) {
            is CarouselViewHolder,
            is BlogCarouselViewHolder,
            is StoryViewHolder,
            is PremiumBrochureViewHolder,
            is StoryPlaceholderViewHolder -> {
                false
            }
            else -> {
                true
            }
        }
    }

    /**
     * Only CTA rows skip the top gap, so the space above a CTA is just the bottom gap of the row
     * before it.
     */
    private fun hasTopSpacing(view: View, parent: RecyclerView): Boolean {
        val viewHolder = parent.getChildViewHolder(view)
        return when (viewHolder) {
            is CtaViewHolder -> {
                false
            }
            else -> {
                true
            }
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Offsets left unset keep the zero values RecyclerView supplies, so excluded rows get no
        // extra space on any side.
        if (needsSpacing(view, parent)) {

            if (hasTopSpacing(view, parent)){
                outRect.top = itemSpacing
            }

            outRect.bottom = itemSpacing
            outRect.left = sideSpacing
            outRect.right = sideSpacing
        }
    }

    init {
        itemSpacing = 8f.dpToPx(context.resources)
        // The resource dimension is already in pixels and is truncated to Int.
        sideSpacing = context.resources.getDimension(R.dimen.standardMarginSize).toInt()
    }
}
