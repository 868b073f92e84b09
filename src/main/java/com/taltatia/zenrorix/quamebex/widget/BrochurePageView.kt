/*
 * Shows one brochure page as an image sized from its aspect ratio, with a fading page number near
 * the bottom and overlay views placed over the image by fractional positions. Binding a page
 * starts a preview load, and its success replays the stored zoom scale: below 2 this loads the
 * normal image, from 2 on the zoom image, each drawn with the current image as placeholder. Every
 * successful load records its quality, takes the aspect ratio from the drawable and resizes the
 * image. A global layout listener, registered only while the view is attached, resizes the image
 * again when the height changes, and callbacks for a page no longer bound are ignored.
 */
package com.taltatia.zenrorix.quamebex.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.brochure.model.BrochurePageViewModel
import app.brochure.model.ViewMode
import app.logging.Logger
import com.taltatia.zenrorix.R
import image.loader.ImageLoader

/**
 * A brochure page of the viewer: the page image, its page number and the overlays of the page.
 * The preview image is loaded first; the normal or zoom image follows and replaces it.
 */
open class BrochurePageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Subclasses returning false make showPageNumber do nothing, while hidePageNumber still works.
     */
    protected open val showPageNumber: Boolean = true

    protected val pageImageView: ImageView = ImageView(context)
    private val pageNumberView: TextView = TextView(context)

    private var page: BrochurePageViewModel? = null
    val brochurePage: BrochurePageViewModel?
        get() = page

    private var loader: ImageLoader? = null
    /**
     * Used until an image loads, then replaced by the drawable's own ratio; for example, a 900 by
     * 1200 image gives 0.75.
     */
    private var aspectRatio = 3f / 4f
    protected val pageAspectRatio: Float
        get() = aspectRatio

    private var pageNumberText: String? = null
    protected val pageNumber: String?
        get() = pageNumberText

    /**
     * Null until the bound page's first image loads, and reset to null by setBrochurePage and
     * clearPage, so isPageLoaded speaks only for the current page.
     */
    var loadedQuality: ViewMode? = null
        private set
    val isPageLoaded: Boolean
        get() = loadedQuality != null

    /**
     * The quality now being requested, so a repeated request for it is skipped; it is cleared when
     * that page's load succeeds or fails.
     */
    private var pendingQuality: ViewMode? = null
    /**
     * Kept even before a page loads, so that the preview's success can replay it and pick the
     * better image.
     */
    private var zoomScale = 1f
    private var singleLayout = true
    private var onPageLoadListener: ((ViewMode) -> Unit)? = null
    private val overlayItems = mutableListOf<PageViewHolder>()

    protected var computedHeight = 0
    protected var useAllScreen = false

    /**
     * This re-sizes the page image when the measured height differs from the last one, or when,
     * outside full screen, this view is narrower than the image. For example, if the height drops
     * from 1000 to 800 at a ratio of 0.75, the width becomes 600.
     */
    private val layoutObserver = ViewTreeObserver.OnGlobalLayoutListener {
        val lastComputedHeight = computedHeight
        computedHeight = measuredHeight
        if (lastComputedHeight != computedHeight || (!useAllScreen && measuredWidth < pageImageView.measuredWidth)) {
            updatePageSize()
        }
    }

    init {
        pageImageView.id = R.id.brochurePageImage
        pageImageView.adjustViewBounds = true
        pageImageView.scaleType = ImageView.ScaleType.FIT_CENTER
        addView(pageImageView, createLayoutParams())

        val numberParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        numberParams.topToTop = LayoutParams.PARENT_ID
        numberParams.bottomToBottom = LayoutParams.PARENT_ID
        numberParams.leftToLeft = LayoutParams.PARENT_ID
        numberParams.rightToRight = LayoutParams.PARENT_ID
        // With the number constrained to both vertical edges, a bias of 0.9 puts it 90 percent of
        // the way down.
        numberParams.verticalBias = 0.9f
        numberParams.validate()
        addView(pageNumberView, numberParams)
        pageNumberView.gravity = Gravity.CENTER
        pageNumberView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        pageNumberView.setTextColor(0xDDFFFFFF.toInt())
        pageNumberView.setBackgroundColor(0x99000000.toInt())
        // The number starts invisible and appears only through showPageNumber.
        pageNumberView.alpha = 0f
    }

    /**
     * Layout params of the page image: as wide as its content, as high as this view, centred.
     */
    protected open fun createLayoutParams(): LayoutParams =
        LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_CONSTRAINT).apply {
            topToTop = LayoutParams.PARENT_ID
            bottomToBottom = LayoutParams.PARENT_ID
            leftToLeft = LayoutParams.PARENT_ID
            rightToRight = LayoutParams.PARENT_ID
            validate()
        }

    internal fun setImageLoader(imageLoader: ImageLoader) {
        loader = imageLoader
    }

    fun setPageAspectRatio(ratio: Float) {
        aspectRatio = ratio
        updatePageSize()
    }

    fun setOnBrochurePageLoadListener(listener: (ViewMode) -> Unit) {
        onPageLoadListener = listener
    }

    fun setBrochurePage(brochurePage: BrochurePageViewModel?) {
        // Binding an equal page again keeps the image that is already loaded and its state.
        if (brochurePage == page) return
        page = brochurePage
        loadedQuality = null
        pendingQuality = null
        if (brochurePage == null) {
            pageImageView.setImageDrawable(null)
            return
        }
        // Every new page starts with the preview, whatever zoom scale was set before.
        loadImage(ViewMode.PREVIEW)
    }

    fun isLoaded(): Boolean = isPageLoaded

    /**
     * Drops the page and its image, so the next bind starts from the preview again.
     */
    fun clearPage() {
        page = null
        loadedQuality = null
        pendingQuality = null
        pageImageView.setImageDrawable(null)
        setOverlayItems(emptyList())
    }

    fun setPageNumber(number: String) {
        pageNumberText = number
        pageNumberView.text = number
    }

    fun showPageNumber(animate: Boolean) {
        if (!showPageNumber) return
        fadePageNumber(1f, animate)
    }

    fun hidePageNumber(animate: Boolean) {
        fadePageNumber(0f, animate)
    }

    private fun fadePageNumber(alpha: Float, animate: Boolean) {
        if (pageNumberView.alpha == alpha) return
        if (animate) {
            val duration = resources.getInteger(android.R.integer.config_shortAnimTime)
            pageNumberView.animate().alpha(alpha).setDuration(duration.toLong()).start()
        } else {
            pageNumberView.alpha = alpha
        }
    }

    fun showSingleBrochureLayout() {
        singleLayout = true
        updateLayoutMode()
    }

    fun showDoubleBrochureLayout() {
        singleLayout = false
        updateLayoutMode()
    }

    /**
     * A single page is centred; in a double spread the left page leans right and the right page
     * leans left, so that both meet in the middle.
     */
    protected fun updateLayoutMode() {
        // Only ConstraintLayout params carry a bias; with other params the layout is left as it
        // is.
        val params = pageImageView.layoutParams as? LayoutParams ?: return
        val bias = when {
            // A missing page counts as page 0 and leans right; for example, page 4 is biased to 1
            // and page 5 to 0.
            singleLayout -> 0.5f
            (page?.pageNumber ?: 0) % 2 == 0 -> 1f
            else -> 0f
        }
        if (params.horizontalBias != bias) {
            params.horizontalBias = bias
            pageImageView.layoutParams = params
        }
    }

    /**
     * Loads the normal image below zoom 2 and the zoom image from 2 on, once a page is loaded.
     */
    fun setZoomScale(scale: Float) {
        zoomScale = scale
        if (!isPageLoaded) return
        // For example, a scale of 1.5 asks for NORMAL and a scale of 2.0 for ZOOM; the load is
        // skipped when that quality is already shown.
        val quality = if (scale >= MIN_ZOOM_FACTOR) ViewMode.ZOOM else ViewMode.NORMAL
        if (quality != loadedQuality) loadImage(quality)
    }

    fun setOverlayItems(items: List<PageViewHolder>) {
        // The previous overlays are removed first, so calling this with an empty list removes
        // every overlay.
        overlayItems.forEach { removeView(it.view) }
        overlayItems.clear()
        items.forEach { item ->
            (item.view.parent as? ViewGroup)?.removeView(item.view)
            // The view is added at zero size; onLayout measures and places it.
            addView(item.view, LayoutParams(0, 0))
            overlayItems += item
        }
        requestLayout()
    }

    /**
     * Overlays sit at their position in the page, given as fractions of the page image.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val imageWidth = pageImageView.width
        val imageHeight = pageImageView.height
        overlayItems.forEach { item ->
            val position = item.positionInPage
            // For example, with the image at left 100, 600 wide, and x of 0.25, the overlay starts
            // at 250; a width of 0.5 makes it 300 wide.
            val l = pageImageView.left + (position.x * imageWidth).toInt()
            val t = pageImageView.top + (position.y * imageHeight).toInt()
            val w = (position.width * imageWidth).toInt()
            val h = (position.height * imageHeight).toInt()
            item.view.measure(
                MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY)
            )
            item.view.layout(l, t, l + w, t + h)
        }
    }

    private fun loadImage(quality: ViewMode) {
        val bPage = page ?: return
        val imageLoader = loader ?: return
        // A different quality replaces the pending one; only the same quality is dropped as a
        // duplicate.
        if (pendingQuality == quality) return
        pendingQuality = quality
        val url = when (quality) {
            ViewMode.PREVIEW -> bPage.previewImageUrl
            ViewMode.NORMAL -> bPage.normalImageUrl
            ViewMode.ZOOM -> bPage.zoomImageUrl
        }
        val priority = when (quality) {
            // The preview is fetched first, the zoom image next, and the normal image last.
            ViewMode.PREVIEW -> ImageLoader.Priority.HIGH
            ViewMode.NORMAL -> ImageLoader.Priority.LOW
            ViewMode.ZOOM -> ImageLoader.Priority.NORMAL
        }
        // The lower quality image stays on screen while the better one loads.
        val placeholder = if (quality != ViewMode.PREVIEW) pageImageView.drawable else null
        imageLoader.loadUrlIntoView(url, pageImageView, placeholder, priority, onSuccess = {
            if (page == bPage) {
                pendingQuality = null
                loadedQuality = quality
                pageImageView.drawable?.let {
                    // The zero check avoids dividing by zero when the drawable reports no height.
                    if (it.intrinsicHeight > 0) aspectRatio = it.intrinsicWidth.toFloat() / it.intrinsicHeight
                }
                updatePageSize()
                onPageLoadListener?.invoke(quality)
                // This continues the chain from the preview to the normal or zoom image, as the
                // stored scale decides.
                if (quality == ViewMode.PREVIEW) setZoomScale(zoomScale)
            }
        }, onError = {
            if (page == bPage) pendingQuality = null
            Logger.debug("Page ${bPage.pageNumber} could not load $quality: ${it.message}")
        })
    }

    /**
     * Sizes the page image to this view's height and the page's aspect ratio.
     */
    protected open fun updatePageSize() {
        updateLayoutMode()
        // Before the layout listener has run, the current measured height stands in; at zero the
        // size is left alone.
        if (computedHeight <= 0) computedHeight = measuredHeight
        if (computedHeight <= 0 || useAllScreen) return
        val params = pageImageView.layoutParams
        // For example, a height of 1200 and a ratio of 0.75 give a width of 900.
        val width = (computedHeight * pageAspectRatio).toInt()
        if (params.width != width) {
            params.width = width
            pageImageView.layoutParams = params
        }
    }

    /**
     * Sets the page image width to the screen width until the next size update.
     */
    open fun updateImageWidth() {
        // The new width is written into the current params and takes effect on the next layout of
        // the image.
        pageImageView.layoutParams.width = resources.displayMetrics.widthPixels
    }

    /**
     * Makes the page image use all of the horizontal space.
     */
    open fun setFullScreen() {
        // Once this is set, updatePageSize and the layout listener's width check no longer resize
        // the image.
        useAllScreen = true
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        val imageParams = pageImageView.layoutParams as LayoutParams
        // With MATCH_CONSTRAINT the image spans between the parent's left and right edges, and
        // WRAP_CONTENT with adjustViewBounds sets its height from the drawable.
        imageParams.width = LayoutParams.MATCH_CONSTRAINT
        imageParams.height = LayoutParams.WRAP_CONTENT
        imageParams.validate()
        pageImageView.layoutParams = imageParams
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The listener is registered only while the view is attached and is removed before
        // detaching, so a recycled view does not keep reacting.
        viewTreeObserver.addOnGlobalLayoutListener(layoutObserver)
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnGlobalLayoutListener(layoutObserver)
        super.onDetachedFromWindow()
    }

    private companion object {
        /**
         * This is the zoom scale from which setZoomScale asks for the ZOOM image instead of
         * NORMAL.
         */
        const val MIN_ZOOM_FACTOR = 2f
    }
}
