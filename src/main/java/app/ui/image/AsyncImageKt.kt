/*
 * Displays an AdImage in Compose. Resource images are drawn directly; other images are loaded over
 * the network once layout reports the node's width. asyncImage owns the loaded background and
 * image state. composeImage reacts to width changes by classifying the width against the screen
 * width and picking a target width, and it calls loadImage only when that target exceeds the width
 * last loaded. loadImage can first fetch a thumbnail as a background, then loadImageSteps builds
 * an ordered list of progressive steps that loadStep requests one after another, and each
 * delivered bitmap travels back through callbacks into asyncImage's state, which triggers
 * recomposition.
 */
package app.ui.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.toSize
import app.brochure9.AdImage
import app.brochure9.isDynamic
import app.image2.ImageModifier
import app.image2.buildImageUrl
import app.image2.FLAG_ONE as flagOne
import app.image2.FLAG_TWO as flagTwo
import app.image2.NO_FLAGS as noFlags
import app.image2.hasFlag
import app.image2.parseWidth
import app.image.loader.ComposeProgressiveStep
import app.imageurl.ImageSize
import app.imageurl.ImageWidths
import image.loader.ImageCallback
import image.loader.ImageLoader
import ui.components.TintedImage

/**
 * Prefetches a thumbnail-sized version of the image and hands callback the bitmap, or null on
 * failure.
 */
private fun loadThumbnail(
    callback: (Bitmap?) -> Unit,
    hardware: Boolean,
    image: AdImage
) {
    // A null URL returns without calling callback, so anything chained inside callback does not
    // run.
    val thumbnailUrl = image.buildImageUrl(
        6,
        ImageSize.THUMBNAIL
    ) ?: return

    ImageLoader.instance.prefetch(
        thumbnailUrl,
        object : ImageCallback {
            override fun onBitmapLoaded(bitmap: Bitmap) {
                callback(bitmap)
            }

            override fun onBitmapFailed(
                e: Exception,
                errorDrawable: Drawable?
            ) {
                // Failure still reports null, so the caller's chain carries on.
                callback(null)
            }
        },
        hardware
    )
}

private fun loadImage(
    hardware: Boolean,
    image: AdImage,
    imageModifier: ImageModifier,
    imagePolicy: ImageSize,
    lastLoadedImageUrlCallback: (String) -> Unit,
    onBackgroundUpdated: (ImageBitmap?) -> Unit,
    onImageUpdated: (ImageBitmap?) -> Unit,
    registeredWidth: Int
) {
    // With flagOne the main load starts inside the thumbnail callback, so the thumbnail (or null)
    // becomes the background before any step is requested. Without it the steps start at once and
    // the background stays unset.
    if (imageModifier.hasFlag(flagOne)) {
        loadThumbnail(
            hardware = hardware,
            image = image,
            callback = {
                onBackgroundUpdated(it?.asImageBitmap())
                loadImageSteps(
                    hardware = hardware,
                    image = image,
                    imageModifier = imageModifier,
                    imagePolicy = imagePolicy,
                    lastLoadedImageUrlCallback = {
                        lastLoadedImageUrlCallback(it)
                    },
                    finishCallback = {
                        onImageUpdated(it?.asImageBitmap())
                    },
                    destinationWidth = registeredWidth
                )
            }
        )
    } else {
        loadImageSteps(
            hardware = hardware,
            image = image,
            imageModifier = imageModifier,
            imagePolicy = imagePolicy,
            lastLoadedImageUrlCallback = { lastLoadedImageUrlCallback(it) },
            finishCallback = { onImageUpdated(it?.asImageBitmap()) },
            destinationWidth = registeredWidth
        )
    }
}

/**
 * Builds the step list for one target width and starts it. finishCallback receives every step's
 * bitmap in order, so the image sharpens as steps arrive. For destinationWidth 801 with flagTwo
 * set, the steps request width 200 (801 / 4, integer division) and then 801.
 */
private fun loadImageSteps(
    destinationWidth: Int,
    finishCallback: (Bitmap?) -> Unit,
    hardware: Boolean,
    image: AdImage,
    imageModifier: ImageModifier,
    imagePolicy: ImageSize,
    lastLoadedImageUrlCallback: (String) -> Unit
) {
    val shouldUseThirdStep = imageModifier.hasFlag(flagTwo)
    // No URL means nothing is loaded and finishCallback is never called.
    val url = image.buildImageUrl(destinationWidth, imagePolicy) ?: return

    val steps = mutableListOf(
        ComposeProgressiveStep(
            url = url,
            after = { bitmap ->
                // Fetch the URL again when the delivered bitmap is not the requested width
                if (bitmap.width != destinationWidth) {
                    // The refetched bitmap goes to finishCallback, replacing what loadStep already
                    // delivered for this step.
                    ImageLoader.instance.prefetch(
                        url,
                        BitmapCallback {
                            finishCallback(it)
                        },
                        hardware
                    )
                }
            }
        )
    )

    if (shouldUseThirdStep) {
        // A quarter-width image is loaded before the full one
        val secondStepUrl = image.buildImageUrl(
            destinationWidth / 4,
            imagePolicy
        ) ?: return
        // Index 0 puts the smaller step first, since loadStep walks the list from the start.
        steps.add(
            0,
            ComposeProgressiveStep(secondStepUrl)
        )
    }

    loadStep(
        steps = steps,
        hardware = hardware,
        lastLoadedImageUrlCallback = { lastLoadedImageUrlCallback(it) },
        callback = { finishCallback(it) }
    )
}

/**
 * Requests steps[index] and recurses to the next index from onSuccess or onError, so requests run
 * strictly in sequence and a failing step does not stop later ones. steps must be non-empty and
 * index in range. The before hook runs ahead of the request, and the after hook runs on a loaded
 * bitmap before callback. callback gets null for a failed step, and only successful steps report
 * their URL to lastLoadedImageUrlCallback.
 */
private fun loadStep(
    callback: (Bitmap?) -> Unit,
    hardware: Boolean = false,
    index: Int = 0,
    lastLoadedImageUrlCallback: (String) -> Unit,
    steps: List<ComposeProgressiveStep>
) {
    steps[index].before?.invoke()
    ImageLoader.instance.loadUrlWithCallback(
        url = steps[index].url,
        where = object : ImageCallback {
            override fun onBitmapLoaded(bitmap: Bitmap) {
                steps[index].after?.invoke(bitmap)
                callback(bitmap)
            }

            override fun onBitmapFailed(
                e: Exception,
                errorDrawable: Drawable?
            ) {
                callback(null)
            }
        },
        placeholderDrawable = null,
        onSuccess = {
            lastLoadedImageUrlCallback(it)
            val nextIndex = index + 1
            if (nextIndex < steps.size) {
                loadStep(
                    callback = callback,
                    hardware = hardware,
                    index = nextIndex,
                    lastLoadedImageUrlCallback = lastLoadedImageUrlCallback,
                    steps = steps
                )
            }
        },
        onError = {
            val nextIndex = index + 1
            if (nextIndex < steps.size) {
                loadStep(
                    callback = callback,
                    hardware = hardware,
                    index = nextIndex,
                    lastLoadedImageUrlCallback = lastLoadedImageUrlCallback,
                    steps = steps
                )
            }
        },
        hardware = hardware
    )
}

/**
 * Resource images need no loading, so the painter is drawn straight away with the requested scale.
 */
@Composable
private fun composeResourceImage(
    contentScale: ContentScale,
    resourceId: Int,
    modifier: Modifier
) {
    TintedImage(
        painter = painterResource(resourceId),
        modifier = modifier,
        scale = contentScale
    )
}

/**
 * Draws the current image over a background and starts loads from layout callbacks. The
 * imagePolicy parameter is read only when the remembered state is first created; after that, width
 * changes overwrite it.
 */
@Composable
private fun composeImage(
    contentScale: ContentScale,
    context: Context,
    hardware: Boolean,
    image: AdImage,
    imageModifier: ImageModifier,
    imagePolicy: ImageSize? = null,
    loadedBackground: ImageBitmap?,
    loadedImage: ImageBitmap?,
    modifier: Modifier,
    color: Color? = null,
    updateBackground: (ImageBitmap?) -> Unit,
    updateLoadedImage: (ImageBitmap?) -> Unit,
    onImageLoaded: (String) -> Unit
) {
    var registeredWidth by remember { mutableFloatStateOf(0F) }
    // Lazy, so the display metrics are read only when a ratio is actually computed.
    val deviceWidth = lazy { context.resources.displayMetrics.widthPixels.toDouble() }
    var imagePolicy by remember {
        // On first composition registeredWidth is still 0, so without an explicit policy the ratio
        // passed to classifyRatio is 0.
        mutableStateOf(
            imagePolicy ?: ImageWidths.classifyRatio(registeredWidth / deviceWidth.value)
        )
    }

    // Starts at 0, so the first positive target width triggers a load. A null from parseWidth is
    // treated as 0 in the comparison below.
    var lastLoadedImageWidth by remember { mutableStateOf<Int?>(0) }

    // When loaded, the thumbnail is stretched under the image; otherwise the given color, or
    // transparent, fills the bounds.
    val background = if (loadedBackground != null) {
        BitmapPainter(loadedBackground)
    } else {
        ColorPainter(color ?: Color.Transparent)
    }
    // Until the first step arrives the content is transparent, which leaves the background
    // visible.
    val painter = loadedImage?.let {
        BitmapPainter(
            image = it,
            filterQuality = FilterQuality.Medium
        )
    } ?: ColorPainter(Color.Transparent)

    TintedImage(
        painter = painter,
        scale = contentScale,
        modifier = modifier
            .paint(
                painter = background,
                contentScale = ContentScale.FillBounds
            )
            .onGloballyPositioned { coordinates ->
                val size = coordinates.size.toSize()
                // Loads start only here, so a non-dynamic image or an unchanged width never
                // triggers one.
                if (size.width != registeredWidth && image.isDynamic) {
                    registeredWidth = size.width
                    // The ratio divides the width in pixels by the screen width, for example 540 /
                    // 1080 = 0.5, and the resulting policy replaces any policy passed in.
                    imagePolicy = ImageWidths.classifyRatio(registeredWidth / deviceWidth.value)
                    val targetPoint =
                        with(ImageWidths) {
                            imagePolicy.pickWidth(registeredWidth.toInt())
                        }
                    // Only growth past the last loaded width reloads: after an 800 px load, a new
                    // target of 600 is skipped and 1000 reloads.
                    if (targetPoint > (lastLoadedImageWidth ?: 0)) {
                        loadImage(
                            hardware,
                            image,
                            imageModifier,
                            imagePolicy,
                            { lastLoadedImageUrl ->
                                lastLoadedImageWidth = lastLoadedImageUrl.parseWidth()
                                // Recorded for each successful step, so the guard above compares
                                // against the latest step's width.
                                onImageLoaded(lastLoadedImageUrl)
                            },
                            { updateBackground(it) },
                            { updateLoadedImage(it) },
                            registeredWidth.toInt()
                        )
                    }
                }
            }
    )
}

/**
 * Public entry point. Loaded bitmaps live in state owned here and are written by the callbacks
 * passed to composeImage, so each delivery recomposes with the new painters.
 */
@Composable
fun asyncImage(
    modifier: Modifier = Modifier,
    contentScale: ContentScale,
    hardware: Boolean = false,
    color: Color? = null,
    imagePolicy: ImageSize? = null,
    imageModifier: ImageModifier = noFlags,
    image: AdImage,
    lastLoadedImageUrlCallback: ((String) -> Unit)? = null
) {
    // Returning before the remember calls means resource images never create load state.
    if (image is AdImage.Resource) {
        return composeResourceImage(
            contentScale = contentScale,
            modifier = modifier,
            resourceId = image.resourceId
        )
    }

    var loadedBackground by remember {
        mutableStateOf<ImageBitmap?>(null)
    }

    var loadedImage by remember {
        mutableStateOf<ImageBitmap?>(null)
    }

    composeImage(
        contentScale = contentScale,
        hardware = hardware,
        image = image,
        loadedBackground = loadedBackground,
        loadedImage = loadedImage,
        context = LocalContext.current,
        modifier = modifier,
        color = color,
        imagePolicy = imagePolicy,
        imageModifier = imageModifier,
        updateLoadedImage = { loadedImage = it },
        onImageLoaded = {
            lastLoadedImageUrlCallback?.invoke(it)
        },
        updateBackground = { loadedBackground = it }
    )
}
