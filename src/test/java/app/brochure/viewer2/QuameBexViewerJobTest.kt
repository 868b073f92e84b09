/*
 * Robolectric tests that start the app from its launcher intent against a local backend, open a
 * brochure from the shelf or through a zenrorix link, and drive the brochure viewer from there.
 * They cover offer details and saving to the shopping list, the nearest store, the share and
 * follow menu, and similar brochures on the last page. They also cover page links, unknown link
 * parameters, the error and close paths, and back navigation after a notification link. Each test
 * calls startHome first, which starts the backend and keeps its port so a test can later read the
 * requests the server received.
 */
package app.brochure.viewer2

import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import backend.BackendServer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.taltatia.zenrorix.host.AppHost
import com.taltatia.zenrorix.host.findView
import com.taltatia.zenrorix.host.layOut
import com.taltatia.zenrorix.host.textViewTexts
import com.taltatia.zenrorix.host.waitUntil
import com.taltatia.zenrorix.navigation.homev2.HomeActivity
import de.zenrorix.android.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper
import shoppinglist.sync.ShoppingListRepository
import java.util.concurrent.TimeUnit

/**
 * Jobs of the brochure viewer that the shelf and brochure links open (quamebex.BrochureActivity), from
 * the app's start, on the backend stand-in's data: VoltShop's "Tech week" (5004: 3 pages, offer 7008
 * on page 1), Garden time (5005: 2 pages) and last week's prices (5006, no longer published).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class QuameBexViewerJobTest {

    /**
     * Set by startHome; aPageLinkOpensThatPage uses it to reach the running backend.
     */
    private var port = 0

    private fun startHome(): HomeActivity {
        port = Uri.parse(AppHost.startBackend()).port
        // Onboarding is skipped and the connection set up before launch, so the launcher intent
        // leads to HomeActivity as the last activity it starts.
        AppHost.skipOnboarding()
        connectToTheInternet()
        return AppHost.follow(AppHost.launcherIntent()).last().get() as HomeActivity
    }

    private fun openTechWeek() = awaitViewerPage(openShelfBrochure(startHome(), "Tech week"), 5004)

    @Test
    fun anOfferOverlayOpensItsDetailsWhichSaveItToTheShoppingList() {
        val page = openTechWeek()
        // The overlay of offer 7008 on page 1 is found by its view tag.
        tap(findView(page.pages) { it.tag == "offer7008" }!!)
        val details = page.root.findViewById<ViewGroup>(R.id.offer_details_container)
        val rows = { findView(details) { it is RecyclerView } as RecyclerView? }
        // The details list fills asynchronously, so it is laid out again on each check until its
        // Save button text appears.
        waitUntil("the offer's details") { rows()?.let { layOut(it); "Save" in textViewTexts(it) } == true }
        assertTrue(textViewTexts(rows()!!).contains("Wireless headphones"))

        val save = findView(rows()!!) { it is MaterialButton } as MaterialButton
        save.performClick()
        waitUntil("the offer in the shopping list") {
            // Reads the stored shopping list through Koin, blocking on the suspend call, until the
            // saved offer's title shows up.
            runBlocking { GlobalContext.get().get<ShoppingListRepository>().getAllItems() }.any { it.title == "Wireless headphones" }
        }
        assertEquals("Saved", save.text.toString())

        // Back closes the details while the viewer stands; a further back leaves the viewer, and its end runs cleanly.
        val viewer = page.root.context as ComponentActivity
        val sheet = BottomSheetBehavior.from(page.root.findViewById<ViewGroup>(R.id.offer_sheet))
        viewer.onBackPressedDispatcher.onBackPressed()
        // Lets the sheet's closing and the fragment transaction run on the main looper before the
        // checks.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        val children = FragmentManager.findFragment<Fragment>(page.root).childFragmentManager
        assertTrue("the details closed while the viewer stands", children.findFragmentByTag("OfferDetailsFragment") == null &&
            sheet.state != BottomSheetBehavior.STATE_EXPANDED && !viewer.isFinishing)
        viewer.onBackPressedDispatcher.onBackPressed()
        waitUntil("the viewer finished") { viewer.isFinishing }
        // Drives the finishing viewer through pause, stop and destroy by hand, so the test fails
        // if its teardown throws.
        with(InstrumentationRegistry.getInstrumentation()) { callActivityOnPause(viewer); callActivityOnStop(viewer); callActivityOnDestroy(viewer) }
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
    }

    @Test
    fun anOffersDetailsNameItsNearestStore() {
        val page = openTechWeek()
        tap(findView(page.pages) { it.tag == "offer7008" }!!)
        val rows = { findView(page.root.findViewById<ViewGroup>(R.id.offer_details_container)) { it is RecyclerView } as RecyclerView? }
        // The store row sits at the end of the list, so each check scrolls to the last item before
        // reading the texts.
        waitUntil({ "the store's row in " + rows()?.let { textViewTexts(it) } }) {
            rows()?.let { it.scrollToPosition(it.adapter!!.itemCount - 1); layOut(it); "VoltShop Alexa" in textViewTexts(it) } == true
        }
    }

    @Test
    fun theMenuSharesTheBrochureAndFollowsItsRetailer() {
        val page = openTechWeek()
        AppHost.awaitStartFavoritesSync()
        val menu = page.toolbar.menu
        // Every menu item must be visible before the share and favorite items are tapped.
        assertTrue((0 until menu.size()).all { menu.getItem(it).isVisible })

        page.menu(R.id.menu_share)
        val chooser = AppHost.nextStarted(page.root.context as android.app.Activity)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared text must contain the brochure id 5004; the text itself serves as the
        // assertion message.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!, shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains("5004"))

        page.menu(R.id.menu_favorite)
        // Following stores the retailer id 103 as the only favorite; the second tap removes it
        // again.
        waitUntil("VoltShop followed") { AppHost.favorites() == setOf("103") }
        page.menu(R.id.menu_favorite)
        waitUntil("VoltShop no longer followed") { AppHost.favorites().isEmpty() }
    }

    @Test
    fun theLastPageShowsSimilarBrochuresThatOpen() {
        val page = openTechWeek()
        val list = page.pages.recyclerView
        // Three brochure pages plus one extra item for the similar brochures.
        assertEquals("3 pages and the last page", 4, list.adapter!!.itemCount)
        list.scrollToPosition(3)
        waitUntil("the similar brochures") { layOut(list); "Popular brochures" in textViewTexts(list) }
        // The last page is a list of its own: the similar brochures.
        val similar = findView(list) { it is RecyclerView && it !== list } as RecyclerView
        // Waits until a similar brochure has a click listener, then clicks the first one found,
        // which must start another brochure viewer.
        waitUntil("a similar brochure") { layOut(similar); findView(similar) { it.hasOnClickListeners() } != null }
        findView(similar) { it.hasOnClickListeners() }!!.performClick()
        val next = AppHost.nextStarted(page.root.context as android.app.Activity)
        assertEquals(com.taltatia.zenrorix.quamebex.BrochureActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun aPageLinkOpensThatPage() {
        startHome()
        // Every viewer opened by a link in these tests is awaited with revealed = false.
        val page = awaitViewerPage(openLink("zenrorix://brochure/5005/2"), 5005, revealed = false)
        assertEquals("HomeBuild", page.toolbar.title)
        // firstVisiblePage counts from zero, so 1 is page 2 of the link.
        waitUntil("page 2 in view") { page.pages.firstVisiblePage == 1 }
        // The server must have been asked for the image of page 2 of brochure 5005.
        assertTrue(BackendServer.running(port).requestedTargets().any { it.startsWith("/images/page/5005/2.png") })
    }

    @Test
    fun aBrochureLinkWithASourceAndFormatTheAppDoesNotKnowStillOpensTheBrochure() {
        startHome()
        // A campaign's own names for where the link came from and for its format: the viewer opens with its defaults.
        awaitViewerPage(openLink("zenrorix://brochure/5005?cameFrom=Newsletter&adFormat=Banner"), 5005, revealed = false)
    }

    @Test
    fun aBrochureThatCannotBeShownShowsTheViewersErrorState() {
        startHome()
        val viewer = openLink("zenrorix://brochure/5006")
        val toolbar = { findView(viewer.window.decorView) { it.id == R.id.quameBexTopToolbar } as androidx.appcompat.widget.Toolbar? }
        // For brochure 5006 the viewer stays open and shows its unavailable title;
        // AppHost.describe supplies the message if the wait fails.
        waitUntil({ AppHost.describe(viewer) }) { toolbar()?.title == viewer.getString(R.string.brochure_unavailable_title) }
        assertTrue(!viewer.isFinishing)
        // An id that the backend does not know: the viewer closes, as its start does for a brochure it cannot load.
        val unknown = openLink("zenrorix://brochure/987654")
        waitUntil("the viewer closed") { unknown.isFinishing }
    }

    @Test
    fun backFromABrochureThatANotificationsLinkOpenedGoesHome() {
        startHome()
        val viewer = openLink("zenrorix://brochure/5005?cameFrom=Notification") as ComponentActivity
        awaitViewerPage(viewer, 5005, revealed = false)
        viewer.onBackPressedDispatcher.onBackPressed()
        // The viewer rebuilds the app's task from home, as for every notification or link entry.
        val next = AppHost.nextStarted(viewer)
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        // FLAG_ACTIVITY_CLEAR_TASK shows that home replaces the task rather than being pushed on
        // top of the viewer.
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }
}
