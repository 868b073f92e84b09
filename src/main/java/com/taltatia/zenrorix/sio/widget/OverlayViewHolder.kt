package com.taltatia.zenrorix.sio.widget

import android.view.View

/**
 * A ViewHolder adapter for the child views of the brochure recyclerview
 */
open class OverlayViewHolder(val view: View) {
    data class Position(val x: Float,
                        val y: Float,
                        val width: Float,
                        val height: Float)

    internal var position: Int = 0
    internal var page: Int = 0
    internal var pass: Int = 0

    lateinit var positionInPage: Position
}

/**
 * Treated as fractions of the page when both width and height are at most 1, e.g. 0.5 x 0.25.
 */
fun OverlayViewHolder.Position.isRelativeSize(): Boolean = width <= 1F && height <= 1F
