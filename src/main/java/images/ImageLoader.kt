package images

import android.content.Context
import com.taltatia.common.cache.CacheManager
import image.loader.MemoryMonitor

/**
 * Image loader registered as a single by app.di7.AppModule, on the app context, the memory monitor
 * and the cache manager that the app's image loader (image.loader) is built from.
 */
internal class ImageLoader(
    private val context: Context,
    private val memoryMonitor: MemoryMonitor,
    private val cacheManager: CacheManager,
)
