package com.taltatia.images

import android.app.Application
import android.graphics.Bitmap
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.taltatia.common.tracking.ThirdPartyTracker
import com.taltatia.images.scaling.ImagePolicyGroup
import com.taltatia.zenrorix.host.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Job: brochure pages, offers and publisher logos load through the app's image loader (the
 * ImagesModule graph: ImageUrlMapper and the Picasso-backed ImageLoaderManager) from the URLs the
 * app builds, served by the backend stand-in. The application class is the plain one until the
 * app's own start compiles.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BrochureImageLoadingTest {

    private var port = 0

    @Before
    fun setUp() {
        port = BackendServer.start(0)
        // The app's logger reports through Crashlytics, which the app's start initialises.
        AppHost.startFirebase(ApplicationProvider.getApplicationContext())
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(module {
                single<ThirdPartyTracker> {
                    object : ThirdPartyTracker {
                        override fun setCustomKeys(customKeys: Map<String, *>) {}
                        override fun logCustomEvent(eventName: String, params: Map<String, *>) {}
                    }
                }
            })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        BackendServer.stop(port)
    }

    private fun load(images: ImagesModule, url: String): Bitmap =
        Executors.newSingleThreadExecutor().submit<Bitmap> {
            images.imageLoaderManager.getBitmap(url)
        }.get(20, TimeUnit.SECONDS)

    @Test
    fun pagesAndLogosLoadInTheSizeAndFormatTheAppAsksFor() {
        val images = ImagesModule()
        val base = "http://127.0.0.1:$port/images"

        val pageUrl = images.imageUrlMapper.map("$base/page/5001/2.png", ImagePolicyGroup.BROCHURE_PAGE)
        val logoUrl = images.imageUrlMapper.map("$base/logo/101.png", ImagePolicyGroup.PE_CARD_PUBLISHER_LOGO)

        // The stand-in's host and port stay, and the policy, width and format are appended.
        assertTrue(pageUrl, pageUrl.startsWith("$base/page/5001/2.png?impolicy=android-page&imwidth="))
        assertTrue(logoUrl, logoUrl.endsWith("&imformat=chrome"))

        for (url in listOf(pageUrl, logoUrl)) {
            val width = Regex("imwidth=(\\d+)").find(url)!!.groupValues[1].toInt()
            assertEquals(url, minOf(width, 1200), load(images, url).width)
        }
    }
}
