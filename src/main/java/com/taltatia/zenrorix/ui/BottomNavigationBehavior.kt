/*
 * Slides a bottom bar in a CoordinatorLayout with vertical nested scrolls, then snaps it fully
 * shown or hidden with a short animation when the scroll stops. The bar view is remembered only
 * once a vertical nested scroll starts. An attached RecyclerView gets the bar's height added to
 * its bottom padding, plus a listener that re-shows the bar at the list's end when auto-hide is
 * on.
 */
package com.taltatia.zenrorix.ui

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import java.lang.ref.WeakReference
import kotlin.math.max
import kotlin.math.min
import app.util.ResourceUtils

class BottomNavigationBehavior<V : View>(
	context: Context,
	attrs: AttributeSet
) : CoordinatorLayout.Behavior<V>(context, attrs) {

	/**
	 * Created on the first animation and reused afterwards; a newly started nested scroll cancels
	 * it.
	 */
	private var translationAnimator: ValueAnimator? = null
	private var childRef: WeakReference<V>? = null

	private var scrollableRef: WeakReference<RecyclerView>? = null
	/**
	 * Type of the most recently started nested scroll; onStopNestedScroll uses it to decide
	 * whether to snap.
	 */
	private var lastScrollType = ViewCompat.TYPE_TOUCH
	var autoHideEnabled = false
		set(value) {
			field = value
			// Enabling auto-hide re-shows the bar if the list already sits at its end.
			if (value) {
				showBottomBar()
			}
		}

	override fun layoutDependsOn(parent: CoordinatorLayout, child: V, dependency: View): Boolean {
		if (dependency is Snackbar.SnackbarLayout) {
			attachSnackbarAnchor(child, dependency)
		}
		return super.layoutDependsOn(parent, child, dependency)
	}

	override fun onNestedPreScroll(
		coordinatorLayout: CoordinatorLayout,
		child: V,
		target: View,
		dx: Int,
		dy: Int,
		consumed: IntArray,
		type: Int
	) {
		super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)

		if (canSlideBar()) {
			// Clamped to 0..height: with height 56 and translation 40, a dy of 30 gives 56 and a
			// dy of -50 gives 0.
			val newTranslation = min(child.height.toFloat(), child.translationY + dy)
			child.translationY = max(0f, newTranslation)
		}
	}

	override fun onStartNestedScroll(
		coordinatorLayout: CoordinatorLayout,
		child: V,
		directTargetChild: View,
		target: View,
		axes: Int,
		type: Int
	): Boolean {
		if (axes != ViewCompat.SCROLL_AXIS_VERTICAL) {
			return false
		}

		// Padding is added once for each newly seen bar view.
		if (childRef?.get() != child) {
			childRef = WeakReference(child)
			updateBottomPadding()
		}

		lastScrollType = type

		// Stop a running translation animation when a new scroll starts
		translationAnimator?.cancel()
		return true
	}

	override fun onStopNestedScroll(
		coordinatorLayout: CoordinatorLayout,
		child: V,
		target: View,
		type: Int
	) {
		// Snaps after a touch scroll, or when a non-touch (fling) scroll stops; a touch stop that
		// follows a non-touch start is skipped.
		if (lastScrollType == ViewCompat.TYPE_TOUCH || type == ViewCompat.TYPE_NON_TOUCH) {
			// Hides once at least half hidden: with height 56, translation 28 hides and 27 shows.
			// Showing ignores canSlideBar.
			if (child.translationY >= child.height * 0.5f) {
				if (canSlideBar()) {
					animateTranslation(child, show = false)
				}
			} else {
				animateTranslation(child, show = true)
			}
		}
	}

	private fun canSlideBar(): Boolean {
		// With no attached list, auto-hide off, or a non-linear layout manager, sliding is always
		// allowed.
		val scrollable = scrollableRef?.get() ?: return true
		if (!autoHideEnabled) {
			return true
		}

		val layoutManager = scrollable.layoutManager

		if (layoutManager !is LinearLayoutManager) {
			return true
		}

		val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
		val lastCompletelyVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition()

		// True only in landscape when ResourceUtils.isTablet reports false.
		val isTablet = if (scrollable.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			val isSw600dp = ResourceUtils.isTablet(scrollable.context.resources)
			!isSw600dp
		} else {
			false
		}

		// With 20 items, a last visible and last completely visible position of 19 blocks sliding,
		// while a last completely visible position of 18 allows it.
		val showsLastItem = lastVisibleItem + 1 == layoutManager.itemCount
		val noItemsCompletelyVisible = (isTablet && lastCompletelyVisibleItem == -1) ||
				lastCompletelyVisibleItem + 1 == layoutManager.itemCount

		// No need to show if the last item is visible (i.e. we scrolled to the end of the list)
		return !(showsLastItem && noItemsCompletelyVisible)
	}

	private fun updateBottomPadding() {
		val bottomSheet = childRef?.get() ?: return
		// Adds on top of the current padding, which is why attachRecyclerView subtracts the bar
		// height when switching lists.
		val scrollable = scrollableRef?.get() ?: return

		// Add the bar height to the bottom padding of the scrolling content
		scrollable.setPadding(
			scrollable.paddingLeft,
			scrollable.paddingTop,
			scrollable.paddingRight,
			scrollable.paddingBottom + bottomSheet.height
		)
	}

	fun attachRecyclerView(recyclerView: RecyclerView) {
		scrollableRef?.get()?.let {
			if (recyclerView == it) {
				return
			} else {
				it.removeOnScrollListener(scrollListener)
				childRef?.get()?.also { sheet ->
					// Reset last padding value
					it.setPadding(
						it.paddingLeft,
						it.paddingTop,
						it.paddingRight,
						it.paddingBottom - sheet.height
					)
				}
			}
		}

		scrollableRef = WeakReference(recyclerView)
		recyclerView.addOnScrollListener(scrollListener)
		// Does nothing until the bar view is known; onStartNestedScroll then adds the padding.
		updateBottomPadding()
	}

	@SuppressLint("RestrictedApi")
	private fun attachSnackbarAnchor(child: V, dependency: Snackbar.SnackbarLayout) {
		// Anchor the snackbar to the top of the bottom navigation
		val params = dependency.layoutParams
		if (params is CoordinatorLayout.LayoutParams) {
			params.anchorId = child.id
			params.anchorGravity = Gravity.TOP
			params.gravity = Gravity.TOP
			dependency.layoutParams = params
		}
	}

	private fun animateTranslation(child: V, show: Boolean) {
		val endY = if (show) {
			0f
		} else {
			child.height.toFloat()
		}

		if (child.translationY == endY) {
			return
		}

		translationAnimator?.cancel()
		// The update listener captures the child from the first call, so that view receives every
		// later animation.
		if (translationAnimator == null) {
			translationAnimator = ValueAnimator().apply {
				interpolator = DecelerateInterpolator()
				duration = 150L
				addUpdateListener {
					updateTranslation(child, this)
				}
			}
		}

		// Starting from the current offset lets an interrupted slide continue from where it
		// stopped.
		translationAnimator?.setFloatValues(child.translationY, endY)
		translationAnimator?.start()
	}

	private fun updateTranslation(child: V, animation: ValueAnimator) {
		child.translationY = animation.animatedValue as Float
	}

	private fun showBottomBar() {
		// Re-shows the bar only when sliding is blocked, meaning auto-hide is on and the list is
		// at its end.
		if (!canSlideBar()) {
			childRef?.get()?.also {
				animateTranslation(it, show = true)
			}
		}
	}

	private val scrollListener = object : RecyclerView.OnScrollListener() {
		override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
			super.onScrollStateChanged(recyclerView, newState)
			// Runs when the list goes idle or starts settling, such as after a fling.
			if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_SETTLING) {
				showBottomBar()
			}
		}
	}

}
