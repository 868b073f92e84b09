package app.brochure.delegate

import android.content.res.Resources

/**
 * The width, in pixels, that the window offers the favourites shelves: the display's width.
 */
object WindowSize {
    fun usableWindowWidth(): Int = Resources.getSystem().displayMetrics.widthPixels
}
