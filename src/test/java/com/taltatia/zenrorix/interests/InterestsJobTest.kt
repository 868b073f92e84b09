package com.taltatia.zenrorix.interests

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.home.viewmodel.MoreFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.taltatia.settings.AppSettings
import com.taltatia.zenrorix.MainApplication
import com.taltatia.zenrorix.host.AppHost
import com.taltatia.zenrorix.navigation.homev2.HomeActivity
import de.zenrorix.android.R
import domain.GetUserLocationUseCase
import identity.IdentityProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowWebView
import java.util.concurrent.TimeUnit

/**
 * Job 12.4: the More menu's "My interests" opens the interests screen, which posts the user's
 * location, installation and tracking data to the interests service's page, where the user picks
 * the interests. That page is the outside service's: it has no stand-in, and Robolectric's WebView
 * loads no page, so the test ends at the post.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [InterestsJobTest.PostRecordingWebView::class])
class InterestsJobTest {

    /** Robolectric's WebView, which also keeps what is posted to it (it records only loadUrl). */
    @Implements(WebView::class)
    class PostRecordingWebView : ShadowWebView() {
        var post: Pair<String, String>? = null

        @Implementation
        protected fun postUrl(url: String, postData: ByteArray) {
            post = url to String(postData)
        }
    }

    private fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
    }

    private fun View.find(test: (View) -> Boolean): View? =
        if (test(this)) this else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(test) } }

    @OptIn(ExperimentalComposeUiApi::class)
    private fun clickText(view: View, text: String) {
        val root = view.find { it is ViewRootForTest } as ViewRootForTest
        fun node() = root.also { it.measureAndLayoutForTest() }.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } && SemanticsActions.OnClick in n.config }
        waitUntil("\"$text\" in the More menu") { node() != null }
        node()!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun myInterestsPostsTheUserToTheInterestsPage() {
        AppHost.startBackend()
        ApplicationProvider.getApplicationContext<MainApplication>()
        GlobalContext.get().get<AppSettings>().preferences.apply {
            shouldShowTour = false
            shouldShowWelcomeShelfTourTutorial = false
        }
        val home = AppHost.follow(AppHost.launcherIntent()).last().get() as HomeActivity
        home.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.bottom_nav_more
        ShadowLooper.idleMainLooper()
        clickText(home.supportFragmentManager.fragments.first { it is MoreFragment }.requireView(), home.getString(R.string.interest_picker))
        val interests = AppHost.follow(AppHost.settle(home)!!, maxSteps = 1).single().get()
        assertEquals(InterestsSettingsActivity::class.java, interests.javaClass)

        val web = Shadow.extract<PostRecordingWebView>(interests.window.decorView.find { it is WebView })
        waitUntil("the post to the interests page") { web.post != null }
        val (url, body) = web.post!!
        val id = GlobalContext.get().get<IdentityProvider>().identifier().value
        val location = runBlocking { GlobalContext.get().get<GetUserLocationUseCase>().getUserLocation() }
        assertTrue(url, url.startsWith(home.getString(R.string.interest_service_server_url) + "?lat=${location.latitude}&lng=${location.longitude}"))
        assertTrue(url, url.contains("&sessionId=$id&showTitle=false"))
        assertTrue(body, body.startsWith("userInstallationId=$id&trackingOverride="))
    }
}
