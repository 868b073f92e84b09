/*
 * Wraps an overlay view with the page, pass and index it was bound for, plus its placement.
 */
package com.taltatia.zenrorix.quamebex.widget

import android.view.View

open class PageViewHolder(val view: View) {

    var page = 0
    var pass = 0
    var index = 0
    lateinit var positionInPage: Position

    data class Position(val x: Float, val y: Float, val width: Float, val height: Float)
}
