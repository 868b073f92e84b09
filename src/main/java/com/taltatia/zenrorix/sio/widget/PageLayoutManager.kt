/*
 * Horizontal, non-reversed linear layout whose horizontal scrolling can be switched off at
 * runtime.
 */
package com.taltatia.zenrorix.sio.widget

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

internal class PageLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {

    var isScrollEnabled = true

    override fun canScrollHorizontally() : Boolean {
        // When this returns false, the recycler view does not scroll horizontally.
        return isScrollEnabled && super.canScrollHorizontally()
    }
}
