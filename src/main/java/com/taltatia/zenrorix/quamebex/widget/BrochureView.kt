/*
 * Abstract FrameLayout that shows brochure pages in a RecyclerView placed inside a
 * subclass-supplied base layout, with pinch and double-tap zoom from a GestureController layered
 * over it. Setting brochureData rebuilds the adapter through the subclass's createPagesAdapter and
 * passes it the stored next-brochure reference. Zoom changes reported by the controller wait 500
 * ms on the view's handler before reaching the adapter, each attached page view and the zoom
 * listeners. onFinishInflate must run before use, because it configures the controller, builds the
 * view hierarchy and registers the three scroll listeners; onDetachedFromWindow drops pending
 * posts, adapter subscribers and zoom listeners.
 */
package com.taltatia.zenrorix.quamebex.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.taltatia.zenrorix.R
import app.language4.FeatureFlags
import image.loader.ImageLoader
import kotlin.math.max
import kotlin.math.min
import app.lastpage.LastPageVariant
import app.logging.Logger
import app.brochure.model.BrochureViewModel
import app.brochure.model.MultiPushData
import app.brochure.model.ViewMode
import brochure.BrochureReference
import brochure.scroll.PageTurnDispatcher
import brochure.scroll.SnapScrollListener
import brochure.scroll.TargetPageScroller
import brochure.similar.SimilarBrochureFactory
import app.codec.setSupportsChangeAnimations
import com.alexvasilkov.gestures.GestureController
import com.alexvasilkov.gestures.State

abstract class BrochureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    internal var pagesAdapter: BrochureAdapter? = null
    /**
     * Every assignment replaces the adapter, even one that repeats the current value; null leaves
     * the RecyclerView with no adapter.
     */
    var brochureData: BrochureViewData? = null
        set(value) {
            field = value
            updatePagesAdapter()
        }
    /**
     * Has no backing field, so it reads 0 and drops writes while no adapter exists;
     * updatePagesAdapter does not reapply a spacing to a newly created adapter.
     */
    var margin: Int
        /**
         * @return margin between pages
         */
        get() = (pagesAdapter?.getPageSpacing()) ?: 0
        /**
         * sets the margin between pages
         *
         * @param margin margin between pages
         */
        set(margin) {
            pagesAdapter?.setPageSpacing(margin)
        }
    internal var imageLoader: ImageLoader? = null
    var isPageByPageTurningEnabled: Boolean = false
        protected set
    internal var lastPageProvider: SimilarBrochureFactory? = null
    private var pendingZoomRunnable: Runnable? = null
    protected abstract val baseLayout: FrameLayout
    abstract val recyclerView: RecyclerView
    /**
     * Mirrored as a string into a view tag under key_brochure_view_initialized; scrollToPageNumber
     * sets it false until its scroll completes.
     */
    var initialized: Boolean = true
        set(value) {
            field = value
            setTag(R.id.key_brochure_view_initialized, value.toString())
        }
    abstract fun scrollToOffset(offset: Int, animate: Boolean)
    /**
     * Zero when there is no data, no brochure or no page list.
     */
    private val pageCount: Int
        get() = brochureData?.brochure?.pages?.size ?: 0
    abstract val scrollExtent: Int

    /**
     * use [firstVisibleItemPosition] to get truly first view item, including incomplete / out of visible region
     */
    val firstVisiblePage: Int
        get() {
            val manager = recyclerView.layoutManager as LinearLayoutManager
            val position = firstVisibleItemPosition
            val rect = Rect()
            manager.findViewByPosition(position)?.getGlobalVisibleRect(rect)
            // A negative pageOffset means the first item is treated as not really on screen, so
            // the next position is used; for example position 3 with offset -1 gives 4. When the
            // view is not visible, position is NO_POSITION, no view is found and the rect stays
            // empty.
            return if (pageOffset(rect) < 0) position + 1 else position
        }

    val firstVisibleItemPosition: Int
        get() = recyclerView.firstVisibleItemPosition()
    open val currentPagePosition: Int
        get() = recyclerView.firstVisibleItemPosition()
    abstract val lastVisiblePage: Int

    abstract fun pageOffset(rect: Rect): Int

    /**
     * @return the currently set scale
     */
    val zoomFactor: Float
        get() = this.controller.state.zoom

    fun zoomTo(zoomFactor: Float, pivotX: Float = 0.5f, pivotY: Float = 0.5f) {
        // Exact float comparison made before clamping: a request equal to the current zoom does
        // nothing.
        if (this.zoomFactor == zoomFactor) {
            return
        }
        // Clamped to the 1..3 range, so 5f becomes 3f and 0.5f becomes 1f.
        val newZoom = max(min(zoomFactor, MAXIMUM_ZOOM_SCALE), MINIMUM_ZOOM_SCALE)

        // The pivot is a fraction of the view's size, so 0.5/0.5 zooms around the centre; the
        // animated state reaches applyZoom through the listener registered in
        // initializeZoomController.
        val transform = controller.state.copy()
        transform.zoomTo(newZoom, pivotX * width, pivotY * height)
        this.controller.animateStateTo(transform)
    }

    abstract val controller: GestureController
    internal var nextBrochure: BrochureReference? = null
        set(nextBrochure) {
            field = nextBrochure
            this.pagesAdapter?.setNextBrochure(nextBrochure)
        }
    /**
     * The setter casts the layout manager to PageLayoutManager, so a subclass must install one
     * before this is set.
     */
    var scrollEnabled: Boolean = true
        set(scrollEnabled) {
            field = scrollEnabled
            (this.recyclerView.layoutManager as PageLayoutManager).setScrollingEnabled(scrollEnabled)
        }

    /**
     * Never reassigned in this class, so showPageNumber always passes true to the adapter.
     */
    private var pageNumberVisible: Boolean = true
    var aspectRatio: Float = 0.75f

    protected abstract val hidePageNumberDelayMs: Long
    protected abstract val revealPageNumberWhenZoomed: Boolean
    protected abstract val immediateDispatchScroll: Boolean

    /**
     * Lazy so that the subclass's abstract values are read on first use, not during the base
     * constructor while the subclass is not yet initialized.
     */
    private val pageNumberRevealScrollListener: ControlsAutoHideListener by lazy(LazyThreadSafetyMode.NONE) {
        ControlsAutoHideListener(this, hidePageNumberDelayMs, revealPageNumberWhenZoomed)
    }
    /**
     * Lazy for the same reason, since the factory method is abstract.
     */
    private val snapToLastPageScrollListener: SnapScrollListener by lazy {
        createSnapToLastPageScrollListener()
    }

    private val dispatchPageChangeScrollListener: PageTurnDispatcher by lazy {
        PageTurnDispatcher(this, immediateDispatchScroll)
    }
    /**
     * Iterated directly inside the adapter's quality callback, while zoom listeners use
     * synchronized add and remove and are copied before notification.
     */
    private val pageQualityListeners: MutableSet<PageQualityListener> = mutableSetOf()
    private val zoomFactorListeners: MutableSet<ZoomListener> = mutableSetOf()
    protected val snapHelper: PagerSnapHelper = PagerSnapHelper()

    fun scrollToPage(
        pageNumber: Int, animate: Boolean, scrollFinishedListener: ((Int) -> Unit)?
    ) {
        // Page-turn dispatch is switched off while the scroller runs, then switched back on and
        // triggered once the scroll reports completion.
        this.dispatchPageChangeScrollListener.setEnabled(false)
        createPageScroller(pageNumber, animate) {
            this.dispatchPageChangeScrollListener.setEnabled(true)
            this.dispatchPageChangeScrollListener.dispatchPageTurn()
            scrollFinishedListener?.invoke(it)
        }
    }

    open fun hidePageNumber(animate: Boolean) {
        // The adapter flag covers pages bound later, while the loop updates page views that are
        // already attached.
        this.pagesAdapter?.setPageNumberVisible(false)
        (0 until recyclerView.childCount)
            .map { recyclerView.findContainingViewHolder(recyclerView.getChildAt(it)) }
            .filterIsInstance(BrochurePageViewHolder::class.java)
            .forEach { it.pageView.hidePageNumber(animate) }

    }

    fun scrollToPageNumber(pageNumber: Int, scrollFinishedListener: (Int) -> Unit) {
        // Marks the view uninitialized until the jump ends; unlike scrollToPage it does not
        // disable the dispatcher first, and on completion it dispatches through
        // scrollToFirstVisiblePage, which retries until a page is laid out.
        this.initialized = false
        createPageScroller(pageNumber, false) { offset ->
            initialized = true
            scrollFinishedListener(offset)
            pageNumberRevealScrollListener.scheduleReveal()
            dispatchPageChangeScrollListener.setEnabled(true)
            scrollToFirstVisiblePage()
            if(FeatureFlags.isVoiceOverAccessibilityEnabled) {
                // Set only when the flag is on; with no brochure data the publisher name appears
                // as null in the string.
                contentDescription = "\"${brochureData?.brochure?.publisherName}\" in Brochure viewer"
            }

        }
    }


    private fun applyZoom(zoom: Float) {
        Logger.log("Zoomed to $zoom")
        pagesAdapter?.setZoomScale(zoom)
        (0 until recyclerView.childCount)
            .map { recyclerView.findContainingViewHolder(recyclerView.getChildAt(it)) }
            .filterIsInstance(BrochurePageViewHolder::class.java)
            .forEach { it.pageView.setZoomScale(zoom) }

        // The horizontal scrollbar appears only at exactly 1x zoom.
        this.recyclerView.isHorizontalScrollBarEnabled = zoom == MINIMUM_ZOOM_SCALE
        notifyZoomFactorListeners(zoom)
    }

    protected fun scheduleZoom(zoom: Float) {
        // Removing the previous runnable means only the last of several changes within 500 ms is
        // applied; with no handler, because the view is not attached, nothing is posted and that
        // zoom is lost.
        this.pendingZoomRunnable?.let { handler?.removeCallbacks(it) }
        val runnable = Runnable { applyZoom(zoom) }
        this.handler?.postDelayed(runnable, ZOOM_DELAY_MILLIS.toLong())
        this.pendingZoomRunnable = runnable
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setSaveEnabled(false)
        // Controller limits and its state listener are set before the views are added.
        initializeZoomController()

        this.addView(baseLayout)
        baseLayout.addView(recyclerView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT))
        recyclerView.id = R.id.bt_brochureview_recycler
        recyclerView.setSupportsChangeAnimations(false)


        recyclerView.addOnScrollListener(pageNumberRevealScrollListener)
        recyclerView.addOnScrollListener(dispatchPageChangeScrollListener)
        // The snap listener receives this view before it is registered.
        snapToLastPageScrollListener.brochureView = this
        recyclerView.addOnScrollListener(snapToLastPageScrollListener)
    }

    protected abstract fun createPageScroller(
        targetPage: Int,
        animated: Boolean,
        scrollFinishedListener: (Int) -> Unit
    ): TargetPageScroller

    fun notifyPagesChanged() {
        pagesAdapter?.notifyDataSetChanged()
    }

    fun refreshPage(pageNumber: Int, withAnimation: Boolean = false) {
        // The change-animation setting persists for later updates too; pageNumber is used directly
        // as the adapter position, and nothing happens if the adapter is not a BrochureAdapter.
        recyclerView.setSupportsChangeAnimations(withAnimation)
        (recyclerView.adapter as? BrochureAdapter)?.notifyItemChanged(pageNumber)
    }


    fun removePageChangeListener(pageChangeListener: PageChangeListener) {
        dispatchPageChangeScrollListener.removeListener(pageChangeListener)
    }

    fun addPageChangeListener(pageChangeListener: PageChangeListener) {
        dispatchPageChangeScrollListener.addListener(pageChangeListener)
    }

    fun removePageQualityListener(listener: PageQualityListener) {
        pageQualityListeners.remove(listener)
    }

    fun addPageQualityListener(listener: PageQualityListener) {
        pageQualityListeners.add(listener)
    }

    fun removeZoomListener(listener: ZoomListener) {
        // Synchronized on the set itself; notifyZoomFactorListeners iterates a toList copy, so a
        // listener can remove itself during its callback.
        synchronized(zoomFactorListeners) {
            zoomFactorListeners.remove(listener)
        }
    }

    fun addZoomListener(listener: ZoomListener) {
        synchronized(zoomFactorListeners) {
            zoomFactorListeners.add(listener)
        }
    }

    fun addOverlayAdapter(overlayAdapter: PageOverlayManager) {
        // Does nothing while no adapter exists, and subscribers added here are not moved to an
        // adapter that updatePagesAdapter creates later.
        pagesAdapter?.let {
            pagesAdapter?.subscribers?.add(overlayAdapter)
        }
    }

    fun removeOverlayAdapter(overlayAdapter: PageOverlayManager) {
        pagesAdapter?.let {
            pagesAdapter?.subscribers?.remove(overlayAdapter)
        }
    }

    fun areVisiblePagesLoaded(): Boolean {
        // Positions without a bound BrochurePageViewHolder are skipped, so an empty range or a
        // range with no holders yields true.
        return (firstVisiblePage..lastVisiblePage)
            .asSequence()
            .map { recyclerView.findViewHolderForLayoutPosition(it) }
            .filterIsInstance(BrochurePageViewHolder::class.java)
            .all {
                it.pageView.isLoaded()
            }
    }


    open fun showPageNumber(animate: Boolean) {
        this.pagesAdapter?.setPageNumberVisible(pageNumberVisible)

        (0 until recyclerView.childCount)
            .map { recyclerView.findContainingViewHolder(recyclerView.getChildAt(it)) }
            .filterIsInstance(BrochurePageViewHolder::class.java)
            .forEach { it.pageView.showPageNumber(animate) }
    }

    fun scrollToPosition(currentPage: Int, animated: Boolean) {
        if(animated) {
            recyclerView.smoothScrollToPosition(currentPage)
        } else {
            recyclerView.scrollToPosition(currentPage)
        }
    }

    fun scrollToLastPage() {
        // pageCount is one past the last page index, so this targets the position right after the
        // brochure pages; with no pages it is 0.
        recyclerView.scrollToPosition(pageCount)
    }


    /**
     * Dispatches the current page once a page is laid out, otherwise retries after 100 ms.
     */
    private fun scrollToFirstVisiblePage() {
        // Retries continue while data is set and the view is either not VISIBLE or fully shown;
        // they stop if the data is cleared or if the view is VISIBLE while an ancestor hides it.
        if (firstVisiblePage >= 0) {
            this.dispatchPageChangeScrollListener.dispatchPageTurn()
        } else if (brochureData != null && (visibility != View.VISIBLE || isShown)) {
            handler?.postDelayed({ scrollToFirstVisiblePage() }, 100)
        }
    }

    private fun initializeZoomController() {
        val configuration = this.controller.settings
        configuration.setMinZoom(MINIMUM_ZOOM_SCALE)
        configuration.setMaxZoom(MAXIMUM_ZOOM_SCALE)
        configuration.setDoubleTapZoom(DOUBLE_TAP_ZOOM_SCALE)
        // Panning starts disabled, and the state listener enables it whenever zoom is not exactly
        // 1.
        configuration.setPanEnabled(false)

        this.controller.addOnStateChangeListener(object : GestureController.OnStateChangeListener {
            // Starts at the zoom in effect when the listener is registered.
            private var previousZoom = controller.state.zoom

            override fun onStateReset(oldState: State, newState: State) {
            }

            override fun onStateChanged(state: State) {
                val zoom = state.zoom
                val configuration = this@BrochureView.controller.settings
                configuration.setPanEnabled(zoom != 1f)

                // Only zooms of at least 1 that differ from the last scheduled value are
                // scheduled; for example 1 to 1.5 schedules 1.5, and a repeated 1.5 does nothing.
                if (previousZoom != zoom && zoom >= 1.0f) {
                    scheduleZoom(zoom)
                    previousZoom = zoom
                }
            }
        })
    }

    override fun onDetachedFromWindow() {
        // Drops pending posts such as a scheduled zoom and the scrollToFirstVisiblePage retry.
        handler?.removeCallbacksAndMessages(null)
        pagesAdapter?.detachSubscribers()
        this.lastPageProvider?.cancelScope()

        zoomFactorListeners.clear()
        super.onDetachedFromWindow()
    }

    open fun allowsPageTurn(): Boolean {
        return true
    }

    override fun requestDisallowInterceptTouchEvent(disallow: Boolean) {
        // Intentionally ignores the request
    }

    open fun allowsZoom(): Boolean {
        return true
    }

    fun resetPageTurning() {
        // Detaching the snap helper ends page-by-page snapping; nothing in this class attaches it
        // again.
        isPageByPageTurningEnabled = false
        snapHelper.attachToRecyclerView(null)
    }

    fun releasePagesAdapter() {
        this.pagesAdapter?.pauseScrolling()
    }

    abstract fun pauseLoading()

    abstract fun resumeLoading()

    private fun notifyZoomFactorListeners(zoom: Float) {
        // Iterates a copy, so listeners may add or remove listeners while being notified.
        zoomFactorListeners.toList().forEach { it.onZoomChanged(zoom) }
    }

    internal abstract fun createPagesAdapter(
        brochureData: BrochureViewData,
        pageNumberIsVisible: Boolean,
        onBrochurePagesLoadListener: (Int, ViewMode) -> Unit
    ): BrochureAdapter


    protected open fun updatePagesAdapter() {
        // A new adapter is created on each call, and null data produces a null adapter; quality
        // callbacks go to whatever listeners are in the set when they fire.
        this.pagesAdapter = brochureData?.let {
            createPagesAdapter(it, pageNumberVisible, { pagePosition, viewMode ->
                for (listener in pageQualityListeners) {
                    listener.onPageQualityChanged(pagePosition, viewMode)
                }
            })
        }
        this.recyclerView.setAdapter(pagesAdapter)
        // Needed because createPagesAdapter is not given the next-brochure reference held on this
        // view.
        this.pagesAdapter?.setNextBrochure(nextBrochure)
    }

    protected abstract fun createSnapToLastPageScrollListener(): SnapScrollListener

    data class BrochureViewData(
        val brochure: BrochureViewModel,
        val multiPushData: MultiPushData?,
        val infiniteScrollAbTestOption: LastPageVariant
    )

    interface ScrollFinishedListener {
        fun onScrollFinished()
    }

    interface ZoomListener {
        fun onZoomChanged(zoomFactor: Float)
    }

    interface PageQualityListener {
        fun onPageQualityChanged(page: Int, quality: ViewMode)
    }

    interface PageChangeListener {
        fun onPageVisibilityChanged(firstVisiblePage: Int, lastVisiblePage: Int, currentPage: Int)
    }

    companion object {
        /**
         * Shared bounds: zoomTo clamps to them, the controller settings use them, and applyZoom
         * compares against the minimum for the scrollbar.
         */
        private val MINIMUM_ZOOM_SCALE = 1f
        private val MAXIMUM_ZOOM_SCALE = 3f
        private val DOUBLE_TAP_ZOOM_SCALE = 2f
        /**
         * Wait before a controller zoom change is applied, restarted by each new change.
         */
        private val ZOOM_DELAY_MILLIS = 500
    }

}
