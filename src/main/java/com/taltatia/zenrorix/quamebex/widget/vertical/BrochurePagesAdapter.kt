/*
 * Supplies the vertical brochure list with its items: one per brochure page, plus up to two
 * trailing items whose number depends on the last-page variant and on whether a next brochure
 * exists. getItemCount sizes the list, applyMargins spaces the first and last page, and
 * onCreateViewHolder turns a view type into a page, last-page, next-brochure, chevron or empty
 * holder. Chevron views receive the onEvent callback so their events reach the adapter's owner.
 * All other inputs, including the variant, are handed to the BrochureAdapter base.
 */
package com.taltatia.zenrorix.quamebex.widget.vertical

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltatia.zenrorix.R
import com.taltatia.zenrorix.quamebex.widget.BrochureAdapter
import com.taltatia.zenrorix.quamebex.widget.BrochurePageViewHolder
import com.taltatia.zenrorix.quamebex.widget.BottomChevronLayout
import com.taltatia.zenrorix.quamebex.widget.TopChevronLayout
import app.databinding.ImageCardBinding2 as ImageCardBinding
import brochure.model2.BrochureEvent
import image.loader.ImageLoader
import app.lastpage.LastPageVariant
import app.lastpage.isFullLastPageDisplay
import app.lastpage.isNotControl
import app.lastpage.showsLastPage
import app.brochure.model.BrochureViewModel
import app.brochure.model.ViewMode
import brochure.similar.SimilarBrochureFactory

internal class BrochurePagesAdapter(
    brochure: BrochureViewModel,
    imageLoader: ImageLoader,
    infiniteBrochureScrollOption: LastPageVariant,
    pageNumberIsVisible: Boolean,
    aspectRatio: Float,
    onBrochurePagesLoadListener: (Int, ViewMode) -> Unit,
    lastPageProvider: SimilarBrochureFactory,
    private val onEvent: ((event: BrochureEvent) -> Unit)?,
) : BrochureAdapter(
    brochure,
    imageLoader,
    pageNumberIsVisible,
    aspectRatio,
    onBrochurePagesLoadListener,
    lastPageProvider,
    null,
    infiniteBrochureScrollOption
) {

    /**
     * Kept as a property because the constructor parameter is otherwise only forwarded to the
     * base; the three can* helpers read it.
     */
    private val infiniteScrollOption = infiniteBrochureScrollOption

    private fun canControlInfiniteMode(): Boolean = infiniteScrollOption.isNotControl()

    private fun canDisplayLastPage(): Boolean = infiniteScrollOption.showsLastPage()

    /**
     * True whenever the base reports a next brochure; getItemCount uses it only together with the
     * full last-page display.
     */
    private fun canDisplaySeparateLastPage(): Boolean = getNextBrochure() != null

    /**
     * Adds two items to the pages when a separate last page is shown in full,
     * one item when the last page or the chevron is shown.
     */
    override fun getItemCount(): Int {
        // Branches are checked in order: with 10 pages, a next brochure and full display the count
        // is 12. With a next brochure but no full display it falls through to the second branch,
        // giving 11 if that branch holds and 10 otherwise.
        return when {
            canDisplaySeparateLastPage() && infiniteScrollOption.isFullLastPageDisplay() -> {
                brochure.pages.size + 2
            }

            canDisplayLastPage() || canControlInfiniteMode() -> {
                brochure.pages.size + 1
            }

            else -> {
                brochure.pages.size
            }
        }
    }

    override fun applyMargins(holder: BrochurePageViewHolder, position: Int) {
        when {
            // Only the first page gets top spacing and only the last brochure page gets bottom
            // spacing. Trailing extra items get zero margins, as do all pages when spacing is 0.
            // With a single page, position 0 matches this branch first, so that page gets top
            // spacing only.
            position == 0 && getPageSpacing() != 0 -> {
                holder.setMargins(intArrayOf(0, getPageSpacing(), 0, 0))
            }
            position == brochure.pages.size - 1 && getPageSpacing() != 0 -> {
                holder.setMargins(intArrayOf(0, 0, 0, getPageSpacing()))
            }
            else -> {
                holder.setMargins(intArrayOf(0, 0, 0, 0))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        val inflater = LayoutInflater.from(parent.context)
        when (viewType) {
            // brochure page
            0 -> {
                // The same isSingleBrochureLayout flag picks the dark layout and is passed to the
                // holder, so the layout and the holder agree.
                val layoutId = if (isSingleBrochureLayout()) {
                    R.layout.brochure_image_layout_dark
                } else {
                    R.layout.brochure_image_layout
                }
                val view = inflater.inflate(layoutId, parent, false)
                viewHolder = BrochurePageViewHolder(view, isSingleBrochureLayout(), imageLoader, aspectRatio)
            }

            // last page
            1 -> {
                // The last-page holder is built by the SimilarBrochureFactory, not inflated here.
                viewHolder = lastPageProvider.createViewHolder(parent = parent)
            }

            // next brochure preview
            3 -> {
                viewHolder = NextBrochureViewHolder(ImageCardBinding.inflate(inflater, parent, false))
            }

            // top chevron
            4 -> {
                val chevron = TopChevronLayout(parent.context).apply {
                    // The chevron forwards its BrochureEvents to this adapter's callback, which
                    // may be null.
                    onEvent = this@BrochurePagesAdapter.onEvent
                }
                // The cast requires the parent to be a RecyclerView and throws ClassCastException
                // otherwise.
                viewHolder = InfiniteScrollVariantCViewHolder(view = chevron, parent = parent as RecyclerView)
            }

            // bottom chevron
            5 -> {
                val chevron = BottomChevronLayout(parent.context).apply {
                    onEvent = this@BrochurePagesAdapter.onEvent
                }
                viewHolder = InfiniteScrollVariantDViewHolder(view = chevron, parent = parent as RecyclerView)
            }

            else -> {
                // Any other view type, including 2, gets the empty placeholder view.
                val view = inflater.inflate(R.layout.brochure_empty_view, parent, false)
                viewHolder = EmptyPageViewHolder(view)
            }
        }

        return viewHolder
    }
}
