/*
 * Shows one rasterized brochure page as a ConstraintLayout holding an image, a page number label
 * and overlay views pinned to positions on the image. Assigning brochurePage starts a preview
 * load. When the preview arrives, onZoom compares the stored zoom factor with MIN_ZOOM_FACTOR and
 * requests NORMAL or ZOOM quality. After each successful load, and on each global layout pass
 * where the size changed, resizePage sizes both the image and this view to the page's aspect ratio
 * at the current height. The layout listener runs only while the view is attached, and it reports
 * the loaded quality to onBrochurePageLoadListener.
 */
package com.taltatia.zenrorix.sio.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.taltatia.common.log.Hipster
import com.taltatia.images.ImageLoader
import com.taltatia.images.ImageLoaderCallback
import com.taltatia.images.impls.LazyImageLoadPicassoScrollListener
import com.taltatia.zenrorix.sio.model.BrochurePageViewModel
import com.taltatia.zenrorix.sio.model.Quality
import fr.taltatia.android.R

/**
 * A View that contains rasterized Brochure page.
 * The preview is loaded first, afterwards a higher quality image is loaded asynchronously
 * and replaces the previous one.
 */
class BrochurePageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr), PageNumberContainer {

    /**
     * Setting a new brochure page triggers asynchronous image loading, starting with the preview.
     */
    var brochurePage: BrochurePageViewModel? = null
        set(brochurePage) {
            // Assigning a page equal to the current one does nothing, so no reload happens.
            // Clearing pendingImageQuality lets the new page's preview request pass the duplicate
            // check in loadImage, even if the old page's preview was still in flight.
            if (brochurePage != field) {
                // While this is false, onZoom requests no higher quality and the layout observer
                // reports nothing, until the new preview succeeds.
                isLoaded = false
                pendingImageQuality = null
                field = brochurePage
                refreshImage()
            }
        }

    /**
     * ImageLoader used to load the page images into the [ImageView].
     */
    var imageLoader: ImageLoader? = null

    private val pageImageView: ImageView = ImageView(context)

    private val pageNumberTextView: TextView = TextView(context)

    var pageNumber: String? = null
        set(pageNumber) {
            field = pageNumber
            pageNumberTextView.text = pageNumber
        }

    /**
     * Aspect ratio (width / height) of the page image, updated from the loaded drawable.
     */
    var pageAspectRatio = 3f / 4f

    /**
     * Set to true only in loadImage's success callback, and reset whenever the page changes.
     */
    var isLoaded: Boolean = false

    var onBrochurePageLoadListener: ((Quality) -> Unit)? = null

    /**
     * Quality of the most recent successful load; it is set together with isLoaded, which is why
     * the layout observer can use !! on it.
     */
    private var loadedQuality: Quality? = null

    /**
     * Quality currently being requested; a second request for the same quality is dropped until
     * this is cleared by success, failure or a page change.
     */
    private var pendingImageQuality: Quality? = null

    /**
     * Last factor passed to onZoom, reused by refreshImage once the preview has loaded.
     */
    private var zoomFactor = 1f

    /**
     * Starts at the measured height at construction time, normally 0; resizePage reads
     * measuredHeight again while this is not positive.
     */
    private var computedHeight = measuredHeight

    private var useAllScreen = false


    /**
     * On every layout pass this resizes only when something changed. For example, if the height
     * goes from 1600 to 1400, or the container is 1080 wide while the image is 900 wide,
     * resizePage runs.
     */
    private val layoutMeasuredObserver = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            val lastComputedHeight = computedHeight
            computedHeight = measuredHeight
            Hipster.d("Page $pageNumber PageSizeDiff: ${measuredWidth} vs ${pageImageView.measuredWidth}")
            if (lastComputedHeight != computedHeight || measuredWidth != pageImageView.measuredWidth) {
                Hipster.d("Page $pageNumber PageSizeDiff: Resize")
                resizePage()
            }

            // Runs on every layout pass after a load, so the listener can receive the same quality
            // many times.
            if (isLoaded) {
                onBrochurePageLoadListener?.invoke(loadedQuality!!)
            }
        }
    }


    init {
        // The image is pinned to all four parent edges and fills the height; resizePage later
        // replaces the wrap width with an explicit width.
        val lp = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
        )
        lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        lp.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
        lp.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
        lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        lp.validate()
        // The image is added first (child 0) and the label second (child 1); removeOverlays
        // depends on this order.
        addView(pageImageView, lp)

        // This id is the anchor that guidelines and dp-sized overlays constrain to.
        pageImageView.id = R.id.brochurePageImage
        pageImageView.adjustViewBounds = true
        pageImageView.scaleType = ImageView.ScaleType.FIT_CENTER

        val pageNumberParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        pageNumberParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        pageNumberParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        pageNumberParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
        pageNumberParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
        // Centered horizontally, and a bias of 0.9 places the label near the bottom of the page.
        pageNumberParams.verticalBias = 0.9f
        pageNumberParams.validate()
        addView(pageNumberTextView, pageNumberParams)
        pageNumberTextView.gravity = Gravity.CENTER
        pageNumberTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        // An ARGB value, partly transparent white; toInt is needed because the literal is a Long.
        pageNumberTextView.setTextColor((0XDDffffff).toInt())
        pageNumberTextView.setBackgroundResource(R.drawable.bbv__page_number_background)
    }

    private fun computeAspectRatio() {
        if (pageImageView.drawable != null) {
            // For example, a 600x800 drawable gives 0.75. With no drawable, the previous ratio is
            // kept.
            pageAspectRatio = (pageImageView.drawable.intrinsicWidth.toFloat() /
                    pageImageView.drawable.intrinsicHeight)
        }
    }

    /**
     * Generates an "invisible" Guideline and returns it
     * @param guidelinePercent - position in projected space.
     * @param orientation - `HORIZONTAL` or `VERTICAL`
     * @param id - ID to set on the generated view
     * @return [View]
     */
    private fun generateAndAddGuideline(
        guidelinePercent: Float, orientation: Int,
        id: Int
    ): View {

        // A 1x1 Space constrained to all four image edges. The bias slides it inside the image, so
        // 0.25 places it about a quarter of the way across, and overlays then attach their edges
        // to it.
        val view = Space(context)
        view.id = id
        val params = ConstraintLayout.LayoutParams(1, 1)
        params.bottomToBottom = R.id.brochurePageImage
        params.topToTop = R.id.brochurePageImage
        params.leftToLeft = R.id.brochurePageImage
        params.rightToRight = R.id.brochurePageImage
        // HORIZONTAL here means the bias runs along x, so the Space marks an x position; VERTICAL
        // marks a y position.
        if (orientation == ConstraintLayout.LayoutParams.HORIZONTAL) {
            params.horizontalBias = guidelinePercent
        } else {
            params.verticalBias = guidelinePercent
        }
        params.validate()
        addView(view, params)
        return view
    }


    /**
     * Loads an Image in the provided quality into the [pageImageView].
     *
     * @param quality  [Quality] the quality of the image to load
     * @param callback Callback invoked after the image has been loaded successfully.
     */
    private fun loadImage(quality: Quality, callback: (() -> Unit)? = null) {

        val bPage = brochurePage
        if (bPage == null) {
            // With no page, the image is cleared and nothing is loaded.
            pageImageView.setImageDrawable(null)
            return
        }
        // Repeated requests for a quality already in flight are ignored; the flag is cleared when
        // the load succeeds or fails.
        if (this.pendingImageQuality == quality) {
            return
        }

        Hipster.d("Loading page: ${brochurePage?.pageNumber}, quality: $quality")
        this.pendingImageQuality = quality

        val imageLoader = imageLoader ?: return
        val url = when (quality) {
            Quality.PREVIEW -> bPage.previewImageUrl
            Quality.NORMAL -> bPage.normalImageUrl
            Quality.ZOOM -> bPage.zoomImageUrl
        }

        // Sizing happens before the request, using whichever drawable is currently shown.
        resizePage()
        val priority = when (quality) {
            Quality.PREVIEW -> ImageLoader.Priority.HIGH
            Quality.NORMAL -> ImageLoader.Priority.LOW
            Quality.ZOOM -> ImageLoader.Priority.NORMAL
        }
        val tag = if (quality != Quality.PREVIEW) LazyImageLoadPicassoScrollListener.SCROLL_TAG else null
        // Higher qualities keep the current image as placeholder, so the page does not blank out
        // while upgrading. Only these loads carry the scroll listener's tag.
        val placeholder = if (quality != Quality.PREVIEW) pageImageView.drawable else null

        imageLoader.loadUrl(
            url, pageImageView, placeholder, tag, priority, null,
            object : ImageLoaderCallback {

                override fun onSuccess() {
                    // The order matters: the state is recorded before resizing to the new
                    // drawable's ratio, and only then does the callback run, so onZoom sees
                    // isLoaded as true.
                    pendingImageQuality = null
                    loadedQuality = quality
                    isLoaded = true
                    resizePage()
                    callback?.invoke()
                }

                override fun onError(thr: Throwable) {
                    // The pending value is cleared only if it still refers to this request. The
                    // previously loaded image and its quality stay in place.
                    if (pendingImageQuality == quality) {
                        pendingImageQuality = null
                    }
                }
            }, true
        )

    }

    private fun refreshImage() {
        loadImage(Quality.PREVIEW) {
            // For example, with a factor of 1 the page is upgraded to NORMAL, and with 2.5 it goes
            // straight to ZOOM.
            onZoom(zoomFactor) // recalculate for zoom quality
        }
    }

    /**
     * Shows page number, optionally with a fade in animation.
     */
    override fun revealPageNumber(animated: Boolean) {
        // Returns only when the label is fully visible. A partly faded label gets a new animation.
        if (pageNumberTextView.alpha == 1f) return
        if (animated) {
            val duration = resources.getInteger(android.R.integer.config_shortAnimTime)
            pageNumberTextView.animate().alpha(1f).setDuration(duration.toLong()).start()
        } else {
            pageNumberTextView.alpha = 1f
        }
    }

    /**
     * Hides page number, optionally with a fade out animation.
     */
    override fun hidePageNumber(animated: Boolean) {
        if (pageNumberTextView.alpha == 0f) return

        if (animated) {
            val duration = resources.getInteger(android.R.integer.config_shortAnimTime)
            pageNumberTextView
                .animate()
                .alpha(0f)
                .setDuration(duration.toLong())
                .start()
        } else {
            pageNumberTextView.alpha = 0f
        }
    }

    fun removeOverlays() {
        // Removes every child from index 2 onward, which covers overlays and guidelines, and keeps
        // the image and the label.
        removeViews(2, childCount - 2)
    }


    fun addOverlays(overlays: List<OverlayViewHolder>) {
        // Ids start at 1000 and increase for each overlay and each guideline. The two maps let
        // overlays that share an edge coordinate reuse one guideline.
        var orderKey = 1000
        val xMapToIds = mutableMapOf<Float, Int>()
        val yMapToIds = mutableMapOf<Float, Int>()
        overlays.forEach {
            val view = it.view
            view.id = orderKey++
            val params = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT)
            // In relative mode, x, y, width and height are fractions of the image. For example,
            // x=0.2 and width=0.3 create guidelines at 0.2 and 0.5, and a later overlay at x=0.5
            // reuses the 0.5 guideline.
            if (it.positionInPage.isRelativeSize()) {
                if (!xMapToIds.containsKey(it.positionInPage.x)) {
                    xMapToIds[it.positionInPage.x] =
                        generateAndAddGuideline(it.positionInPage.x, ConstraintLayout.LayoutParams.HORIZONTAL, orderKey++).id

                }
                val rightOffset = it.positionInPage.x + it.positionInPage.width
                // An end-edge guideline is created only when the extent is at most 1. The !!
                // lookups below require all four edge keys to be present in the maps.
                if (it.positionInPage.width <= 1) {
                    if (!xMapToIds.containsKey(rightOffset))
                        xMapToIds[rightOffset] =
                            generateAndAddGuideline(rightOffset, ConstraintLayout.LayoutParams.HORIZONTAL, orderKey++).id
                }
                if (!yMapToIds.containsKey(it.positionInPage.y)) {
                    yMapToIds[it.positionInPage.y] =
                        generateAndAddGuideline(it.positionInPage.y, ConstraintLayout.LayoutParams.VERTICAL, orderKey++).id
                }
                val bottomOffset = it.positionInPage.y + it.positionInPage.height
                if (it.positionInPage.height <= 1) {
                    if (!yMapToIds.containsKey(bottomOffset))
                        yMapToIds[bottomOffset] =
                            generateAndAddGuideline(bottomOffset, ConstraintLayout.LayoutParams.VERTICAL, orderKey++).id
                }
                params.leftToLeft = xMapToIds[it.positionInPage.x]!!
                params.topToTop = yMapToIds[it.positionInPage.y]!!
                params.rightToRight = xMapToIds[it.positionInPage.x + it.positionInPage.width]!!
                params.bottomToBottom = yMapToIds[it.positionInPage.y + it.positionInPage.height]!!
            } else {

                // In absolute mode, the size is in dp and converted to pixels, so 48dp at density
                // 2 becomes 96px. x and y act as biases within the image, so x=1 puts the
                // overlay's right edge on the image's right edge.
                val dpToPixelsWidth = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    it.positionInPage.width, context.resources.displayMetrics
                ).toInt()

                val dpToPixelsHeight = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    it.positionInPage.height, context.resources.displayMetrics
                ).toInt()

                params.width = dpToPixelsWidth
                params.leftToLeft = R.id.brochurePageImage
                params.rightToRight = R.id.brochurePageImage

                params.height = dpToPixelsHeight
                params.topToTop = R.id.brochurePageImage
                params.bottomToBottom = R.id.brochurePageImage

                params.horizontalBias = it.positionInPage.x
                params.verticalBias = it.positionInPage.y
            }
            params.validate()
            addView(it.view, params)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The observer is registered only while the view is attached, and it is removed on detach.
        viewTreeObserver.addOnGlobalLayoutListener(layoutMeasuredObserver)
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnGlobalLayoutListener(layoutMeasuredObserver)
        super.onDetachedFromWindow()
    }

    fun onZoom(zoomFactor: Float) {
        // Quality switches only after some image has loaded. A factor of exactly 2.0 selects ZOOM
        // and 1.9 selects NORMAL. The factor is stored either way, so refreshImage can use it
        // later.
        if (isLoaded) {
            if (zoomFactor >= MIN_ZOOM_FACTOR && (Quality.ZOOM != loadedQuality)) {
                loadImage(Quality.ZOOM)
            } else if (zoomFactor < MIN_ZOOM_FACTOR &&
                Quality.NORMAL != this.loadedQuality
            ) {
                loadImage(Quality.NORMAL)
            }
        }
        this.zoomFactor = zoomFactor
    }

    /**
     * Temporarily sets the page image width to the screen width.
     */
    fun setTemporaryWidthToScreenWidth() {
        // This changes the existing params in place and calls no requestLayout, so the width
        // applies on the next layout pass.
        pageImageView.layoutParams.width = resources.displayMetrics.widthPixels
    }

    /**
     * Make the image use all horizontal width.
     */
    fun useAllWidth() {
        useAllScreen = true
        // The container fills the parent width. The image spans it, and its height wraps, which
        // with adjustViewBounds follows from the width.
        layoutParams.width = LayoutParams.MATCH_PARENT
        val brochurePageImageParams = pageImageView.layoutParams as ConstraintLayout.LayoutParams
        brochurePageImageParams.width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
        brochurePageImageParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
        brochurePageImageParams.validate()
        this.pageImageView.layoutParams = brochurePageImageParams
    }

    private fun resizePage() {
        computeAspectRatio()
        // Before the first measure pass, both heights are 0 and sizing is skipped.
        if (computedHeight <= 0) {
            computedHeight = measuredHeight
        }
        if (computedHeight <= 0) {
            return
        }

        val aspectRatio = measuredWidth.toFloat() / computedHeight

        val pageLayoutParams = pageImageView.layoutParams as ConstraintLayout.LayoutParams
        // A full-width image stays full width when the page is wider than the view. For example, a
        // 1080x1600 view has a ratio of 0.675, and a page ratio of 0.75 returns here. A page ratio
        // of 0.6 instead gets width 1600*0.6=960.
        if (pageLayoutParams.width == ConstraintLayout.LayoutParams.MATCH_CONSTRAINT &&
                pageAspectRatio > aspectRatio) return


        pageLayoutParams.width = (measuredHeight * pageAspectRatio).toInt()
        pageLayoutParams.height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
        pageLayoutParams.validate()
        pageImageView.layoutParams = pageLayoutParams
        Hipster.d("Setting size ${pageLayoutParams.width}x${measuredHeight} for page ${pageNumber} 2")


        val layoutParams = this.layoutParams
        // The view itself also narrows to the image width. The resulting layout pass triggers the
        // observer, which compares sizes again.
        layoutParams.width = (measuredHeight * pageAspectRatio).toInt()
        layoutParams.height = LayoutParams.MATCH_PARENT
        this.requestLayout()
    }

    companion object {

        /**
         * Zoom factors at or above this value load ZOOM quality; lower factors load NORMAL.
         */
        const val MIN_ZOOM_FACTOR = 2.0f
        const val MAX_ZOOM_FACTOR = 3.0f
    }

}
