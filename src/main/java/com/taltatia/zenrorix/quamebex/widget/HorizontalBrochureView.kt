/*
 * Shows brochure pages in a horizontally scrolling RecyclerView held inside a gesture frame layout
 * that handles zoom and touch. The overrides give the base view horizontal answers: scrolling by
 * an x offset, a page's end from its right edge, and the last visible page measured against the
 * horizontal scroll extent. Touch interception keeps a copy of the latest down event and, when a
 * second finger lands, feeds that copy to the gesture layout before the pointer-down, so a pinch
 * starts from a complete sequence. createPagesAdapter needs imageLoader and lastPageProvider set
 * beforehand, otherwise it throws.
 */
package com.taltatia.zenrorix.quamebex.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.brochure.model.ViewMode
import com.taltatia.zenrorix.R
import brochure.scroll.SnapScrollListener
import brochure.scroll.TargetPageScroller
import com.alexvasilkov.gestures.State
import com.alexvasilkov.gestures.views.GestureFrameLayout

/**
 * Brochure view that shows its pages in a horizontally scrolling list.
 */
class HorizontalBrochureView @JvmOverloads constructor(
		context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
	: BrochureView(context, attrs, defStyleAttr) {

	private companion object {}

	override val hidePageNumberDelayMs: Long = 1000L
	override val immediateDispatchScroll: Boolean = false
	override val revealPageNumberWhenZoomed: Boolean = false
	/**
	 * Copy made with MotionEvent.obtain; it is recycled when a new down replaces it or on
	 * ACTION_UP, so at most one copy is held.
	 */
	private var lastDownEvent: MotionEvent? = null
	/**
	 * Registered as a zoom listener in onFinishInflate.
	 */
	private val layoutListener = ZoomControlsRevealer(this@HorizontalBrochureView)
	override val baseLayout: GestureFrameLayout = createBaseLayout()
	override val controller
		get() = baseLayout.controller

	override fun scrollToOffset(offset: Int, animated: Boolean) {
		if (animated) {
			recyclerView.smoothScrollBy(offset, 0)
		} else {
			recyclerView.scrollBy(offset, 0)
		}
	}

	/**
	 * A page's offset is where it ends on the x axis.
	 */
	override fun pageOffset(rect: Rect): Int = rect.right

	override val scrollExtent: Int get() = computeHorizontalScrollExtent()

	override val lastVisiblePage: Int get() {
		val layoutManager = recyclerView.layoutManager as LinearLayoutManager
		val lastVisible = recyclerView.lastVisibleItemPosition()
		val childRect = Rect()

		// If no view is found for the position, childRect stays all zero and lastVisible is kept;
		// e.g. extent 1080 with the child's left at 1100 gives lastVisible - 1.
		layoutManager.findViewByPosition(lastVisible)?.getGlobalVisibleRect(childRect)
		return if (childRect.left > scrollExtent) {
			// the last page is cut off
			lastVisible - 1
		} else {
			lastVisible
		}
	}

	override fun createPagesAdapter(brochureData: BrochureViewData, pageNumberIsVisible: Boolean, onBrochurePagesLoadListener: (Int, ViewMode) -> Unit): BrochureAdapter {
		val imageLoader = imageLoader
		val lastPageProvider = lastPageProvider
		// Copied into locals so the null check smart-casts them; a failed check throws
		// IllegalStateException with this message.
		check(imageLoader != null && lastPageProvider != null) {
			"imageLoader and lastPageProvider must be assigned before loading a brochure"
		}
		return BrochureAdapter(
			brochure = brochureData.brochure,
			imageLoader = imageLoader,
			pageNumberIsVisible = pageNumberIsVisible,
			aspectRatio = aspectRatio,
			onBrochurePagesLoadListener = onBrochurePagesLoadListener,
			lastPageProvider = lastPageProvider,
			multiPushData = brochureData.multiPushData)
	}

	override fun onFinishInflate() {
		super.onFinishInflate()
		addZoomListener(layoutListener)
	}

	override val recyclerView: RecyclerView = RecyclerView(ContextThemeWrapper(context, R.style.Base_Theme_Brochure_NoScrollbar)).apply {
		isNestedScrollingEnabled = false
		layoutManager = HorizontalPageLayoutManager(context)
		itemAnimator = null
	}

	override fun createPageScroller(targetPage: Int, animated: Boolean, scrollFinishedListener: (Int) -> Unit) =
		TargetPageScroller(this, targetPage, scrollFinishedListener, animated)

	override fun createSnapToLastPageScrollListener() = SnapScrollListener()

	override fun pauseLoading() {
		isPageByPageTurningEnabled = true
		snapHelper.attachToRecyclerView(recyclerView)
	}

	override fun resumeLoading() {
		pagesAdapter?.resumeScrolling()
	}

	private fun createBaseLayout(): GestureFrameLayout {
		return object : GestureFrameLayout(context) {
			override fun applyState(state: State) {
				// When resetIfScaledDown returns true, super never applies this state.
				if (state.resetIfScaledDown()) return
				super.applyState(state)
			}

			override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
				return when {
					!initialized -> true // ignore touch events while still initializing
					else -> {
						if (event.actionMasked == MotionEvent.ACTION_DOWN) {
							lastDownEvent?.recycle()
							lastDownEvent = MotionEvent.obtain(event)
						}
						if (event.actionMasked == MotionEvent.ACTION_UP) {
							lastDownEvent?.recycle()
							lastDownEvent = null
						}
						when {
							// Multi-pointer events are always intercepted, so children get a
							// cancel and later events go to this layout's onTouchEvent; here only
							// ACTION_POINTER_DOWN is forwarded, preceded by the stored down.
							event.pointerCount > 1 -> {
								// when a second pointer goes down, replay the stored down event
								// before passing on this one
								when (event.actionMasked) {
									MotionEvent.ACTION_POINTER_DOWN -> {
										lastDownEvent?.let(::onTouchEvent)
										onTouchEvent(event)
									}
								}
								true
							}

							else -> {
								// A single pointer is fed to the gesture handling first, while
								// super still decides whether to intercept.
								onTouchEvent(event)
								super.onInterceptTouchEvent(event)
							}
						}
					}
				}
			}
		}
	}
}
