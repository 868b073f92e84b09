package com.taltatia.zenrorix.settings

import android.content.Intent
import app.home.viewmodel.MoreFragment
import com.taltatia.feature.language.LanguageSettingsActivity
import com.taltatia.feature.location.LocationActivity
import com.taltatia.feature.search.view.UnifiedSearchActivity
import com.taltatia.zenrorix.SplashActivity
import com.taltatia.zenrorix.deeplinks.DeeplinkDispatcherActivity
import com.taltatia.zenrorix.host.AppHost
import com.taltatia.zenrorix.host.shelfAdapter
import com.taltatia.zenrorix.host.shelfList
import com.taltatia.zenrorix.navigation.homev2.HomeActivity
import com.taltatia.zenrorix.quamebex.BrochureActivity
import com.taltatia.zenrorix.storefinder.StoreFinderActivity
import app.brochure12.HomeTabsFragment
import app.navigation.params.InformationCenterParams
import app.ui.state.InfoCenterBottomSheet
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.taltatia.zenrorix.host.findView
import de.zenrorix.android.R
import com.taltatia.zenrorix.host.textViewTexts
import app.shelf3.ShelfItemBase
import com.taltatia.zenrorix.host.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Job: links. A VIEW link that the manifest hands to DeeplinkDispatcherActivity opens its screen:
 * the app's routes (brochure, search, store finder, language settings) at once, the others
 * (shelf, More) through the splash screen to home, the location link through it to its screen;
 * an unknown link ends on home. A shelf link with coordinates makes them the user's location: the
 * open shelf reloads around them. A link that shows a dialog (the ranking info, the information
 * centre of the link's contents) shows it on home.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DeeplinkDispatcherTest {

    /** Fires [link] as a browser would and returns the intent the dispatcher starts. */
    private fun open(link: String): Intent {
        val view = AppHost.linkIntent(link)
        assertEquals(DeeplinkDispatcherActivity::class.java.name, view.component!!.className)
        return AppHost.follow(view, maxSteps = 1, settleMillis = 0).single().get().let { AppHost.settle(it)!! }
    }

    @Test
    fun linksOpenTheirScreens() {
        Screens.home()
        mapOf(
            "zenrorix://brochure/5001" to BrochureActivity::class.java,
            "zenrorix://opensearch/coffee" to UnifiedSearchActivity::class.java,
            "zenrorix://stores" to StoreFinderActivity::class.java,
            "zenrorix://settings/language" to LanguageSettingsActivity::class.java,
        ).forEach { (link, screen) -> assertEquals(link, screen.name, open(link).component!!.className) }
    }

    @Test
    fun aLinkWithABareQueryParameterStillOpensItsScreen() {
        Screens.home()
        assertEquals(StoreFinderActivity::class.java.name, open("zenrorix://stores?fromWidget").component!!.className)
    }

    @Test
    fun shelfMoreAndUnknownLinksEndOnHome() {
        val open = Screens.home()
        fun shelfTitles(home: HomeActivity) = shelfAdapter(shelfList(home)).currentList
            .filterIsInstance<ShelfItemBase.ShelfBrochureItemModel>().map { it.title }.toSet()
        waitUntil("the shelf around Berlin") { shelfTitles(open).size > 1 }
        fun homeFor(link: String): HomeActivity {
            val next = open(link)
            assertEquals(link, SplashActivity::class.java.name, next.component!!.className)
            return AppHost.follow(next).last().get() as HomeActivity
        }
        fun shown(home: HomeActivity) = home.supportFragmentManager.fragments.filter { it.isAdded && !it.isHidden }

        assertTrue(shown(homeFor("zenrorix://shelf?lat=53.55&lng=9.99")).any { it is HomeTabsFragment })
        // Around Hamburg only one publisher has a store with a current brochure.
        waitUntil("the open shelf around Hamburg") { shelfTitles(open) == setOf("Fresh for less") }
        assertTrue(shown(homeFor("zenrorix://settings")).any { it is MoreFragment })
        assertTrue(shown(homeFor("zenrorix://nosuchscreen")).any { it is HomeTabsFragment })
    }

    @Test
    fun shelfLinkWithASortingShowsTheShelfInThatOrder() {
        // The link starts the app: no home is open yet.
        AppHost.startBackend()
        AppHost.skipOnboarding()
        val next = open("zenrorix://shelf/new")
        assertEquals(SplashActivity::class.java.name, next.component!!.className)
        val home = AppHost.follow(next).last().get() as HomeActivity
        val adapter = shelfAdapter(shelfList(home))
        fun titles() = adapter.currentList.filterIsInstance<ShelfItemBase.ShelfBrochureItemModel>().map { it.title }
        val newestFirst = listOf("Tech week", "Barbecue season", "Weekly deals", "Fresh for less", "Garden time")
        waitUntil({ "the shelf newest first, not " + titles() }) { titles() == newestFirst }
    }

    @Test
    fun locateLinkOpensTheLocationScreenThroughTheSplash() {
        Screens.home()
        val next = open("zenrorix://locate")
        assertEquals(SplashActivity::class.java.name, next.component!!.className)
        assertEquals(LocationActivity::class.java.name, AppHost.follow(next).last().get().javaClass.name)
    }

    @Test
    fun referralLinkSharesItsText() {
        Screens.home()
        val next = open("zenrorix://refer/Invite/Hello")
        assertEquals(SplashActivity::class.java.name, next.component!!.className)
        val toHome = AppHost.nextStarted(AppHost.follow(next, maxSteps = 1, settleMillis = 0).single().get())
        val home = Robolectric.buildActivity(HomeActivity::class.java, toHome).setup().get()

        // Home offers the link's text to share: the text alone, as the link gives it.
        val share = AppHost.nextStarted(home).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Hello", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun dialogLinksShowTheirDialogOnHome() {
        Screens.home()
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        fun dialogOnHome(link: String, name: String): Fragment {
            val next = open(link)
            assertEquals(link, SplashActivity::class.java.name, next.component!!.className)
            val home = AppHost.follow(next).last().get() as HomeActivity
            waitUntil("$name on home") { all(home.supportFragmentManager).any { it.javaClass.simpleName == name } }
            return all(home.supportFragmentManager).first { it.javaClass.simpleName == name }
        }

        dialogOnHome("zenrorix://moreaboutsearch", "RankingInfoDialog")
        // The sheet asks the backend about the link's contents, brochures of VoltShop and HomeBuild.
        val sheet = dialogOnHome("zenrorix://infocenter/5004/5005", "InfoCenterBottomSheet") as InfoCenterBottomSheet
        val params = sheet.requireArguments().getParcelable<InformationCenterParams>("navController_typedArguments")
        assertEquals(listOf("5004", "5005"), params!!.contentIds)
        waitUntil({ "VoltShop in " + textViewTexts(sheet.requireView()) }) {
            textViewTexts(sheet.requireView()).contains("• Advertiser: VoltShop")
        }
        // The advertiser row holds a tile per content: tapping the second shows HomeBuild.
        (findView(sheet.requireView()) { it.id == R.id.advertisementList } as RecyclerView).getChildAt(1).performClick()
        waitUntil({ "HomeBuild in " + textViewTexts(sheet.requireView()) }) {
            textViewTexts(sheet.requireView()).contains("• Advertiser: HomeBuild")
        }
    }
}
