/*
 * Presents a brochure in a RecyclerView: one item per page, then a slot after the pages, then one
 * more item unless multiPushData is present with no items. Page items get overlay views from every
 * registered PageOverlayManager in subscribers. The pass of the first overlay is kept on the
 * holder so releaseHolder can recycle those overlays when the holder is recycled. Item ranges
 * reported as changed are remembered, their overlays are dropped at once, and their page views are
 * cleared on the next bind. Spacing, page-number visibility, zoom and the next-brochure reference
 * are held here and applied while binding.
 */
package com.taltatia.zenrorix.quamebex.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.brochure.model.BrochureViewModel
import app.brochure.model.MultiPushData
import app.brochure.model.ViewMode
import app.databinding.ImageCardBinding2
import app.lastpage.LastPageVariant
import app.lastpage.isFullLastPageDisplay
import brochure.similar.SimilarBrochureFactory
import brochure.similar.SimilarBrochureViewHolder
import com.taltatia.zenrorix.R
import image.loader.ImageLoader
import brochure.BrochureReference

internal open class BrochureAdapter(
    val brochure: BrochureViewModel,
    val imageLoader: ImageLoader,
    private var pageNumberIsVisible: Boolean,
    val aspectRatio: Float = 3f / 4f,
    private val onBrochurePagesLoadListener: (pageNumber: Int, loadedQuality: ViewMode) -> Unit,
    val lastPageProvider: SimilarBrochureFactory,
    private val multiPushData: MultiPushData?,
    private val infiniteBrochureScrollOption: LastPageVariant = LastPageVariant.Control
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Extra margin put on the outer edge of the first and last page; 0 means none.
     */
    private var pageSpacing = 0
    /**
     * Only kept when the last-page variant is not a full last-page display; otherwise
     * setNextBrochure hands the reference to lastPageProvider and leaves this null.
     */
    private var nextBrochure: BrochureReference? = null
    /**
     * Read only by isSingleBrochureLayout, so it decides which page layout newly created page
     * holders inflate.
     */
    private var scrollPaused = false
    /**
     * Passed to every page view on bind; changing it does not rebind pages already shown.
     */
    private var zoomScale = 1f

    /**
     * Positions reported by onItemRangeChanged that have not been rebound yet; onBindViewHolder
     * removes each one as it clears that page view.
     */
    val changedPositions = mutableSetOf<Int>()
    /**
     * Overlay managers that supply overlay views per page; detachSubscribers resets and empties
     * it.
     */
    val subscribers = mutableSetOf<PageOverlayManager>()

    init {
        // Changed positions are remembered so their page views get cleared on the next bind
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // Also reached through notifyItemChanged without a payload, because the library's
            // payload variant falls back to this one. For example, notifyItemRangeChanged(3, 2)
            // records positions 3 and 4 and asks each subscriber to recycle overlays for pages 3
            // and 4. notifyDataSetChanged goes to onChanged instead, so it records nothing here.
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                changedPositions.addAll(positionStart until positionStart + itemCount)
                (positionStart until positionStart + itemCount).forEach { position ->
                    notifyPageChanged(position)
                }
            }
        })
    }

    /**
     * Calls bindPage on each subscriber in the set's insertion order and concatenates the results,
     * so the first element comes from the earliest subscriber that returned anything; with no
     * subscribers the list is empty.
     */
    private fun collectPageItems(parent: ViewGroup, page: Int): List<PageViewHolder> {
        val overlayItems = arrayListOf<PageViewHolder>()
        subscribers.forEach { subscriber -> overlayItems += subscriber.bindPage(parent, page) }
        return overlayItems
    }

    private fun notifyPageChanged(page: Int) {
        subscribers.forEach { subscriber ->
            subscriber.recycleOverlaysForPage(page)
        }
    }

    /**
     * Clears the page view, then asks each subscriber to recycle the overlays for the holder's
     * page number and the pass stored at bind time; a holder that never got a page is only
     * cleared.
     */
    private fun releaseHolder(holder: BrochurePageViewHolder) {
        holder.pageView.clearPage()
        subscribers.forEach { subscriber ->
            holder.brochurePage?.let { page ->
                subscriber.recycleOverlaysForPage(page.pageNumber, holder.overlayPass)
            }
        }
    }

    fun pauseScrolling() {
        scrollPaused = false
    }

    fun resumeScrolling() {
        scrollPaused = true
    }

    /**
     * Page count plus one slot after the pages, plus one more unless multiPushData exists and has
     * no items; for example, 10 pages with null multiPushData give 12 items, and 10 pages with an
     * empty multiPushData give 11.
     */
    override fun getItemCount() = brochure.pages.size.plus(1)
        .plus(if (multiPushData != null && !multiPushData.hasItems) 0 else 1)

    override fun getItemViewType(position: Int) = InfiniteScrollItemTypeResolver.resolveViewType(
        position = position,
        brochurePagesSize = brochure.pages.size,
        infiniteBrochureScrollOption = infiniteBrochureScrollOption,
    )

    /**
     * True for a one-page brochure or whenever scrollPaused is set; it is read only in
     * onCreateViewHolder, so holders already created keep their layout.
     */
    protected fun isSingleBrochureLayout() = brochure.pages.size == 1 || scrollPaused

    /**
     * Each branch needs both the view type and the matching holder class; when the holder is of
     * another class, such as the EmptyPageViewHolder that onCreateViewHolder returns for types 3
     * to 5, that branch is skipped.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 0 && holder is BrochurePageViewHolder) {
            // the page at this position changed since it was last bound, so the page view is cleared first
            if (changedPositions.contains(position)) {
                changedPositions.remove(position)
                holder.pageView.clearPage()
            }
            // Uses the adapter position as the page index for the overlay managers.
            val overlayItems = collectPageItems(holder.pageView, position)
            // Set before brochurePage: this setter reports at once if the reused page view has
            // already finished loading, and the brochurePage setter then binds the new page.
            holder.onPageLoadListener = onBrochurePagesLoadListener
            holder.brochurePage = brochure.pages[position]
            holder.pageView.setOverlayItems(overlayItems)
            holder.pageView.setZoomScale(zoomScale)
            // For position 0 of 12 pages this shows "1/12" and tags the view "pageNumber1".
            holder.pageView.setPageNumber("${position + 1}/${brochure.pages.size}")
            holder.pageView.tag = "pageNumber${position + 1}"
            // Remembered so releaseHolder recycles the same pass; -1 when no subscriber supplied
            // overlays.
            holder.overlayPass = overlayItems.firstOrNull()?.pass ?: -1
            if (pageNumberIsVisible) {
                holder.pageView.showPageNumber(animate = false)
            } else {
                holder.pageView.hidePageNumber(animate = false)
            }
            // Runs last; setMargins rebinds the page and writes the margins to the item's layout
            // params.
            applyMargins(holder, position)
        } else if (getItemViewType(position) == 1 && holder is SimilarBrochureViewHolder) {
            lastPageProvider.bindViewHolder(holder)
        } else if (getItemViewType(position) == 2 && holder is EmptyPageViewHolder) {
            holder.itemView.invalidate()
        } else if (getItemViewType(position) == 3 && holder is NextBrochureViewHolder) {
            holder.bind(nextBrochure)
        } else if (getItemViewType(position) == 4 && holder is InfiniteScrollVariantCViewHolder) {
            // Attaches this holder's scroll listener; onViewRecycled detaches it again.
            holder.start()
        } else if (getItemViewType(position) == 5 && holder is InfiniteScrollVariantDViewHolder) {
            holder.start()
        }
    }

    /**
     * Types 0 and 1 build their own holders; every other type, 2 through 5, inflates item_empty
     * into an EmptyPageViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                // Evaluated at creation, so the chosen layout and the isSingleBrochure flag stay
                // with the holder for as long as the RecyclerView reuses it.
                val isSingleBrochureLayout = isSingleBrochureLayout()
                val pageView = layoutInflater.inflate(
                    if (isSingleBrochureLayout) {
                        R.layout.item_brochure_page_single
                    } else {
                        R.layout.item_brochure_page
                    },
                    parent,
                    false
                )
                BrochurePageViewHolder(
                    itemView = pageView,
                    isSingleBrochure = isSingleBrochureLayout,
                    imageLoader = imageLoader,
                    aspectRatio = aspectRatio
                )
            }

            1 -> {
                lastPageProvider.createViewHolder(parent)
            }

            2 -> {
                val view = layoutInflater.inflate(R.layout.item_empty, parent, false)
                EmptyPageViewHolder(view)
            }

            else -> {
                val view = layoutInflater.inflate(R.layout.item_empty, parent, false)
                EmptyPageViewHolder(view)
            }
        }
    }

    /**
     * Any page holder becoming visible makes each subscriber refresh all its attached holders;
     * other item types are ignored.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (holder is BrochurePageViewHolder) {
            subscribers.forEach { subscriber -> subscriber.refreshAttachedHolders() }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is BrochurePageViewHolder -> {
                releaseHolder(holder)
                // Dropped so that a page load finishing after recycling reaches no listener.
                holder.onPageLoadListener = null
            }
            is SimilarBrochureViewHolder -> {
                holder.unbind()
            }
            is InfiniteScrollVariantCViewHolder -> {
                holder.stop()
            }
            is InfiniteScrollVariantDViewHolder -> {
                holder.stop()
            }
        }
    }

    /**
     * Resets each subscriber before forgetting it; afterwards, bound pages get empty overlay lists
     * and overlayPass -1.
     */
    fun detachSubscribers() {
        subscribers.forEach { subscriber -> subscriber.reset() }
        subscribers.clear()
    }

    fun getPageSpacing() = pageSpacing

    fun getNextBrochure() = nextBrochure

    fun setPageSpacing(pageSpacing: Int) {
        this.pageSpacing = pageSpacing
        // Only the first and last page carry spacing, so only those two are rebound; these calls
        // pass through the observer in init, which marks both positions for clearing. With one
        // page, both calls target position 0.
        notifyItemChanged(0)
        notifyItemChanged(brochure.pages.size - 1)
    }

    /**
     * Margin order is left, top, right, bottom, as passed to setMargins. With pageSpacing 16 and 5
     * pages, position 0 gets [16,0,0,0], position 4 gets [0,0,16,0] and the rest get zeros; a
     * single page only matches the first case, so it gets only the left margin.
     */
    protected open fun applyMargins(holder: BrochurePageViewHolder, position: Int) {
        val margins = when (position) {
            0 -> when (pageSpacing) {
                0 -> intArrayOf(0, 0, 0, 0)
                else -> intArrayOf(pageSpacing, 0, 0, 0)
            }
            brochure.pages.size - 1 -> when (pageSpacing) {
                0 -> intArrayOf(0, 0, 0, 0)
                else -> intArrayOf(0, 0, pageSpacing, 0)
            }
            else -> intArrayOf(0, 0, 0, 0)
        }
        holder.setMargins(margins)
    }

    /**
     * In a full last-page variant, a non-null reference goes to lastPageProvider and the adapter
     * keeps null; otherwise it is stored as given. The whole list is refreshed only when the
     * stored value changes under equals; for example, in full last-page mode with null stored,
     * passing a reference stores null again and triggers no refresh.
     */
    fun setNextBrochure(nextBrochure: BrochureReference?) {
        val old = this.nextBrochure
        if (infiniteBrochureScrollOption.isFullLastPageDisplay() && nextBrochure != null) {
            this.nextBrochure = null
            lastPageProvider.setNextBrochure(nextBrochure)
        } else {
            this.nextBrochure = nextBrochure
        }
        if (old != this.nextBrochure) {
            notifyDataSetChanged()
        }
    }

    /**
     * Stored only; pages pick it up on their next bind.
     */
    fun setPageNumberVisible(visibility: Boolean) {
        pageNumberIsVisible = visibility
    }

    /**
     * Like page-number visibility, this takes effect on the next bind.
     */
    fun setZoomScale(zoomScale: Float) {
        this.zoomScale = zoomScale
    }

    /**
     * Has no behaviour of its own and serves every view type except 0 and 1.
     */
    internal class EmptyPageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class NextBrochureViewHolder(
        private val binding: ImageCardBinding2
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * A null reference sets both the text and the image to null.
         */
        fun bind(nextBrochure: BrochureReference?) = with(binding) {
            text1.text = nextBrochure?.url
            image.image = nextBrochure?.publisherLogo
        }
    }

    /**
     * Forwards scroll offsets of the given RecyclerView to the top chevron layout.
     */
    inner class InfiniteScrollVariantCListener(
        private val infiniteScrollVariantCView: TopChevronLayout,
        private val recyclerView: RecyclerView,
    ) : RecyclerView.OnScrollListener() {

        /**
         * Removing first keeps a repeated attach from registering the same listener twice.
         */
        fun attach() {
            recyclerView.removeOnScrollListener(this)
            recyclerView.addOnScrollListener(this)
        }

        fun detach() {
            recyclerView.removeOnScrollListener(this)
        }

        /**
         * Chevron visibility is recomputed only once scrolling has come to rest.
         */
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE)
                infiniteScrollVariantCView.updateChevronVisibility()
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            infiniteScrollVariantCView.onScrollChanged(dy, recyclerView)
        }
    }

    inner class InfiniteScrollVariantCViewHolder(
        view: TopChevronLayout,
        parent: RecyclerView
    ) : RecyclerView.ViewHolder(view) {
        /**
         * One listener per holder, tied to the RecyclerView given at creation; start on bind adds
         * it and stop on recycle removes it.
         */
        private val listener = InfiniteScrollVariantCListener(view, parent)

        fun start() {
            listener.attach()
        }

        fun stop() {
            listener.detach()
        }
    }

    inner class InfiniteScrollVariantDListener(
        private val infiniteScrollVariantDView: BottomChevronLayout,
        private val recyclerView: RecyclerView,
    ) : RecyclerView.OnScrollListener() {

        fun attach() {
            recyclerView.removeOnScrollListener(this)
            recyclerView.addOnScrollListener(this)
        }

        fun detach() {
            recyclerView.removeOnScrollListener(this)
        }

        /**
         * Unlike variant C, this recomputes chevron visibility on every scroll-state change, not
         * only when idle.
         */
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            infiniteScrollVariantDView.updateChevronVisibility()
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            infiniteScrollVariantDView.onScrollChanged(dy, recyclerView)
        }
    }

    /**
     * Same lifecycle as the variant C holder, driving the bottom chevron layout.
     */
    inner class InfiniteScrollVariantDViewHolder(
        view: BottomChevronLayout,
        parent: RecyclerView
    ) : RecyclerView.ViewHolder(view) {
        private val listener = InfiniteScrollVariantDListener(view, parent)

        fun start() {
            listener.attach()
        }

        fun stop() {
            listener.detach()
        }
    }

    companion object
}
