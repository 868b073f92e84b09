package app.home.viewmodel

import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.emptyscreen.presentation.NavigationEffectHandler
import app.search4.SearchEvent
import app.ui.state.InfoCenterBottomSheet
import com.airbnb.lottie.LottieCompositionFactory
import com.taltatia.feature.tour.tutorialscreen.essentialtips.EssentialTipsActivity
import com.taltatia.feature.tour.tutorialscreen.essentialtips.TutorialPageFragment
import kotlinx.coroutines.runBlocking
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.taltatia.zenrorix.host.AppHost
import com.taltatia.zenrorix.host.click
import com.taltatia.zenrorix.host.layOut
import com.taltatia.zenrorix.host.ownTexts
import com.taltatia.zenrorix.host.semanticsNodeTagged
import com.taltatia.zenrorix.host.semanticsNodes
import com.taltatia.zenrorix.host.semanticsTexts
import com.taltatia.zenrorix.host.textViewTexts
import com.taltatia.zenrorix.host.waitUntil
import com.taltatia.zenrorix.navigation.homev2.HomeActivity
import de.zenrorix.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper

/**
 * Job: the More section lists its entries and each opens its screen; on the search results (a query
 * with no results, whose screen lists brochures near the user), the information centre link opens
 * the sheet that shows who advertises them, from the backend; the ranking info dialog explains the
 * order and links to the terms.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MoreMenuJobTest {

    private fun home(): HomeActivity {
        return AppHost.startHome()
    }

    private fun text(node: SemanticsNode) = ownTexts(node).joinToString()

    private fun infoLink(root: View) = semanticsNodes(root)
        .firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("information center icon") == true }

    @Test
    fun moreSectionListsItsEntriesAndEachOpensItsScreen() {
        val home = home()
        home.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.bottom_nav_more
        ShadowLooper.idleMainLooper()
        val more = home.supportFragmentManager.fragments.first { it is MoreFragment }.requireView()
        val opens = mapOf(
            "Brochure viewer mode" to "QuameBexModeActivity", "My interests" to "InterestsSettingsActivity",
            "App theme" to "AppThemeConfigActivity", "Language" to "LanguageSettingsActivity",
            "Change location" to "LocationActivity", "Notifications" to Settings.ACTION_APP_NOTIFICATION_SETTINGS,
            "Tips" to "EssentialTipsActivity", "Frequently asked questions" to "HelpCenterActivity",
            "Contact support" to "RequestActivity", "Store finder" to "StoreFinderActivity",
            "About us" to "WebActivity", "Terms and conditions" to "WebActivity", "Privacy policy" to "WebActivity",
            "Privacy settings" to "PrivacyAfterOnboardingActivity",
        )
        val options = semanticsNodes(more, merged = true).filter { SemanticsActions.OnClick in it.config }
        assertEquals(opens.keys.toList(), options.map(::text))
        assertTrue(semanticsTexts(more).containsAll(listOf("Settings", "Help", "Tools", "Legal")))
        for ((label, screen) in opens) {
            click(semanticsNodes(more, merged = true).first { SemanticsActions.OnClick in it.config && text(it) == label })
            val started = AppHost.nextStarted(home)
            assertEquals(label, screen, started.component?.className?.substringAfterLast('.') ?: started.action)
        }
    }

    @Test
    fun tipsShowTheirPageWhenTheUserLeftBeforeTheyLoaded() {
        val home = home()
        home.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.bottom_nav_more
        ShadowLooper.idleMainLooper()
        val more = home.supportFragmentManager.fragments.first { it is MoreFragment }.requireView()
        click(semanticsNodes(more, merged = true).first { SemanticsActions.OnClick in it.config && text(it) == "Tips" })
        val intent = AppHost.nextStarted(home)
        // A new process has no tour animation loaded yet: the tips wait for it.
        LottieCompositionFactory.clearCache(home)
        // The user leaves the tips at once (home button) and comes back once the animation has loaded.
        val tips = Robolectric.buildActivity(EssentialTipsActivity::class.java, intent).create().start().resume()
        tips.pause().saveInstanceState(Bundle()).stop()
        repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(100) }
        tips.restart().resume()
        waitUntil("the tips page") { tips.get().supportFragmentManager.fragments.any { it is TutorialPageFragment } }
    }

    @Test
    fun searchResultsOpenTheInformationCentreAndTheRankingInfo() {
        val home = home()
        click(semanticsNodeTagged(home.window.decorView, "search_field_test_tag"))
        val suggestions = AppHost.follow(AppHost.nextStarted(home), maxSteps = 1).single().get()
        val field = semanticsNodeTagged(suggestions.window.decorView, "search_field_test_tag")
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("zzzz"))
        semanticsNodeTagged(suggestions.window.decorView, "search_field_test_tag").config[SemanticsActions.OnImeAction].action!!.invoke()
        val results = AppHost.follow(AppHost.nextStarted(suggestions), maxSteps = 1).single().get() as FragmentActivity
        val root = results.window.decorView

        // The brochures' information centre link: the sheet shows who advertises them, from the backend.
        // (The link opens the sheet once the screen has passed on the brochures' ids, which it loads on its own; a
        // tap's sheet comes through the app's navigation a few main-looper turns later, so a second tap may open another.)
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        fun sheets() = all(results.supportFragmentManager).filterIsInstance<InfoCenterBottomSheet>()
        waitUntil("the information centre sheet") { infoLink(root)?.let(::click); sheets().isNotEmpty() }
        val sheet = sheets().first()
        waitUntil({ "the advertiser in " + textViewTexts(sheet.requireView()) }) { textViewTexts(sheet.requireView()).any { "FreshMart" in it } }
        // The advertiser row takes room: the sheet's last rows are bound once it is laid out whole.
        layOut(sheet.requireView())
        assertTrue(textViewTexts(sheet.requireView()).containsAll(listOf("• Advertiser: FreshMart", "• Location: Berlin, Potsdam", "Ranking criteria")))
        sheet.dismiss()

        // The search's "how search works" action (its handler; no row of this screen shows its link): the
        // ranking info dialog, whose button opens the terms at the ranking criteria.
        runBlocking { GlobalContext.get().get<NavigationEffectHandler>().handleEvent(SearchEvent.MoreAboutSearchTriggered) }
        ShadowLooper.idleMainLooper()
        val ranking = all(results.supportFragmentManager).single { it.javaClass.simpleName == "RankingInfoDialog" }
        assertTrue(textViewTexts(ranking.requireView()).contains(results.getString(R.string.ranking_info_text)))
        ranking.requireView().findViewById<View>(R.id.termsButton).performClick()
        val terms = AppHost.nextStarted(results)
        assertEquals("WebActivity", terms.component?.className?.substringAfterLast('.'))
        assertEquals("terms?anchor=%23ranking-criteria", terms.getStringExtra("navController_deeplink"))
    }
}
