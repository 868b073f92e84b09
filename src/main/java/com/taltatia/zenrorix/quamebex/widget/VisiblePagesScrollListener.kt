/*
 * Collects the offer ids and their external tracking for offers on visible pages and passes them
 * to callback. A report runs each time scrolling goes idle and once more during scrolling when the
 * precondition holds. In portrait only the first visible page is read and every offer tagged on it
 * is reported; in landscape every page in the visible range is checked, and offers are kept only
 * if they lie inside the page's visible rect and pass a half-visibility rule that depends on where
 * the page sits.
 */
package com.taltatia.zenrorix.quamebex.widget

import android.content.res.Configuration
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.brochure.model.Orientation
import app.brochure.model.OverlayOfferViewModel
import app.brochure9.OfferId
import app.tracking.model.ExternalTracking

class VisiblePagesScrollListener(private val callback: (List<Pair<OfferId, ExternalTracking>>) -> Unit,
	private val precondition: () -> Boolean) :
	RecyclerView.OnScrollListener() {
	private val handler: Handler = Handler(Looper.getMainLooper())
	/**
	 * Only null versus non-null matters: it stays null until the first scroll arms reporting.
	 */
	private var idleScrollCount: Int? = null
	/**
	 * Set to true after the report made from onScrolled, so later scrolls don't report again and
	 * later reports come from the idle state.
	 */
	private var reportPending: Boolean? = null

	override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
		super.onScrollStateChanged(recyclerView, newState)
		if (newState == RecyclerView.SCROLL_STATE_IDLE) {
			reportVisiblePages(recyclerView)
		}
	}

	override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
		super.onScrolled(recyclerView, dx, dy)
		// In landscape, arming is debounced: every scroll event while still unarmed clears the
		// queued task and posts a new one, so arming and a report run 50 ms after scroll events
		// stop arriving.
		if (recyclerView.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			if (idleScrollCount == null) {
				handler.removeCallbacksAndMessages(null)
				handler.postDelayed({
					idleScrollCount = 0
					reportPending = false
					reportVisiblePages(recyclerView)
				}, 50L)
			}
		} else if (idleScrollCount == null) {
			// In portrait, arming happens right away, so this same call can already report.
			idleScrollCount = 0
			reportPending = false
		}

		// The precondition is checked only once arming has happened; in landscape a scroll after
		// the delayed task can still give one more report here.
		if (idleScrollCount != null && reportPending == false && precondition()) {
			reportPending = true
			reportVisiblePages(recyclerView)
		}
	}

	private fun reportVisiblePages(recyclerView: RecyclerView) {
		val orientation =
			if (recyclerView.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
				Orientation.LANDSCAPE
			else
				Orientation.PORTRAIT

		val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
		val firstCompletelyVisibleIndex = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
		val lastCompletelyVisibleIndex = linearLayoutManager.findLastCompletelyVisibleItemPosition()
		val firstVisibleIndex = linearLayoutManager.findFirstVisibleItemPosition()
		val lastVisibleIndex = linearLayoutManager.findLastVisibleItemPosition()
		// Portrait uses the first visible item alone and only when it is a RelativeLayout held by
		// a BrochurePageViewHolder; offers are the children whose tag is an OverlayOfferViewModel,
		// without any visibility check.
		if (orientation == Orientation.PORTRAIT) {
			val page = linearLayoutManager.findViewByPosition(firstVisibleIndex)
			if (page is RelativeLayout) {
				val holder = recyclerView.findContainingViewHolder(page)

				(holder as? BrochurePageViewHolder)?.let { pageHolder ->
					val brochurePage = pageHolder.pageView
					val visibleItems = (0 until brochurePage.childCount).map { index ->
						brochurePage.getChildAt(index).tag as? OverlayOfferViewModel
					}.filterNotNull()

					val offerIds = visibleItems.map { orderedOffer ->
						orderedOffer.offerContext.offerId to orderedOffer.externalTracking
					}

					callback(offerIds.toList())
				}
			}
		} else {
			// The set drops an offer seen twice; Kotlin's mutableSetOf keeps insertion order for
			// the callback list.
			val pages = mutableSetOf<Pair<OfferId, ExternalTracking>>()
			// keeps its value from the previous offer when none of the rules below applies
			var shouldShowOffer = false
			(firstVisibleIndex..lastVisibleIndex).forEach { pagePosition ->
				val page = linearLayoutManager.findViewByPosition(pagePosition) as? BrochurePageView ?: return@forEach
				val pageRect = Rect()
				page.getGlobalVisibleRect(pageRect)

				(0 until page.childCount).forEach { orderedOfferPosition ->
					val orderedOfferView = page.getChildAt(orderedOfferPosition)
					val orderedOffer = orderedOfferView.tag as? OverlayOfferViewModel ?: return@forEach
					val orderedOfferRect = Rect()
					orderedOfferView.getGlobalVisibleRect(orderedOfferRect)
					// Skip offers that lie outside the visible part of the page
					if (!pageRect.contains(orderedOfferRect)) return@forEach

					// With one visible page, first and last are equal and the right-half rule
					// applies. E.g. page rect 0..1080, offer 1000..1080 and offer width 200:
					// shifting right by 100 gives 1100..1180, which misses the page, so the offer
					// is skipped.
					shouldShowOffer = when {
						// Check if more than half of the offer is visible on the last visible page
						pagePosition == lastVisibleIndex ->
							PageIntersectionUtils.intersectsRightHalf(pageRect, orderedOfferView, orderedOfferRect)

						// Check if more than half of the offer is visible on the first visible page
						pagePosition == firstVisibleIndex ->
							PageIntersectionUtils.intersectsLeftHalf(pageRect, orderedOfferView, orderedOfferRect)

						// Check if entire page is visible
						pagePosition in firstCompletelyVisibleIndex..lastCompletelyVisibleIndex ->
							pageRect.intersects(
								orderedOfferRect.left, orderedOfferRect.top,
								orderedOfferRect.right, orderedOfferRect.bottom
							)

						else -> shouldShowOffer
					}

					if (shouldShowOffer) {
						pages += orderedOffer.offerContext.offerId to orderedOffer.externalTracking
					}
				}
			}
			callback(pages.toList())
		}
	}
}
