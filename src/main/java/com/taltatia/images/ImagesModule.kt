/*
 * Registers the image singletons with Koin when constructed and exposes the manager and URL mapper
 * through lazy injection. Since inject resolves only on first access, the init block has already
 * loaded these definitions before either property is read.
 */
package com.taltatia.images

import android.content.Context
import com.taltatia.images.scaling.ImageUrlMapper
import com.taltatia.images.scaling.ImageUrlMapperImpl
import com.taltatia.images.scaling.ScreenDensity
import org.koin.core.component.KoinComponent
import org.koin.core.context.loadKoinModules
import org.koin.core.component.inject
import org.koin.dsl.module

class ImagesModule : KoinComponent {
    val imageLoaderManager: ImageLoaderManager by inject()
    val imageUrlMapper: ImageUrlMapper by inject()

    init {
        loadKoinModules(module {
            single<ImageLoaderTracker> {
                ImageLoaderTrackerImpl(
                    thirdPartyTracker = get()
                )
            }

            // Receives the tracker singleton defined above through get().
            single<ImageLoaderManager> {
                ImageLoaderManagerImpl(
                    context = get(),
                    tracker = get()
                )
            }

            single<ImageUrlMapper> {
                val context = get<Context>()

                // Screen density and pixel width come from the device display metrics, and the
                // width serves as the full-screen image width.
                val density = ScreenDensity.fromDpi(context.resources.displayMetrics.densityDpi)
                val screenWidth = context.resources.displayMetrics.widthPixels

                ImageUrlMapperImpl(
                    screenDensity = density,
                    fullscreenWidth = screenWidth)
            }
        })
    }
}
