/*
 * Tests whether a child's visible rect, moved sideways by half the child view's width, still
 * overlaps a page rect, as a check that at least half of the child shows on that side.
 */
package com.taltatia.zenrorix.quamebex.widget

import android.graphics.Rect
import android.view.View

internal object PageIntersectionUtils {

	fun intersectsLeftHalf(pageRect: Rect, view: View, childViewVisibilityRect: Rect): Boolean {
		return shiftLeftIntersects(pageRect, view, childViewVisibilityRect)
	}

	fun intersectsRightHalf(pageRect: Rect, view: View, childViewVisibilityRect: Rect): Boolean {
		return shiftRightIntersects(pageRect, view, childViewVisibilityRect)
	}

	/**
	 * E.g. view width 200 and child rect 100..300: the shifted rect 0..200 is tested;
	 * Rect.intersects counts only overlap with positive area.
	 */
	private fun shiftLeftIntersects(pageRect: Rect, view: View, childViewVisibilityRect: Rect): Boolean {
		return pageRect.intersects(
			childViewVisibilityRect.left - view.width / 2,
			childViewVisibilityRect.top,
			childViewVisibilityRect.right - view.width / 2,
			childViewVisibilityRect.bottom
		)
	}

	private fun shiftRightIntersects(pageRect: Rect, view: View, childViewVisibilityRect: Rect): Boolean {
		return pageRect.intersects(
			childViewVisibilityRect.left + view.width / 2,
			childViewVisibilityRect.top,
			childViewVisibilityRect.right + view.width / 2,
			childViewVisibilityRect.bottom
		)
	}
}
