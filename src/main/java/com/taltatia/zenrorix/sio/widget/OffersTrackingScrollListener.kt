/*
 * Reports the ids of the offer overlays that a RecyclerView of brochure pages shows, both when
 * scrolling settles and once for the first load. Both paths go through
 * extractVisibleItemsAndTrackOffers. In portrait it takes every offer overlay on the first visible
 * page. In landscape it tests each overlay on every visible page against that page's on-screen
 * rectangle. The two nullable fields form a first-load state that onScrolled drives, and in
 * landscape the first report is delayed 50 ms through the handler.
 */
package com.taltatia.zenrorix.sio.widget

import android.content.res.Configuration
import android.graphics.Rect
import android.os.Handler
import android.view.View
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.taltatia.zenrorix.brochure_viewer.Orientation
import com.taltatia.zenrorix.sio.model.OverlayOfferViewModel

class OffersTrackingScrollListener(private val callback: (List<String>) -> Unit, private val precondition: () -> Boolean) : RecyclerView.OnScrollListener() {

    /**
     * Null until the first onScrolled call, false while the one-off first-load report is pending,
     * and true once that report has run with the precondition met.
     */
    var isTrackedForFirstTimeLoad: Boolean? = null
    /**
     * Null until the first onScrolled call; the shown code only ever sets it to 0.
     */
    var currentState: Int? = null
    /**
     * Created with no Looper argument, so it posts to the thread that builds this listener; it
     * only delays the landscape first-load report.
     */
    val handler = Handler()

    private fun extractVisibleItemsAndTrackOffers(recyclerView: RecyclerView) {
        val orientation = if (recyclerView.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Orientation.LANDSCAPE
        } else {
            Orientation.PORTRAIT
        }
        // Requires a LinearLayoutManager; any other layout manager makes this cast throw.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val firstVisibleItemCompletePosition = layoutManager.findFirstCompletelyVisibleItemPosition()
        val lastVisibleItemCompletePosition = layoutManager.findLastCompletelyVisibleItemPosition()
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

        if (orientation == Orientation.PORTRAIT) {
            // Portrait looks only at the first page that is even partly visible, and reports all
            // of its offer overlays without checking their bounds.
            val activeView = layoutManager.findViewByPosition(firstVisibleItemPosition)
            if (activeView is RelativeLayout) {
                val viewHolder = recyclerView.findContainingViewHolder(activeView) as? BrochurePageViewHolder
                if (viewHolder != null) {
                    val overlayOfferViewModels: MutableList<OverlayOfferViewModel> = ArrayList()
                    for (i in 0 until viewHolder.brochurePageView.childCount) {
                        val tag = viewHolder.brochurePageView.getChildAt(i).tag
                        if (tag is OverlayOfferViewModel) {
                            overlayOfferViewModels.add(tag)
                        }
                    }
                    val offersViewIds = overlayOfferViewModels.map { it.id }
                    callback.invoke(offersViewIds)
                }
            }
        } else {
            val visibleOverlaysViewIds = mutableSetOf<String>()
            // keeps its last value when none of the checks below applies
            var isVisible = false
            // Pages between the first and the last must also be completely visible to count; the
            // first and last pages use the shifted tests instead.
            for (position in firstVisibleItemPosition..lastVisibleItemPosition) {
                // A visible position whose view is not a BrochurePageView is skipped.
                val pageView = layoutManager.findViewByPosition(position) as? BrochurePageView ?: continue
                val pageParentRect = Rect()
                pageView.getGlobalVisibleRect(pageParentRect)
                for (childIndex in 0 until pageView.childCount) {
                    val overlayView = pageView.getChildAt(childIndex)
                    val tag = overlayView.tag as? OverlayOfferViewModel
                    if (tag != null) {
                        val bounds = Rect()
                        overlayView.getGlobalVisibleRect(bounds)

                        // check if tracking frame contains the overlay within it's bounds. skip if not
                        if (!pageParentRect.contains(bounds)) {
                            continue
                        }

                        when (position) {
                            lastVisibleItemPosition -> {
                                // notice that lastVisibleItemPosition can be equal to firstVisibleItemPosition, so this check goes first
                                isVisible = pageParentRect.intersectsRightShift(overlayView, bounds)
                            }
                            firstVisibleItemPosition -> {
                                isVisible = pageParentRect.intersectsLeftShift(overlayView, bounds)
                            }
                            else -> {
                                if (firstVisibleItemCompletePosition <= position && lastVisibleItemCompletePosition >= position) {
                                    isVisible = pageParentRect.intersects(bounds.left, bounds.top, bounds.right, bounds.bottom)
                                }
                            }
                        }

                        if (isVisible) {
                            visibleOverlaysViewIds.add(tag.id)
                        }
                    }
                }
            }
            // The set drops ids repeated across pages, and the callback runs even when nothing is
            // visible.
            callback.invoke(visibleOverlaysViewIds.toList())
        }

    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            extractVisibleItemsAndTrackOffers(recyclerView)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val orientation = if (recyclerView.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Orientation.LANDSCAPE
        } else {
            Orientation.PORTRAIT
        }
        when {
            orientation == Orientation.LANDSCAPE && currentState == null -> {
                // Clearing pending posts restarts the delay on each scroll event, so the first
                // landscape report waits until onScrolled has been quiet for 50 ms.
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed({
                    currentState = 0
                    isTrackedForFirstTimeLoad = false
                    extractVisibleItemsAndTrackOffers(recyclerView)
                }, 50)
            }
            // Portrait arms the first-load report at once, so the check below can already fire in
            // this same call.
            orientation == Orientation.PORTRAIT && currentState == null -> {
                currentState = 0
                isTrackedForFirstTimeLoad = false
            }
        }

        // In landscape the delayed task resets the flag to false after reporting, so the next
        // scroll that meets the precondition reports once more.
        if (currentState != null && isTrackedForFirstTimeLoad == false && precondition.invoke()) {
            isTrackedForFirstTimeLoad = true

            extractVisibleItemsAndTrackOffers(recyclerView)
        }
    }
}

/**
 * The overlay's visible rectangle moves left by half the overlay's full width, so an overlay on
 * the first visible page counts only if its visible right edge lies more than half its width
 * inside the page's left edge.
 */
private fun Rect.intersectsLeftShift(view: View, childRect: Rect): Boolean {
    return intersects(childRect.left - view.width / 2, childRect.top, childRect.right - view.width / 2, childRect.bottom)
}

/**
 * The mirror test for the last page. With the page's visible right edge at 1000 and an overlay 100
 * px wide, a visible left edge of 940 shifts to 990 and counts. A left edge of 960 shifts to 1010
 * and does not count, because Rect.intersects needs strict overlap.
 */
private fun Rect.intersectsRightShift(view: View, childRect: Rect): Boolean {
    return intersects(childRect.left + view.width / 2, childRect.top, childRect.right + view.width / 2, childRect.bottom)
}
