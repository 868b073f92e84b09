/*
 * Shows one brochure page in a RecyclerView row by feeding a BrochurePageView from the holder's
 * state. The constructor hands the view its image loader, aspect ratio and load callback once.
 * After that, assigning brochurePage, leftMargin or rightMargin pushes the current page and
 * horizontal margins into the view and the row's layout params, and a new page also resets the
 * width mode first.
 */
package com.taltatia.zenrorix.sio.widget

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.taltatia.images.ImageLoader
import com.taltatia.zenrorix.sio.model.BrochurePageViewModel
import com.taltatia.zenrorix.sio.model.Quality
import fr.taltatia.android.R

class BrochurePageViewHolder(
    itemView: View,
    val isSingleBrochure: Boolean,
    val imageLoader: ImageLoader,
    val aspectRatio: Float,
    var overlayPass: Int = -1,
    val brochurePageLoadListener: (Int, Quality) -> Unit
) : RecyclerView.ViewHolder(itemView) {
    /**
     * The inflated layout must contain a BrochurePageView with this id, or the cast throws while
     * the holder is being built.
     */
    val brochurePageView: BrochurePageView = itemView.findViewById<View>(R.id.sioBrochurePage) as BrochurePageView

    var brochurePage: BrochurePageViewModel? = null
        set(brochurePage) {
            field = brochurePage
            // The width mode is applied before redraw hands the page model to the view.
            setBrochureWidth()
            redraw()
        }

    var leftMargin: Int = 0
        set(leftMargin) {
            field = leftMargin
            redraw()
        }

    var rightMargin: Int = 0
        set(rightMargin) {
            field = rightMargin
            redraw()
        }

    private fun redraw() {
        brochurePageView.brochurePage = brochurePage
        // The params are RecyclerView.LayoutParams because the adapter inflates rows with the
        // RecyclerView as parent; top and bottom margins are always forced to 0.
        val layoutParams = itemView.layoutParams as RecyclerView.LayoutParams
        layoutParams.setMargins(leftMargin, 0, rightMargin, 0)
    }

    private fun setBrochureWidth() {
        if (isSingleBrochure) {
            brochurePageView.useAllWidth()
        } else {
            brochurePageView.setTemporaryWidthToScreenWidth()
        }
    }

    init {
        brochurePageView.imageLoader = imageLoader
        brochurePageView.pageAspectRatio = aspectRatio
        // The page number is read when the callback fires, so a reused holder reports the page it
        // currently shows, or 0 if none is bound.
        brochurePageView.onBrochurePageLoadListener = {quality ->
            brochurePageLoadListener(brochurePage?.pageNumber ?: 0, quality)
        }
    }
}
