/*
 * Registers Koin singletons for a memory monitor, the Coil-backed ImageLoader and a URL rewriter
 * as soon as an instance of this class is constructed.
 */
package image.loader

import app.imageurl.ImageUrlRewriter
import app.language4.AppConfig
import com.taltatia.common.cache.CacheManager
import image.coil.CoilBitmapLoader
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

internal class ImageLoaderModule {

    init {
        loadKoinModules(
            module {

                single { MemoryMonitor(androidContext()) }

                // Built on first resolution; assigning ImageLoader.instance here means later reads
                // of that accessor return this same object without asking Koin again.
                single<ImageLoader> {
                    val appConfig = get<AppConfig>()
                    val imageLoader = CoilBitmapLoader(
                        androidContext(),
                        appConfig.isDebugBuild,
                        get<MemoryMonitor>(),
                        get<CacheManager>(),
                    )
                    // Keeps the static accessor in sync with the injected instance
                    ImageLoader.instance = imageLoader
                    imageLoader
                }

                single {
                    // Gets the screen width in pixels, read once from the display metrics when the
                    // singleton is created.
                    ImageUrlRewriter(androidContext().resources.displayMetrics.widthPixels)
                }
            }
        )
    }
}
