/*
 * Wraps one brochure page view for RecyclerView: the view is looked up once and given the image
 * loader and aspect ratio, and its load callback is routed to onPageLoadListener with the current
 * page number. Setting brochurePage or margins rebinds the page.
 */
package com.taltatia.zenrorix.quamebex.widget

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.brochure.model.BrochurePageViewModel
import app.brochure.model.ViewMode
import com.taltatia.zenrorix.R
import image.loader.ImageLoader

internal class BrochurePageViewHolder(
    itemView: View,
    private val isSingleBrochure: Boolean,
    private val imageLoader: ImageLoader,
    private val aspectRatio: Float,
    var overlayPass: Int = -1
) : RecyclerView.ViewHolder(itemView) {

    val pageView = itemView.findViewById<BrochurePageView>(R.id.brochurePageView).apply {
        setImageLoader(imageLoader)
        setPageAspectRatio(aspectRatio)
        setOnBrochurePageLoadListener(::notifyQualityLoaded)
    }

    /**
     * Reports page number 0 when no page is bound.
     */
    private fun notifyQualityLoaded(loadedQuality: ViewMode) {
        onPageLoadListener?.invoke(brochurePage?.pageNumber ?: 0, loadedQuality)
    }

    /**
     * Applies the single or double layout chosen at creation, then binds.
     */
    var brochurePage: BrochurePageViewModel? = null
        set(value) {
            field = value
            applyDisplayMode()
            bindPage()
        }

    /**
     * A listener set after the page view has loaded gets the loaded quality replayed to it at
     * once.
     */
    var onPageLoadListener: ((Int, ViewMode) -> Unit)? = null
        set(value) {
            field = value

            val loadedQuality = pageView.loadedQuality
            if (pageView.isPageLoaded && loadedQuality != null) {
                field?.invoke(pageView.brochurePage?.pageNumber ?: 0, loadedQuality)
            }
        }

    /**
     * Order is left, top, right, bottom.
     */
    private var margins = intArrayOf(0, 0, 0, 0)

    fun setMargins(margins: IntArray) {
        this.margins = margins
        bindPage()
    }

    /**
     * Throws if itemView has no RecyclerView.LayoutParams.
     */
    private fun bindPage() {
        pageView.setBrochurePage(brochurePage)
        val layoutParams = itemView.layoutParams as RecyclerView.LayoutParams
        layoutParams.setMargins(margins[0], margins[1], margins[2], margins[3])
    }

    private fun applyDisplayMode() {
        if (isSingleBrochure) {
            pageView.showSingleBrochureLayout()
        } else {
            pageView.showDoubleBrochureLayout()
        }
    }

}
