package com.taltatia.zenrorix.ui

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.AppBarLayout

/**
 * [AppBarLayout.Behavior] that never allows the [AppBarLayout] to be dragged.
 */
class FixedAppBarLayoutBehavior : AppBarLayout.Behavior {
    constructor() : super()

    // XML inflater constructor
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    // Initialize with drag callback returning false, otherwise we can't disable dragging
    private fun setDragCallback() {
        setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
            override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                return false
            }
        })
    }

    /**
     * The callback is set once in init, so both constructors, including XML inflation, get a
     * layout that cannot be dragged.
     */
    init {
        setDragCallback()
    }
}
