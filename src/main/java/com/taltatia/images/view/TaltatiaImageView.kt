/*
 * A shape-capable ImageView that loads an AdImage through the shared ImageLoader and reloads
 * dynamic images when the view grows. Setting image starts a load and records the current view
 * width in lastWidth, while setting it to null resets all load state. setLoadingUrl marks a URL as
 * pending, and loadUrl records a finished URL, parses its width into loadedWidth and fires
 * onImageLoaded. On each measure pass, needsReload compares the new width against that state.
 */
package com.taltatia.images.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.internal.StabilityInferred
import com.google.android.material.imageview.ShapeableImageView
import app.brochure9.AdImage
import app.brochure9.baseUrl
import app.brochure9.isDynamic
import app.image2.ImageModifier
import app.image2.NO_FLAGS
import app.image2.parseWidth
import app.imageurl.ImageSize
import app.imageurl.ImageWidths.classifyRatio
import app.imageurl.ImageWidths.pickWidth
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.image.loader.loadImage
import image.loader.ImageLoader
import image.loader.ImageTags

@StabilityInferred(parameters = 0)
open class TaltatiaImageView : ShapeableImageView {
    var onImageLoaded: ((String) -> Unit)? = null
    var modifier: ImageModifier = NO_FLAGS
    var loaded = false
        private set

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    var imagePolicyOverride: ImageSize? = null
    /**
     * Assigning a non-null image starts a load at once, and null clears the drawable and all load
     * state.
     */
    var image: AdImage? = null
        set(value) {
            field = value
            if (value != null) {
                loadImage(value)
            } else {
                reset()
            }
        }

    private fun reset() {
        state = ImageState.Idle
        loaded = false
        loadedWidth = null
        lastLoadedImageUrl = null
        setImageDrawable(null)
    }

    private var loadedWidth: Int? = null
    var lastLoadedImageUrl: String? = null
        private set
    private var state: ImageState = ImageState.Idle
    // Width the current image was requested for
    private var lastWidth = 0
    var useHardwareBitmaps = false

    /**
     * The screen width is read from the display metrics once, on first use, and reused for every
     * later policy calculation.
     */
    private val deviceWidth by lazy {
        screenWidth(context) 
    }

    private sealed class ImageState {
        @StabilityInferred(parameters = 1)
        data class Loading(val url: String, val width: Int?) : ImageState()

        @StabilityInferred(parameters = 1)
        data class Loaded(val url: String, val width: Int?) : ImageState()

        @StabilityInferred(parameters = 1)
        object Idle : ImageState()
    }

    private fun screenWidth(context: Context): Double {
        val displayMetrics = context.resources.displayMetrics
        val widthPixels = displayMetrics.widthPixels
        return widthPixels.toDouble()
    }

    private fun hasWidthChanged(): Boolean {
        // measuredWidth is 0 before the first measure, so the laid-out width is used instead.
        val viewWidth = measuredWidth.takeIf { it > 0 } ?: width
        return viewWidth != lastWidth
    }

    private fun updateMeasuredWidth() {
        lastWidth = measuredWidth.takeIf { it > 0 } ?: width
    }

    private fun loadImage(image: AdImage) {
        updateMeasuredWidth()
        ImageLoader.instance.loadImage(
            image,
            this,
            useHardwareBitmaps,
        )
    }

    // Reload only when a dynamic image would now be served in a larger width
    private fun needsReload(): Boolean {
        if (!hasWidthChanged()) return false
        val image = image ?: return false
        if (!image.isDynamic) return false
        // Updating lastWidth before picking means imagePolicy below is derived from the new width,
        // and later measures at this same width stop at the first check.
        updateMeasuredWidth()
        val newWidth = imagePolicy.pickWidth(lastWidth)
        // A null loadedWidth counts as 0, so any positive picked width triggers a reload.
        return newWidth > (loadedWidth ?: 0)
    }

    fun getHardwareImage() = image

    val imagePolicy: ImageSize
        get() {
            // Without an override, the size class comes from the view's share of the screen, e.g.
            // a 540 px view on a 1080 px screen passes 0.5 to classifyRatio.
            return imagePolicyOverride ?: classifyRatio(lastWidth / deviceWidth)
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (needsReload()) {
            image?.also(::loadImage)
        }
    }

    fun loadUrl(imageUrl: String) {
        setTag(ImageTags.IMAGE_URL, imageUrl)
        setTag(ImageTags.BASE_URL, image?.baseUrl)
        // A width parsed from the URL becomes the baseline that needsReload compares against.
        loadedWidth = imageUrl.parseWidth()
        state = ImageState.Loaded(imageUrl, loadedWidth)
        loaded = true
        lastLoadedImageUrl = imageUrl
        // The callback is launched on GlobalScope, so it runs on a background dispatcher, not tied
        // to this view's lifecycle.
        this.onImageLoaded?.let { onImageLoaded ->
            GlobalScope.launch {
                onImageLoaded.invoke(imageUrl)
            }
        }
    }

    fun setLoadingUrl(imageUrl: String) {
        state = ImageState.Loading(imageUrl, imageUrl.parseWidth())
        loaded = false
    }

    fun setHardwareImage(value: AdImage?) {
        // The flag is set before image so that the load the setter triggers uses hardware bitmaps,
        // and it stays true afterwards.
        useHardwareBitmaps = true
        image = value
    }

    open fun clear() {
        // Unlike a null image, clear also drops the background.
        background = null
        reset()
    }
}
