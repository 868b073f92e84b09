package com.taltatia.zenrorix.installation.in_app_message

import android.webkit.WebView
import com.taltatia.common.installation.in_app_message.BlockingInAppMessageDialogFragment
import com.taltatia.zenrorix.host.AppHost
import com.taltatia.zenrorix.host.waitUntil
import de.zenrorix.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Job: blocking message. The backend's blocking in-app message fills BlockingScreenActivity with its
 * page. Nothing in the built app starts that screen (the home that did is not in the tree; the
 * home's start-up checks have no in-app message), so it is opened as the manifest declares it.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BlockingMessageJobTest {

    private fun message(screen: BlockingScreenActivity) =
        screen.supportFragmentManager.fragments.filterIsInstance<BlockingInAppMessageDialogFragment>().firstOrNull()

    @Test
    fun theBackendsBlockingMessageFillsTheBlockingScreen() {
        AppHost.startHome()
        val screen = Robolectric.buildActivity(BlockingScreenActivity::class.java).setup().get()
        waitUntil("the blocking message") { message(screen) != null || screen.isFinishing }

        assertFalse(screen.isFinishing)
        val page = shadowOf(message(screen)!!.requireView().findViewById<WebView>(R.id.webview)).lastLoadedUrl
        assertTrue(page, page.endsWith("/web/in-app/2"))
    }

    @Test
    fun aStoreLinkOpensTheStoreAgainAfterTheUserCameBackFromIt() {
        AppHost.startHome()
        val controller = Robolectric.buildActivity(BlockingScreenActivity::class.java).setup()
        val screen = controller.get()
        waitUntil("the blocking message") { message(screen) != null || screen.isFinishing }
        val page = message(screen)!!.requireView().findViewById<WebView>(R.id.webview)
        val storeLink = "market://details?id=de.zenrorix.android"

        // The user taps the page's store link, the store opens; back from it, the user taps it again.
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, storeLink)
        assertEquals(storeLink, shadowOf(screen).nextStartedActivity?.dataString)
        controller.pause().stop().restart().resume()
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, storeLink)
        assertEquals(storeLink, shadowOf(screen).nextStartedActivity?.dataString)
    }

    @Test
    fun aStoreLinkOnADeviceWithoutTheStoreKeepsTheBlockingScreen() {
        AppHost.startHome()
        val screen = Robolectric.buildActivity(BlockingScreenActivity::class.java).setup().get()
        waitUntil("the blocking message") { message(screen) != null || screen.isFinishing }
        val page = message(screen)!!.requireView().findViewById<WebView>(R.id.webview)
        // No installed app opens store links.
        shadowOf(screen.application).checkActivities(true)

        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, "market://details?id=de.zenrorix.android")
        assertFalse(screen.isFinishing)
        assertTrue(message(screen)!!.isResumed)
    }
}
