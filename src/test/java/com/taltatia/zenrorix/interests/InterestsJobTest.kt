package com.taltatia.zenrorix.interests

import android.view.View
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import app.brochure.viewer2.connectToTheInternet
import app.home.viewmodel.MoreFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.taltatia.settings.AppSettings
import com.taltatia.zenrorix.SplashActivity
import com.taltatia.zenrorix.host.AppHost
import com.taltatia.zenrorix.navigation.homev2.HomeActivity
import com.taltatia.zenrorix.host.waitUntil
import com.taltatia.zenrorix.host.semanticsNodes
import com.taltatia.zenrorix.host.ownTexts
import com.taltatia.zenrorix.host.findView
import com.taltatia.zenrorix.host.click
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

    private fun clickText(view: View, text: String) {
        fun node() = semanticsNodes(view, merged = true).firstOrNull { text in ownTexts(it) && SemanticsActions.OnClick in it.config }
        waitUntil("\"$text\" in the More menu") { node() != null }
        click(node()!!)
    }

    /**
     * Job 12.6: each start of the app counts one start, once however many screens it opens; the start that
     * takes the count past two opens the interests onboarding from home, and once answered it opens no more.
     */
    @Test
    fun aStartPastTheSecondOpensTheInterestsOnboardingFromHomeUntilAnswered() {
        AppHost.presetPreferences(AppSettings.SHARED_PREFERENCES_NAME, mapOf("app_start_count_new" to 2))
        AppHost.startBackend()
        val preferences = AppHost.skipOnboarding().appSettings.preferences
        connectToTheInternet()
        val onboarding = AppHost.follow(AppHost.launcherIntent()).map { it.get() }
        assertEquals(listOf(SplashActivity::class.java, HomeActivity::class.java, InterestsOnboardingActivity::class.java), onboarding.map { it.javaClass })

        onboarding.last().findViewById<View>(R.id.textButton).performClick()
        val again = AppHost.follow(AppHost.nextStarted(onboarding.last())).map { it.get() }
        assertEquals(listOf(HomeActivity::class.java), again.map { it.javaClass })
        assertEquals(3, preferences.appStartCount)
    }

    @Test
    fun myInterestsPostsTheUserToTheInterestsPage() {
        val home = AppHost.startHome()
        home.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.bottom_nav_more
        ShadowLooper.idleMainLooper()
        clickText(home.supportFragmentManager.fragments.first { it is MoreFragment }.requireView(), home.getString(R.string.interest_picker))
        val interests = AppHost.follow(AppHost.settle(home)!!, maxSteps = 1).single().get()
        assertEquals(InterestsSettingsActivity::class.java, interests.javaClass)

        val web = Shadow.extract<PostRecordingWebView>(findView(interests.window.decorView) { it is WebView })
        waitUntil("the post to the interests page") { web.post != null }
        val (url, body) = web.post!!
        val id = GlobalContext.get().get<IdentityProvider>().identifier().value
        val location = runBlocking { GlobalContext.get().get<GetUserLocationUseCase>().getUserLocation() }
        assertTrue(url, url.startsWith(home.getString(R.string.interest_service_server_url) + "?lat=${location.latitude}&lng=${location.longitude}"))
        assertTrue(url, url.contains("&sessionId=$id&showTitle=false"))
        assertTrue(body, body.startsWith("userInstallationId=$id&trackingOverride="))
    }
}
