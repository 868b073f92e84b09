/*
 * Moves a FloatingActionMenu upward inside a CoordinatorLayout so it sits above any overlapping
 * Snackbar, and hides or shows its menu button during vertical nested scrolls. layoutDependsOn
 * registers snackbar layouts as dependencies. When one changes or is removed, applyOffset asks
 * computeOffset for the upward shift and applies it, either animated or at once. currentOffset
 * remembers the last applied shift so an unchanged offset does no work.
 */
package com.taltatia.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.github.clans.fab.FloatingActionMenu
import com.google.android.material.snackbar.Snackbar
import kotlin.math.abs

/**
 * A custom behavior for FloatingActionMenu to align its position with Snackbar.
 *
 * The FloatingActionMenu is translated to be above the snackbar if the snackbar is visible.
 */
class ShelfFloatingActionMenuBehavior : CoordinatorLayout.Behavior<FloatingActionMenu> {
    /**
     * Last translationY set by applyOffset, 0 at first; negative values mean the menu is raised.
     */
    private var currentOffset = 0f

    constructor()

    /**
     * Constructor used when the behavior is declared in layout XML.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    @SuppressLint("RestrictedApi")
    private fun computeOffset(parent: CoordinatorLayout, child: View): Float {
        var totalOffset = 0f
        val dependencies = parent.getDependencies(child)
        val sizeCount = dependencies.size
        for (i in 0 until sizeCount) {
            val dependency = dependencies[i]
            if (dependency is Snackbar.SnackbarLayout && parent.doViewsOverlap(child, dependency)) {
                // Keeping the larger of the two candidates raises the menu only as far as the less
                // negative one. For example, with height 100, top 900 and parent height 1000,
                // translationY 0 gives max(-100, -100) = -100, while translationY 100 (snackbar
                // still offscreen) gives max(-100, 0) = 0.
                val snackbarOffset = totalOffset.coerceAtMost(dependency.translationY - dependency.height)
                val androidOffset = totalOffset.coerceAtMost((dependency.top - parent.height).toFloat())
                totalOffset = androidOffset.coerceAtLeast(snackbarOffset)
            }
        }
        return totalOffset
    }

    private fun applyOffset(parent: CoordinatorLayout, child: View, dependency: View) {
        val offset = computeOffset(parent, child)
        if (offset != currentOffset) {
            // Cancels any running animation first, so it cannot later overwrite a directly set
            // translation.
            ViewCompat.animate(child).cancel()
            // A change of exactly one snackbar height is a full show or hide and is animated;
            // other changes follow a sliding snackbar frame by frame by setting translationY
            // directly.
            if (abs(offset - currentOffset) == dependency.height.toFloat()) {
                ViewCompat.animate(child).translationY(offset).setListener(null)
            } else {
                child.translationY = offset
            }
            currentOffset = offset
        }
    }

    @SuppressLint("RestrictedApi")
    override fun layoutDependsOn(parent: CoordinatorLayout, child: FloatingActionMenu, dependency: View): Boolean {
        return dependency is Snackbar.SnackbarLayout
    }

    @SuppressLint("RestrictedApi")
    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: FloatingActionMenu,
        dependency: View
    ): Boolean {
        if (dependency is Snackbar.SnackbarLayout) {
            applyOffset(parent, child, dependency)
        }
        return false
    }

    override fun onDependentViewRemoved(parent: CoordinatorLayout, child: FloatingActionMenu, dependency: View) {
        // Recomputes the offset once a snackbar leaves, so the menu does not stay at a raised
        // currentOffset.
        applyOffset(parent, child, dependency)
    }

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: FloatingActionMenu,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        super.onNestedScroll(
            coordinatorLayout,
            child,
            target,
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            type,
            consumed
        )

        // hideMenuButton and showMenuButton are called only when isMenuButtonHidden changes, so
        // repeated scroll events in one direction don't repeat the call.
        when {
            // A dyConsumed of 0 matches neither branch and leaves the button as it is.
            dyConsumed > 0 && !child.isMenuButtonHidden -> child.hideMenuButton(true)
            dyConsumed < 0 && child.isMenuButtonHidden -> child.showMenuButton(true)
        }
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: FloatingActionMenu,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        // Returning true for a purely vertical scroll is what lets onNestedScroll receive its
        // deltas; any other axes value is decided by the base behavior.
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL || super.onStartNestedScroll(
            coordinatorLayout,
            child,
            directTargetChild,
            target,
            axes,
            type
        )
    }
}
