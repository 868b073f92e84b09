/*
 * Routes an ad image into a view and supplies two helpers that subclasses call around each
 * request. loadIntoView builds a URL from the view's width and image policy; a null URL sends the
 * image to loadImage instead of loadFileInto. loadUrlWithCacheCheck runs before a request and
 * calls clear() when memory is low; loadUrl runs on success. Both pass the URL on only to a
 * TaltatiaImageView.
 */
package image.coil

import android.widget.ImageView
import app.brochure9.AdImage
import app.image.loader.loadImage
import app.image2.buildImageUrl
import com.taltatia.images.view.TaltatiaImageView
import image.loader.CacheFileNamingStrategy
import image.loader.ImageLoader
import image.loader.MemoryMonitor

internal abstract class AbstractImageLoader(
    private val memoryManager: MemoryMonitor,
) : ImageLoader {

    override fun loadIntoView(
        cacheFileNamingStrategy: CacheFileNamingStrategy,
        from: AdImage,
        into: TaltatiaImageView,
        hardware: Boolean,
    ) {
        // The width is read at call time, so a view that has not been laid out yet gives 0 here.
        val url = from.buildImageUrl(into.width, into.imagePolicy)

        if (url != null) {
            loadFileInto(cacheFileNamingStrategy, url, into, hardware)
        } else {
            loadImage(from, into, hardware)
        }
    }

    protected fun loadUrl(imageView: ImageView, url: String) {
        if ((imageView is TaltatiaImageView)) {
            imageView.loadUrl(url)
        }
    }

    protected fun loadUrlWithCacheCheck(imageView: ImageView, url: String) {
        if (memoryManager.isMemoryLow()) {
            clear()
        }
        if ((imageView is TaltatiaImageView)) {
            imageView.setLoadingUrl(url)
        }
    }
}
