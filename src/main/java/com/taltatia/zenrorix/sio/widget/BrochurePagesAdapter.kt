/*
 * Feeds a RecyclerView with one row per brochure page, then a last page from lastPageProvider if
 * there is one, then a trailing empty row. When a page row is bound, it collects overlays from
 * every registered OverlayAdapter and applies the shared zoom, the page-number label and the edge
 * margins. A data observer registered on the adapter itself records changed positions and recycles
 * their overlays, so the next bind of those positions strips old overlay views first. A recycled
 * page row gives its overlays back to the overlay adapters for the page and pass it recorded at
 * bind time.
 */
package com.taltatia.zenrorix.sio.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltatia.images.ImageLoader
import com.taltatia.zenrorix.sio.last_page.LastPageProvider
import com.taltatia.zenrorix.sio.last_page.framed.SimilarBrochuresLastPageViewHolder
import com.taltatia.zenrorix.sio.model.BrochureViewModel
import com.taltatia.zenrorix.sio.model.Quality
import fr.taltatia.android.R

class BrochurePagesAdapter(val brochure: BrochureViewModel,
                           val imageLoader: ImageLoader,
                           var pageNumberIsVisible: Boolean,
                           val aspectRatio: Float = 0.75f,
                           val onBrochurePagesLoadListener: (Int, Quality) -> Unit,
                           val lastPageProvider: LastPageProvider<RecyclerView.ViewHolder>? = null) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read only when a holder is created, so toggling it leaves existing rows with their old
     * layout and width mode.
     */
    private var singlePageEnabled = false
    /**
     * Only the first and last page rows use this margin, so the setter rebinds just those two
     * positions.
     */
    var leftAndRightMargin = 0
        set(leftAndRightMargin) {
            field = leftAndRightMargin
            notifyItemChanged(0)
            notifyItemChanged(brochure.pages.size - 1)
        }
    internal val overlayAdapters: MutableSet<OverlayAdapter> = mutableSetOf()
    /**
     * Applied to each page row at bind time; changing it does not trigger a rebind by itself.
     */
    var zoomFactor = 1f
    /**
     * Filled by the observer in init and emptied one position at a time in onBindViewHolder.
     */
    var recentlyChangedItemsPositions = mutableSetOf<Int>()

    private fun getOverlaysForPage(parent: ViewGroup, pageNumber: Int): List<OverlayViewHolder> {
        // Overlays are merged in the iteration order of overlayAdapters.
        var overlays: MutableList<OverlayViewHolder> = ArrayList()
        for (adapter in overlayAdapters) {
            val overlay = adapter.getOverlaysForPage(parent, pageNumber)
            overlays.addAll(overlay)
        }
        return overlays
    }

    companion object {
        private const val BROCHURE_PAGE = 0
        private const val LAST_PAGE = 1
        private const val NEXT_BROCHURE = 2
    }

    init {
        // The observer also sees this adapter's own notifyItemChanged calls. For example,
        // notifyItemRangeChanged(3, 2) records positions 3 and 4 and recycles the overlays of
        // pages 3 and 4.
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                // Changed pages drop their overlays on the next bind
                recentlyChangedItemsPositions.addAll(positionStart until positionStart + itemCount)

                (positionStart until positionStart + itemCount).forEach { pos ->
                    recycleOverlays(pos)
                }
            }
        })
    }

    /**
     * A brochure with exactly one page always counts as single page, whatever the mode flag says.
     */
    private fun isSinglePageBrochure(): Boolean = brochure.pages.size == 1 || singlePageEnabled

    /**
     * Removes the overlay views from the page view, then lets each overlay adapter take back that
     * page's overlays for the pass stored at bind time. Nothing is given back if no page is bound.
     */
    private fun recycleOverlays(holder: BrochurePageViewHolder) {
        holder.brochurePageView.removeOverlays()
        for (adapter in overlayAdapters) {
            holder.brochurePage
                    ?.let { adapter.recycleOverlaysForPage(it.pageNumber, holder.overlayPass) }
        }
    }

    /**
     * Unlike the holder overload, this passes no pass and removes no views; the view cleanup waits
     * for the next bind.
     */
    private fun recycleOverlays(pageNumber: Int) {
        for (adapter in overlayAdapters) {
            adapter.recycleOverlaysForPage(pageNumber)
        }
    }

    fun disableSinglePageMode() {
        singlePageEnabled = false
    }

    fun enableSinglePageMode() {
        singlePageEnabled = true
    }

    /**
     * For example, 5 pages with a provider give 7 rows: 0–4 are pages, 5 is the last page and 6 is
     * empty. Without a provider there are 6 rows.
     */
    override fun getItemCount(): Int = if (lastPageProvider != null) brochure.pages.size + 2 else brochure.pages.size + 1

    override fun getItemViewType(position: Int): Int {
        if (lastPageProvider != null) {
            return if (position in 0 until brochure.pages.size) {
                BROCHURE_PAGE
            } else if (position == brochure.pages.size) {
                LAST_PAGE
            } else {
                NEXT_BROCHURE
            }
        } else {
            return if (position in 0 until brochure.pages.size) {
                BROCHURE_PAGE
            } else {
                NEXT_BROCHURE
            }
        }
    }

    /**
     * Both the view type and the holder class must match; any other pairing binds nothing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == BROCHURE_PAGE && holder is BrochurePageViewHolder) {
            if (recentlyChangedItemsPositions.contains(position)) {
                recentlyChangedItemsPositions.remove(position)
                holder.brochurePageView.removeOverlays()
            }

            // The adapter position is passed as the page number.
            val overlays = getOverlaysForPage(holder.brochurePageView, position)


            holder.brochurePage = brochure.pages[position]
            holder.brochurePageView.addOverlays(overlays)
            holder.brochurePageView.onZoom(zoomFactor)
            val numberVisible = pageNumberIsVisible
            holder.brochurePageView.pageNumber = "${position + 1}/${brochure.pages.size}"
            // This pass is what onViewRecycled later hands back; -1 means the row has no overlays.
            holder.overlayPass = overlays.firstOrNull()?.pass ?: -1
            if (numberVisible) {
                holder.brochurePageView.revealPageNumber(false)
            } else {
                holder.brochurePageView.hidePageNumber(false)
            }
            // Every branch sets both margins because holders are reused. With 5 pages and a margin
            // of 16, position 0 gets left 16, position 4 gets right 16, and the others get 0. A
            // one-page brochure takes the first branch.
            if (position == 0 && leftAndRightMargin != 0) {
                holder.leftMargin = leftAndRightMargin
                holder.rightMargin = 0
            } else if (position == brochure.pages.size - 1 && leftAndRightMargin != 0) {
                holder.leftMargin = 0
                holder.rightMargin = leftAndRightMargin
            } else {
                holder.leftMargin = 0
                holder.rightMargin = 0
            }

        } else if (getItemViewType(position) == LAST_PAGE && holder is SimilarBrochuresLastPageViewHolder) {
            lastPageProvider?.bindViewHolder(holder)

        } else if (getItemViewType(position) == NEXT_BROCHURE && holder is EmptyScreenViewHolder) {
            holder.itemView.invalidate()

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            BROCHURE_PAGE -> {
                // The layout and width mode are fixed here for the holder's whole life.
                val isSingleBrochure = isSinglePageBrochure()
                val view = layoutInflater.inflate(
                        if (isSingleBrochure) R.layout.single_page_brochure_page else R.layout.brochure_page,
                        parent,
                        false
                )
                BrochurePageViewHolder(view,
                        isSingleBrochure,
                        imageLoader,
                        aspectRatio,
                        -1,
                        onBrochurePagesLoadListener)
            }
            LAST_PAGE -> {
                // getItemViewType returns LAST_PAGE only when the provider is non-null, so the
                // assertion holds.
                lastPageProvider!!.createViewHolder(parent)
            }
            else -> {
                val view = layoutInflater.inflate(R.layout.empty_layout, parent, false)
                EmptyScreenViewHolder(view)
            }
        }

    }

    /**
     * Each overlay adapter is notified once for every page row that is attached, whatever page
     * that row shows.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (holder is BrochurePageViewHolder) {
            for (adapter in overlayAdapters) {
                adapter.onViewAttachedToWindowForOverlay()
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is BrochurePageViewHolder) {
            recycleOverlays(holder)
        }
    }

    /**
     * Holds the trailing blank row and binds no data.
     */
    class EmptyScreenViewHolder(view: View) : RecyclerView.ViewHolder(view)

}
