/*
 * Extension helpers that return a RecyclerView's first or last visible adapter position, or
 * NO_POSITION (-1) when the view isn't visible on screen; both cast the layout manager to
 * LinearLayoutManager.
 */
package com.taltatia.zenrorix.quamebex.widget

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.codec.isVisibleOnScreen

fun RecyclerView.firstVisibleItemPosition(): Int {
    if (isVisibleOnScreen()) {
        return (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
    } else {
        return RecyclerView.NO_POSITION
    }
}

fun RecyclerView.lastVisibleItemPosition(): Int {
    if (isVisibleOnScreen()) {
        return (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
    } else {
        return RecyclerView.NO_POSITION
    }
}
