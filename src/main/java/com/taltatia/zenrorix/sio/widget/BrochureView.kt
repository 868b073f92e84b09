/*
 * Hosts a horizontal RecyclerView of brochure pages inside a gesture layout, so pinch and
 * double-tap zoom scale the whole page list at once. Assigning brochure builds a
 * BrochurePagesAdapter, and assigning imageLoader swaps in that loader's scroll listener. Zoom
 * changes from the gesture controller are debounced in publishZoomFactor, and only then does
 * onZoom push the factor to the adapter, the attached page views and the zoom listeners. Page
 * changes are reported by a dispatching scroll listener; goToPage turns it off while
 * BrochurePageScroller runs and fires it once when scrolling ends. The initialized flag is cleared
 * while initialScrollToPage scrolls, and while it is false onInterceptTouchEvent swallows every
 * touch.
 */
package com.taltatia.zenrorix.sio.widget

import android.content.Context
import android.graphics.Matrix
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper

import com.alexvasilkov.gestures.GestureController
import com.alexvasilkov.gestures.State
import com.alexvasilkov.gestures.views.GestureFrameLayout
import com.taltatia.common.log.Hipster
import com.taltatia.images.ImageLoader
import com.taltatia.zenrorix.sio.last_page.LastPageProvider
import com.taltatia.zenrorix.sio.model.BrochureViewModel
import com.taltatia.zenrorix.sio.model.Quality
import com.taltatia.zenrorix.sio.widget.scrolling.BrochurePageScroller
import com.taltatia.zenrorix.sio.widget.scrolling.DispatchBrochurePageChangeScrollListener
import com.taltatia.zenrorix.sio.widget.scrolling.SnapToLastPageScrollListener
import app.codec.setSupportsChangeAnimations

import fr.taltatia.android.R

import kotlin.math.max
import kotlin.math.min

class BrochureView : GestureFrameLayout, PageNumberContainer {

    companion object {
        /**
         * Wait after the initial scroll ends before the load listener runs; a newer request inside
         * this window cancels the older one.
         */
        const val INITIALIZATION_FINISHED_DEBOUNCE_TIME = 50L
        /**
         * Zoom is published only once the gesture state has not changed for this long; each change
         * restarts the wait.
         */
        const val ZOOM_FACTOR_DEBOUNCE_TIME = 500L
    }

    private val pageNumberRevealScrollListener = PageNumberRevealScrollListener(this)

    private val snapToLastPageSrollListener = SnapToLastPageScrollListener()

    /**
     * Fed by the adapter's page-load callback and by initialScrollToPage; being a set, a listener
     * registered twice is notified once.
     */
    private val brochurePagesLoadListeners = mutableSetOf<OnBrochurePagesLoadListener>()

    /**
     * Changed under a lock on the set, and dispatchZoomChange iterates over a copy, so a listener
     * may remove itself from inside onZoom.
     */
    private val zoomListeners = mutableSetOf<OnZoomListener>()

    private val pageNumberHideZoomListener = PageNumberHideZoomListener(this)

    val recyclerView: RecyclerView

    private val dispatchBrochurePageChangeScrollListener: DispatchBrochurePageChangeScrollListener

    /**
     * Debounced and deferred work is posted here, so it always runs on the UI thread whatever
     * thread asked for it.
     */
    private val mainThreadHandler = Handler(Looper.getMainLooper())

    /**
     * Attached to the RecyclerView only while page-by-page turning is enabled.
     */
    private val snapHelper = PagerSnapHelper()

    private var pagesAdapter: BrochurePagesAdapter? = null

    private var imageLoaderScrollListener: RecyclerView.OnScrollListener? = null

    /**
     * Each field keeps the last posted runnable so that a newer request can cancel it before it
     * runs.
     */
    private var initializationPendingCallback: Runnable? = null
    private var zoomFactorPublisher: Runnable? = null

    /**
     * A copy of the latest ACTION_DOWN, replayed when a second finger lands; a copy is needed
     * because the framework reuses the event object, and it is recycled when replaced or on
     * ACTION_UP.
     */
    private var lastDownEvent: MotionEvent? = null

    var isPageByPageTurningEnabled = false
        private set

    /**
     * Set to false only while the scroller started by initialScrollToPage is running.
     */
    var initialized = true

    /**
     * When the new value is non-null, resetAdapter dereferences imageLoader with !!, so
     * imageLoader has to be set before brochure.
     */
    var brochure: BrochureViewModel? = null
        set(value) {
            field = value
            resetAdapter()
        }

    /**
     * Setting it removes the previous loader's scroll listener before the new one is added.
     */
    var imageLoader: ImageLoader? = null
        set(value) {
            field = value
            resetImageLoaderScrollListener()
        }

    /**
     * Relies on the constructors having installed a PageLayoutManager; any other layout manager
     * makes the cast throw.
     */
    var isScrollEnabled: Boolean = true
        set(value) {
            field = value
            (recyclerView.layoutManager as PageLayoutManager).isScrollEnabled = value
        }

    /**
     * aspectRatio and pageNumberIsVisible are read when the adapter is built, so later changes
     * take effect only when brochure is assigned again; revealPageNumber also reads
     * pageNumberIsVisible.
     */
    var aspectRatio: Float = 3f / 4f

    var pageNumberIsVisible: Boolean = true

    /**
     * The provider is stored with in-variance so that providers for a supertype of RecyclerView.ViewHolder
     * can be set. The getter's cast changes only the static type argument.
     */
    private var lastPageProvider: LastPageProvider<in RecyclerView.ViewHolder>? = null


    /**
     * Debounces the end of the initial scroll. For example, two calls 20 ms apart leave only the
     * second, which runs 50 ms after it, and it reports only if initialized is still true at that
     * moment.
     */
    private fun delayBrochureLoadedNotification(offsetX: Int, listener: (Int, Int, Int) -> Unit) {
        initializationPendingCallback?.let {
            mainThreadHandler.removeCallbacks(it)
        }
        val callback = object : Runnable {
            override fun run() {
                if (initialized) {
                    listener(offsetX, firstVisiblePage, lastVisiblePage)
                    pageNumberRevealScrollListener.initialPostHidePageNumber()
                    dispatchBrochurePageChangeScrollListener.dispatchBrochurePageChange()
                }
            }
        }
        initializationPendingCallback = callback
        mainThreadHandler.postDelayed(callback, INITIALIZATION_FINISHED_DEBOUNCE_TIME)
    }

    /**
     * Iterates a copy, so listeners added or removed during dispatch do not disturb the loop.
     */
    private fun dispatchZoomChange(zoomFactor: Float) {
        zoomListeners.toList().forEach {
            it.onZoom(zoomFactor)
        }
    }

    /**
     * Applies a settled zoom factor: stores it on the adapter for holders bound later, updates the
     * holders already attached, and shows the horizontal scroll bar only at exactly 1f; for
     * example 2f hides it.
     */
    private fun onZoom(zoomFactor: Float) {
        Hipster.d("Zoomed to $zoomFactor")

        pagesAdapter?.zoomFactor = zoomFactor

        val attachedViewHolders = (
                0 until recyclerView.childCount)
                    .map {
                        recyclerView.findContainingViewHolder(recyclerView.getChildAt(it))
                    }
                    .filterIsInstance<BrochurePageViewHolder>()

        attachedViewHolders.forEach { viewHolder ->
            viewHolder.brochurePageView.onZoom(zoomFactor)
        }

        recyclerView.setHorizontalScrollBarEnabled(
            zoomFactor == 1f)

        dispatchZoomChange(zoomFactor)
    }

    /**
     * Debounces zoom changes. If a pinch yields 1.2, 1.5 and 1.8 within 500 ms, only onZoom(1.8)
     * runs, 500 ms after the last change.
     */
    internal fun publishZoomFactor(zoomFactor: Float) {
        zoomFactorPublisher?.let {
            mainThreadHandler.removeCallbacks(it)
        }

        val publisher = object : Runnable {
            override fun run() {
                onZoom(zoomFactor)
            }
        }
        zoomFactorPublisher = publisher
        mainThreadHandler.postDelayed(publisher, ZOOM_FACTOR_DEBOUNCE_TIME)
    }

    /**
     * Raw adapter position of the first item that is even partly laid out;
     * RecyclerView.NO_POSITION (-1) when none are.
     */
    val firstVisibleItemPosition: Int get() {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        return layoutManager.findFirstVisibleItemPosition()
    }

    /**
     * The visible rect is in screen coordinates. If item 3's right edge is at -10, page 4 is
     * returned. If no view is found, the rect stays at zero and the position, possibly -1, is
     * returned unchanged.
     */
    val firstVisiblePage: Int get() {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val firstPageEdgePosition = layoutManager.findFirstVisibleItemPosition()
        val boundsRect = Rect()
        layoutManager.findViewByPosition(firstPageEdgePosition)?.getGlobalVisibleRect(boundsRect)
        return if (boundsRect.right < 0) {
            firstPageEdgePosition + 1 // right edge lies left of the screen, so the next page is the first visible one
        } else {
            firstPageEdgePosition
        }
    }

    /**
     * The extent of this gesture layout itself, not the RecyclerView's.
     */
    val horizontalScrollExtent: Int get() = computeHorizontalScrollExtent()

    /**
     * Mirrors firstVisiblePage: if item 7's left edge starts beyond the horizontal scroll extent,
     * page 6 is returned.
     */
    val lastVisiblePage: Int get() {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val lastPageEdgePosition = layoutManager.findLastVisibleItemPosition()
        val boundsRect = Rect()
        layoutManager.findViewByPosition(lastPageEdgePosition)?.getGlobalVisibleRect(boundsRect)
        return if (boundsRect.left > horizontalScrollExtent) {
            lastPageEdgePosition - 1 // left edge lies right of the visible extent, so the previous page is the last visible one
        } else {
            lastPageEdgePosition
        }
    }

    /**
     * The unchecked cast only narrows the static type of the same provider instance.
     */
    fun getLastPageProvider(): LastPageProvider<RecyclerView.ViewHolder>? {
        @Suppress("UNCHECKED_CAST")
        return lastPageProvider as LastPageProvider<RecyclerView.ViewHolder>?
    }

    fun setLastPageProvider(lastPageProvider: LastPageProvider<in RecyclerView.ViewHolder>?) {
        this.lastPageProvider = lastPageProvider
    }

    /**
     * Zero when no brochure or no page list is set.
     */
    val pageCount: Int get() = brochure?.pages?.size ?: 0

    /**
     * Read straight from the gesture state, so it is current before the debounced value reaches
     * the adapter.
     */
    val zoomFactor: Float get() = controller.state.zoom

    /**
     * Stored on the current adapter only: the setter does nothing without one, the getter then
     * gives 0, and the value is not passed to an adapter built later.
     */
    var margin: Int
        get() = pagesAdapter?.leftAndRightMargin ?: 0
        set(value) { pagesAdapter?.leftAndRightMargin = value }

    /**
     * A null brochure clears the adapter. Otherwise the new adapter forwards each page load to the
     * load listeners and takes the last-page provider set at this moment.
     */
    private fun resetAdapter() {
        pagesAdapter =
            brochure?.let {loadedBrochure ->
                BrochurePagesAdapter(
                    loadedBrochure,
                    imageLoader!!,
                    pageNumberIsVisible,
                    aspectRatio,
                    {page, quality ->
                        brochurePagesLoadListeners.forEach { it.onPageLoaded(page, quality) }
                    },
                    lastPageProvider = lastPageProvider
                )
            }

        recyclerView.adapter = pagesAdapter
    }

    /**
     * The old listener is removed first, so replacing the loader never leaves two of them on the
     * RecyclerView.
     */
    private fun resetImageLoaderScrollListener() {
        imageLoaderScrollListener?.also { recyclerView.removeOnScrollListener(it) }
        imageLoader?.let { loader ->
            imageLoaderScrollListener = loader.getOptimizedScrollListener()
            imageLoaderScrollListener?.also { recyclerView.addOnScrollListener(it) }
        }
    }

    /**
     * Retries every 100 ms until layout yields a first page at or above zero. Retries stop once
     * brochure is null, or once the view is VISIBLE but not shown. Handler() binds to the calling
     * thread's looper.
     */
    private fun waitForLayoutAndDispatchBrochurePageChange() {
        if (firstVisiblePage >= 0) {
            dispatchBrochurePageChangeScrollListener.dispatchBrochurePageChange()
        } else if (brochure != null && (this.visibility != View.VISIBLE || this.isShown)) {
            val handler = Handler()
            val dispatchBrochureCallback = Runnable {
                waitForLayoutAndDispatchBrochurePageChange()
            }
            handler.postDelayed(dispatchBrochureCallback, 100L)
        }
    }

    /**
     * The RecyclerView sits in a FrameLayout child so that the gesture layout's zoom covers the
     * whole page list; the three constructors run the same setup, so a change must go into each
     * one.
     */
    constructor(context: Context?) : super(context) {

        // The framework skips saving and restoring this view's own instance state.
        isSaveEnabled = false

        val containerView = FrameLayout(context)
        addView(containerView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // The themed context gives the list its scroll-bar style; onZoom then toggles the bar.
        recyclerView = RecyclerView(ContextThemeWrapper(context, R.style.QuameBexWithScrollBars))
        containerView.addView(recyclerView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // Created here rather than in an initializer because it needs this view.
        dispatchBrochurePageChangeScrollListener = DispatchBrochurePageChangeScrollListener(this)

        recyclerView.id = R.id.brochureViewPageList
        recyclerView.isNestedScrollingEnabled = false
        // Change animations are off so that notifyItemChanged swaps content without a crossfade;
        // refreshPage changes this setting.
        recyclerView.setSupportsChangeAnimations(false)
        // The visible-page getters cast this to LinearLayoutManager, so PageLayoutManager has to
        // stay a subclass of it.
        recyclerView.layoutManager = PageLayoutManager(recyclerView.context)
        addOnZoomListener(pageNumberHideZoomListener)
        recyclerView.addOnScrollListener(pageNumberRevealScrollListener)
        recyclerView.addOnScrollListener(dispatchBrochurePageChangeScrollListener)
        // The snap listener needs this back-reference.
        snapToLastPageSrollListener.brochureView = this
        recyclerView.addOnScrollListener(snapToLastPageSrollListener)

        // The 3f cap matches the clamp in zoomTo.
        controller.settings.setMaxZoom(3f)
        controller.settings.setDoubleTapZoom(2f)

        controller.addOnStateChangeListener(
            object : GestureController.OnStateChangeListener {

                // Publishes only real zoom changes at or above 1f: pans that keep the same zoom
                // are ignored, and so is an overshoot such as 0.9 during a pinch.
                private var previousZoomFactor: Float = 1f

                override fun onStateChanged(state: State) {
                    val zoomFactor = state.zoom
                    if (previousZoomFactor != zoomFactor && zoomFactor >= 1f) {
                        publishZoomFactor(zoomFactor)
                        previousZoomFactor = zoomFactor
                    }
                }

                override fun onStateReset(oldState: State, newState: State) {
                }
            })
    }

    /**
     * Same setup as the single-argument constructor.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {

        isSaveEnabled = false

        val containerView = FrameLayout(context)
        addView(containerView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        recyclerView = RecyclerView(ContextThemeWrapper(context, R.style.QuameBexWithScrollBars))
        containerView.addView(recyclerView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        dispatchBrochurePageChangeScrollListener = DispatchBrochurePageChangeScrollListener(this)

        recyclerView.id = R.id.brochureViewPageList
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.setSupportsChangeAnimations(false)
        recyclerView.layoutManager = PageLayoutManager(recyclerView.context)
        addOnZoomListener(pageNumberHideZoomListener)
        recyclerView.addOnScrollListener(pageNumberRevealScrollListener)
        recyclerView.addOnScrollListener(dispatchBrochurePageChangeScrollListener)
        snapToLastPageSrollListener.brochureView = this
        recyclerView.addOnScrollListener(snapToLastPageSrollListener)

        with (controller.settings) {
            setMaxZoom(3f)
            setDoubleTapZoom(2f)
        }

        controller.addOnStateChangeListener(
            object : GestureController.OnStateChangeListener {

                private var previousZoomFactor: Float = 1f

                override fun onStateChanged(state: State) {
                    val zoomFactor = state.zoom
                    if (previousZoomFactor != zoomFactor && zoomFactor >= 1f) {
                        publishZoomFactor(zoomFactor)
                        previousZoomFactor = zoomFactor
                    }
                }

                override fun onStateReset(oldState: State, newState: State) {
                }
            })
    }

    /**
     * Same setup as the single-argument constructor.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {

        isSaveEnabled = false

        val containerView = FrameLayout(context)
        addView(containerView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        recyclerView = RecyclerView(ContextThemeWrapper(context, R.style.QuameBexWithScrollBars))
        containerView.addView(recyclerView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        dispatchBrochurePageChangeScrollListener = DispatchBrochurePageChangeScrollListener(this)

        recyclerView.id = R.id.brochureViewPageList
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.setSupportsChangeAnimations(false)
        recyclerView.layoutManager = PageLayoutManager(recyclerView.context)
        addOnZoomListener(pageNumberHideZoomListener)
        recyclerView.addOnScrollListener(pageNumberRevealScrollListener)
        recyclerView.addOnScrollListener(dispatchBrochurePageChangeScrollListener)
        snapToLastPageSrollListener.brochureView = this
        recyclerView.addOnScrollListener(snapToLastPageSrollListener)

        controller.settings.setMaxZoom(3f)
        controller.settings.setDoubleTapZoom(2f)

        controller.addOnStateChangeListener(
            object : GestureController.OnStateChangeListener {

                private var previousZoomFactor: Float = 1f

                override fun onStateChanged(state: State) {
                    val zoomFactor = state.zoom
                    if (previousZoomFactor != zoomFactor && zoomFactor >= 1f) {
                        publishZoomFactor(zoomFactor)
                        previousZoomFactor = zoomFactor
                    }
                }

                override fun onStateReset(oldState: State, newState: State) {
                }
            })
    }

    /**
     * The factor is clamped to 1..3 (5f becomes 3f, 0.5f becomes 1f). Pivots are fractions of the
     * view size, e.g. 0.5/0.5 on 1080×1920 gives 540, 960. The result reaches onZoom through the
     * state listener and the debounce.
     */
    fun zoomTo(zoomFactor: Float, pivotX: Float = 0.5f, pivotY: Float = 0.5f) {
        val zoomInRange = max(min(zoomFactor, 3f), 1f)
        val targetState = controller.state.copy()
        targetState.zoomTo(zoomInRange, pivotX * width, pivotY * height)
        controller.animateStateTo(targetState)
    }

    fun goToPage(
        page: Int,
        animated: Boolean,
        listener: ((Int) -> Unit)? = null
    ) {
        // Page-change dispatch stays off while the scroller moves, so passing positions are not
        // reported; the callback turns it back on and reports the final page once.
        dispatchBrochurePageChangeScrollListener.enabled = false
        BrochurePageScroller(this@BrochureView, page, {
            finalPage ->
            dispatchBrochurePageChangeScrollListener.enabled = true
            dispatchBrochurePageChangeScrollListener.dispatchBrochurePageChange()
            listener?.invoke(finalPage)
        }, animated)
    }

    /**
     * Posting defers the scroll until the current message finishes, for example a pending layout
     * pass.
     */
    fun scrollByOnNextTick(offsetX: Int, animated: Boolean) {
        mainThreadHandler.post(object : Runnable {
            override fun run() {
                if (animated) {
                    recyclerView.smoothScrollBy(offsetX, 0)
                } else {
                    recyclerView.scrollBy(offsetX, 0)
                }
            }
        })
    }

    /**
     * The override is deliberately empty.
     */
    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        // Children may not stop this view from intercepting touch events
    }

    /**
     * Returning true takes the gesture from the children; when not initialized, every event is
     * taken.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (!initialized) return true

        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            lastDownEvent?.recycle()
            lastDownEvent = MotionEvent.obtain(event)
        }
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            lastDownEvent?.recycle()
            lastDownEvent = null
        }

        when {
            // With several pointers, only ACTION_POINTER_DOWN is forwarded, preceded by the saved
            // down event, so the gesture controller sees the full sequence; every multi-pointer
            // event is intercepted.
            event.pointerCount > 1 -> when {

                event.actionMasked == MotionEvent.ACTION_POINTER_DOWN -> {
                    lastDownEvent?.let { onTouchEvent(it) }
                    onTouchEvent(event)
                }

                else -> {}
            }
            else -> {
                // A single pointer feeds the gesture controller and then lets the superclass
                // decide on interception.
                onTouchEvent(event)
                return super.onInterceptTouchEvent(event)
            }
        }

        return true
    }

    /**
     * Unlike goToPage, this leaves page-change dispatch enabled while scrolling.
     */
    fun setCurrentPage(currentPage: Int, animated: Boolean) {
        if (animated) {
            recyclerView.smoothScrollToPosition(currentPage)
        } else {
            recyclerView.scrollToPosition(currentPage)
        }
    }

    /**
     * Clearing the adapter flag first makes holders bound later start hidden; the attached holders
     * are then updated directly.
     */
    override fun hidePageNumber(animated: Boolean) {
        pagesAdapter?.pageNumberIsVisible = false

        val attachedViewHolders = (0 until recyclerView.childCount)
            .map {
                recyclerView.findContainingViewHolder(recyclerView.getChildAt(it))
            }
            .filterIsInstance<BrochurePageViewHolder>()

        attachedViewHolders.forEach { viewHolder ->
            viewHolder.brochurePageView.hidePageNumber(animated)
        }
    }

    /**
     * Restores the configured visibility on the adapter, but the attached holders are told to
     * reveal even when pageNumberIsVisible is false.
     */
    override fun revealPageNumber(animated: Boolean) {
        pagesAdapter?.pageNumberIsVisible = pageNumberIsVisible

        val attachedViewHolders = (0 until recyclerView.childCount)
            .map {
                recyclerView.findContainingViewHolder(recyclerView.getChildAt(it))
            }
            .filterIsInstance<BrochurePageViewHolder>()

        attachedViewHolders.forEach { viewHolder ->
            viewHolder.brochurePageView.revealPageNumber(animated)
        }
    }

    /**
     * With a single-page brochure and page 0 there is no scroll. When page equals the page count
     * (10 pages, page 10) it jumps there directly. In every other case, including a null brochure,
     * it scrolls asynchronously.
     */
    fun initialScrollToPage(
        page: Int,
        listener: (Int, Int, Int) -> Unit
    ) {
        val initialPageIndex =
            if (brochure?.pages?.size == 1 && page == 0) {
                -1
            } else if (brochure?.pages?.size == page) {
                page
            } else {
                // Blocks touches until the scroller has finished.
                initialized = false
                BrochurePageScroller(this@BrochureView, page, {
                        initialized = true
                        dispatchBrochurePageChangeScrollListener.enabled = true
                        delayBrochureLoadedNotification(it, listener)
                    }, false)
                // Null marks the asynchronous path, whose callback runs the debounced notification
                // with the scroller's result.
                null
            }

        if (initialPageIndex != null) {
            initialized = true
            // On the synchronous paths the listener gets a fixed (-1, 0, 0).
            listener(-1, 0, 0)
            if (initialPageIndex == page) {
                recyclerView.scrollToPosition(page)
                pageNumberRevealScrollListener.initialPostHidePageNumber()
                // Load listeners are told that this position is loaded at NORMAL quality without
                // waiting for any image.
                brochurePagesLoadListeners.forEach {it.onPageLoaded(page, Quality.NORMAL)}
            } else {
                pageNumberRevealScrollListener.initialPostHidePageNumber()
            }
            waitForLayoutAndDispatchBrochurePageChange()
        }
    }

    /**
     * Matrix values [0] and [4] are the x and y scales; if either is below 1, the identity matrix
     * is used instead, so content is never drawn smaller than its natural size.
     */
    override fun applyState(state: State) {
        val zoomScrollChangeMatrix = Matrix()
        val zoomScrollChangeState = FloatArray(9)
        state.get(zoomScrollChangeMatrix)
        zoomScrollChangeMatrix.getValues(zoomScrollChangeState)
        if (zoomScrollChangeState[0] < 1 || zoomScrollChangeState[4] < 1) zoomScrollChangeMatrix.reset()
        state.set(zoomScrollChangeMatrix)
        super.applyState(state)
    }

    /**
     * Holders that are not found are dropped before the check, so they count as loaded; an empty
     * range gives true.
     */
    fun areAllVisiblePagesLoaded(): Boolean =
        (firstVisiblePage..lastVisiblePage).map {
            recyclerView.findViewHolderForLayoutPosition(it)
        }.filterIsInstance<BrochurePageViewHolder>().all { it.brochurePageView.isLoaded }

    override fun onDetachedFromWindow() {
        // The provider is finished when the view leaves the window.
        lastPageProvider?.finish()
        super.onDetachedFromWindow()
    }

    fun addOnBrochurePagesLoadListener(listener: OnBrochurePagesLoadListener) {
        brochurePagesLoadListeners.add(listener)
    }

    fun removeOnBrochurePagesLoadListener(listener: OnBrochurePagesLoadListener) {
        brochurePagesLoadListeners.remove(listener)
    }

    /**
     * These listeners are held by the dispatching scroll listener.
     */
    fun addOnBrochurePageChangeListener(listener: OnBrochurePageChangeListener) {
        dispatchBrochurePageChangeScrollListener.add(listener)
    }

    fun addOnZoomListener(listener: OnZoomListener) {
        synchronized(zoomListeners) {
            zoomListeners.add(listener)
        }
    }

    fun removeOnZoomListener(listener: OnZoomListener) {
        synchronized(zoomListeners) {
            zoomListeners.remove(listener)
        }
    }

    /**
     * Changes only the current adapter's overlay list; without a brochure the call does nothing.
     */
    fun addOverlayAdapter(overlayAdapter: OverlayAdapter) {
        pagesAdapter?.overlayAdapters?.add(overlayAdapter)
    }

    fun removeOverlayAdapter(overlayAdapter: OverlayAdapter) {
        pagesAdapter?.overlayAdapters?.remove(overlayAdapter)
    }

    /**
     * Rebinds every item so that overlays are drawn again.
     */
    fun refreshOverlays() {
        pagesAdapter?.notifyDataSetChanged()
    }

    fun refreshPage(pageNumber: Int, withAnimation: Boolean = false) {
        // The change-animation setting persists for all later item changes until it is set again.
        recyclerView.setSupportsChangeAnimations(withAnimation)
        (recyclerView.adapter as? BrochurePagesAdapter)?.notifyItemChanged(pageNumber)
    }

    fun enablePageByPageTransitions() {
        isPageByPageTurningEnabled = true
        // Attaching the snap helper makes flings settle on page boundaries; detaching it with null
        // removes that.
        snapHelper.attachToRecyclerView(recyclerView)
    }

    fun disablePageByPageTransitions() {
        isPageByPageTurningEnabled = false
        snapHelper.attachToRecyclerView(null)
    }

    fun enableSinglePageMode() {
        pagesAdapter?.enableSinglePageMode()
    }

    fun disableSinglePageMode() {
        pagesAdapter?.disableSinglePageMode()
    }

    /**
     * Position pageCount is one past the last page index, e.g. position 12 for 12 pages.
     */
    fun showSimilarBrochures() {
        recyclerView.scrollToPosition(pageCount)
    }

    interface OnBrochurePageChangeListener {
        /**
         * Called with the first and last visible page positions.
         */
        fun onPageChanged(
            firstVisiblePage: Int,
            lastVisiblePage: Int
        )
    }

    interface OnZoomListener {
        /**
         * Receives the debounced zoom factor.
         */
        fun onZoom(zoomFactor: Float)
    }

    interface OnBrochurePagesLoadListener {
        /**
         * Called with the page position and the quality at which it was loaded.
         */
        fun onPageLoaded(
            page: Int,
            quality: Quality
        )
    }
}
