/*
 * Shows a brochure as a vertically scrolling, zoomable list and keeps a "current/total" page label
 * in its top-right corner up to date. A single scroll listener refreshes the label on each scroll
 * and when scrolling stops. For one A/B variant, it also vibrates and reports the end of the
 * brochure when the list reaches the bottom. The current page is the position whose view covers
 * the most of this view's visible height. The list and the label are removed on detach and added
 * again on attach. The scroll listener is registered again on every attach, so it is never
 * attached twice.
 */
package com.taltatia.zenrorix.quamebex.widget.vertical

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltatia.zenrorix.R
import com.taltatia.zenrorix.quamebex.widget.BrochureAdapter
import com.taltatia.zenrorix.quamebex.widget.BrochureView
import com.taltatia.zenrorix.quamebex.widget.FadeTextView
import com.taltatia.zenrorix.quamebex.widget.firstVisibleItemPosition
import com.taltatia.zenrorix.quamebex.widget.lastVisibleItemPosition
import brochure.model2.BrochureEvent
import app.experiments.AbTest
import app.experiments.AbTestManager
import kotlin.math.abs
import app.lastpage.LastPageVariant
import app.lastpage.LastPageVariantMapper
import app.brochure.model.ViewMode
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import brochure.scroll.SnapScrollListener
import brochure.scroll.TargetPageScroller
import brochure.scroll.VerticalSnapScrollListener
import brochure.scroll.VerticalTargetPageScroller
import app.ui.vibrateBriefly

class VerticalBrochureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BrochureView(context, attrs, defStyleAttr), KoinComponent {

    override val hidePageNumberDelayMs: Long = 3000L
    override val revealPageNumberWhenZoomed: Boolean = true
    override val baseLayout: FrameLayout = FrameLayout(context)

    /**
     * This callback is passed to the adapter only when the adapter is created, so it must be set
     * before createPagesAdapter runs.
     */
    private var onInfiniteEvent: ((BrochureEvent) -> Unit)? = null
    /**
     * Cleared in onDetachedFromWindow, so it has to be set again after the view is reattached.
     */
    private var onNextBrochureListener: BrochureView.ScrollFinishedListener? = null

    private val abTestManager by inject<AbTestManager>()
    private val infiniteBrochureScrollAbTestSolution by inject<LastPageVariantMapper>()

    /**
     * Read once, when the view is constructed; changing the A/B test value later does not affect
     * this view.
     */
    private val infiniteBrochureScrollVariant = abTestManager.getAbTestValue(
        AbTest.InfiniteBrochureScroll,
        infiniteBrochureScrollAbTestSolution
    )

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            updatePageNumber()
            // canScrollVertically(1) is false once the bottom is reached, so a vibration fires on
            // each downward scroll callback at the bottom.
            if (!recyclerView.canScrollVertically(1) && dy > 0 &&
                infiniteBrochureScrollVariant == LastPageVariant.VariantBNoLastPageDisplay) {
                context.vibrateBriefly()
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                updatePageNumber()
            }
            // The next-brochure listener fires only after scrolling settles with the list at its
            // bottom.
            if (infiniteBrochureScrollVariant == LastPageVariant.VariantBNoLastPageDisplay &&
                newState == RecyclerView.SCROLL_STATE_IDLE &&
                !recyclerView.canScrollVertically(1)) {
                onNextBrochureListener?.onScrollFinished()
            }
        }
    }

    // The list is created with a themed context (style resource)
    override val recyclerView: ZoomableRecyclerView = ZoomableRecyclerView(ContextThemeWrapper(context, 2132017680)).apply {
        layoutManager = VerticalPageLayoutManager(context)
        addOnScrollListener(scrollListener)
        tag = "verticalRecyclerView"
    }
    override val immediateDispatchScroll: Boolean = true

    private val pageNumberView: FadeTextView = FadeTextView(context)

    /**
     * This zoom controller supplies the zoom and y values read by lastVisiblePage, allowsPageTurn
     * and allowsZoom.
     */
    override val controller get() = recyclerView.getController()

    /**
     * A view that is fully off screen counts as 0 pixels visible.
     */
    private fun getVisibleHeight(view: View): Int {
        Rect().let { rect ->
            return if (view.getGlobalVisibleRect(rect)) {
                rect.height()
            } else 0
        }
    }

    /**
     * Divides by this view's visible height, not the page's own height. For example, with 1000
     * visible pixels, a page showing 300 gives 0.3 and its neighbour showing 700 gives 0.7.
     */
    private fun getPageVisibleFraction(view: View, screenHeight: Int): Float {
        return getVisibleHeight(view) / screenHeight.toFloat()
    }

    override val currentPagePosition: Int get() {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager

        // A result of -1 (nothing visible) becomes 0, so an empty list yields the range 0..0 and
        // position 0.
        val firstVisiblePage = recyclerView.firstVisibleItemPosition().takeIf { it != -1 } ?: 0
        val lastVisiblePage = recyclerView.lastVisibleItemPosition().takeIf { it != -1 } ?: 0
        // This is the size of the visible part of the screen
        val height = getVisibleHeight(this)
        // The page position with the larger visible part is the current one
        return (firstVisiblePage..lastVisiblePage).maxByOrNull {
            // A position that has no laid-out view scores 0 and can only win when every score is
            // 0.
            getPageVisibleFraction(layoutManager.findViewByPosition(it) ?: return@maxByOrNull 0f, height)
        } ?: 0
    }

    /**
     * Measures the last visible page's top from the first page's top, scaled by
     * controller.state.zoom. If that exceeds the scroll extent, the previous page is reported. A
     * missing view leaves its rect at 0.
     */
    override val lastVisiblePage: Int get() {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val firstVisiblePage = recyclerView.firstVisibleItemPosition()
        val lastVisiblePage = recyclerView.lastVisibleItemPosition()

        val firstPageLocation = Rect()
        layoutManager.findViewByPosition(firstVisiblePage)?.getGlobalVisibleRect(firstPageLocation)
        val lastPageLocation = Rect()
        layoutManager.findViewByPosition(lastVisiblePage)?.getGlobalVisibleRect(lastPageLocation)

        // Example: the first page's top is at 200 and the last page's top is at 1400, giving 1200.
        // At zoom 1.5 that scales to 1800, which is more than an extent of 1600, so the page
        // before the last is returned.
        var lastVisiblePageHeight = lastPageLocation.top
        if (firstVisiblePage != lastVisiblePage) {
            lastVisiblePageHeight -= firstPageLocation.top
        }
        val scaledHeight = lastVisiblePageHeight * controller.state.zoom
        return if (scaledHeight > scrollExtent) {
            // The last visible page is not fully in view
            lastVisiblePage - 1
        } else {
            lastVisiblePage
        }
    }

    override val scrollExtent: Int get() {
        return computeVerticalScrollExtent()
    }

    /**
     * A page's offset is measured at its bottom edge.
     */
    override fun pageOffset(rect: Rect): Int = rect.bottom

    /**
     * The label is 1-based. When no brochure is loaded, the total is 1. A position past the page
     * count, such as an extra trailing item, hides the label instead of showing a number.
     */
    private fun updatePageNumber() {
        val currentPage = currentPagePosition + 1
        val lastPage = brochureData?.brochure?.pages?.size ?: 1
        if (currentPage > lastPage) {
            pageNumberView.fadeOut(false)
        } else {
            val pageNumberString = "$currentPage/$lastPage"
            // The text is set later on the view's handler, and it is skipped when the handler is
            // null, which happens when the view is not attached.
            handler?.post {
                pageNumberView.text = pageNumberString
            }
        }
    }

    override fun updatePagesAdapter() {
        super.updatePagesAdapter()
        updatePageNumber()
    }

    override fun hidePageNumber(animated: Boolean) {
        pageNumberView.fadeOut(animated)
    }

    /**
     * Loading cannot be paused or resumed in this view; both calls do nothing.
     */
    override fun pauseLoading() = Unit
    override fun resumeLoading() = Unit

    override fun showPageNumber(animated: Boolean) {
        pageNumberView.fadeIn(animated)
    }

    override fun scrollToOffset(offset: Int, animated: Boolean) {
        // A zero offset returns early, so no scroll call is made.
        if (offset == 0) {
            return
        }
        if (animated) {
            recyclerView.smoothScrollBy(0, offset)
        } else {
            recyclerView.scrollBy(0, offset)
        }
    }

    override fun createPagesAdapter(
        brochureData: BrochureView.BrochureViewData,
        pageNumberIsVisible: Boolean,
        onBrochurePagesLoadListener: (Int, ViewMode) -> Unit
    ): BrochureAdapter {
        // Throws IllegalStateException when either dependency is still null.
        check(imageLoader != null && lastPageProvider != null) {
            "imageLoader and lastPageProvider must be assigned before loading a brochure"
        }
        return BrochurePagesAdapter(
            brochureData.brochure,
            imageLoader!!,
            infiniteBrochureScrollVariant,
            pageNumberIsVisible,
            aspectRatio,
            onBrochurePagesLoadListener,
            lastPageProvider!!,
            onInfiniteEvent
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only a view that already has layout params, meaning it was added before, is re-added. A
        // view that has never been added is left out.
        if (recyclerView.parent == null && recyclerView.layoutParams != null) {
            addView(recyclerView, 0)
        }
        // Removing the listener before adding it keeps it registered exactly once across repeated
        // attaches.
        recyclerView.removeOnScrollListener(scrollListener)
        recyclerView.addOnScrollListener(scrollListener)
        if (pageNumberView.parent == null && pageNumberView.layoutParams != null) {
            addView(pageNumberView)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeView(pageNumberView)
        recyclerView.removeOnScrollListener(scrollListener)
        removeView(recyclerView)
        onNextBrochureListener = null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Places the label at the top right, with the same margin from the top and right edges.
        addView(pageNumberView, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.TOP or Gravity.RIGHT
        ).apply {
            rightMargin = context.resources.getDimensionPixelSize(R.dimen.page_number_margin)
            topMargin = rightMargin
        })
    }

    override fun createPageScroller(
        targetPage: Int,
        animated: Boolean,
        scrollFinishedListener: (Int) -> Unit
    ): TargetPageScroller {
        return VerticalTargetPageScroller(this, targetPage, scrollFinishedListener, animated)
    }

    override fun createSnapToLastPageScrollListener(): SnapScrollListener {
        return VerticalSnapScrollListener()
    }

    /**
     * When zoomed in, a page turn is allowed only while the controller's y is 0 or more.
     */
    override fun allowsPageTurn(): Boolean {
        if (zoomFactor == 1f) {
            // Not zoomed
            return true
        }
        val yPosition = controller.state.y
        return yPosition >= 0
    }

    override fun allowsZoom(): Boolean {
        val zoomFactor = zoomFactor
        if (zoomFactor == 1.0f) {
            return true
        }
        // Example: at a width of 1000 and zoom 1.5 the limit is 500, so zooming is allowed only
        // when |y| is at least 500.
        val maxTransformX = (width * zoomFactor - width).toInt()
        val yPosition = controller.state.y
        return abs(yPosition) >= maxTransformX
    }

    companion object

    fun setOnNextBrochureWithInfiniteScrollVariantBListener(listener: BrochureView.ScrollFinishedListener) {
        onNextBrochureListener = listener
    }

    /**
     * Must be called before the adapter is created, because the callback is handed over in
     * createPagesAdapter.
     */
    fun setOnNextBrochureWithInfiniteScrollVariantCDListener(onInfiniteEvent: (BrochureEvent) -> Unit) {
        this.onInfiniteEvent = onInfiniteEvent
    }
}
