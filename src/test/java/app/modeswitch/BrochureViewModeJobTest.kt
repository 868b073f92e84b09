package app.modeswitch

import android.app.Activity
import android.net.Uri
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.home.viewmodel.MoreFragment
import app.brochure.viewer2.awaitViewerPage
import app.brochure.viewer2.connectToTheInternet
import app.brochure.viewer2.openShelfBrochure
import backend.BackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.taltatia.zenrorix.host.AppHost
import com.taltatia.zenrorix.host.click
import com.taltatia.zenrorix.host.findView
import com.taltatia.zenrorix.host.ownTexts
import com.taltatia.zenrorix.host.semanticsNodeTagged
import com.taltatia.zenrorix.host.semanticsNodes
import com.taltatia.zenrorix.host.waitUntil
import com.taltatia.zenrorix.navigation.homev2.HomeActivity
import com.taltatia.zenrorix.quamebex.widget.HorizontalBrochureView
import com.taltatia.zenrorix.quamebex.widget.vertical.VerticalBrochureView
import de.zenrorix.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper
import storage.KrakenEventRepository

/**
 * Job: the brochure viewer mode chosen in the More section (the `settings/quamebex` screen) is the one
 * the viewer opens a shelf brochure in, and it is kept: the list of pages with its tabs (vertical, the
 * default) or page by page (horizontal); in both the brochure's pages show, with its title and menu.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BrochureViewModeJobTest {

    /** Opens the mode switch from More, as the user does; returns it. */
    private fun openModeSwitch(home: HomeActivity): Activity {
        home.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.bottom_nav_more
        ShadowLooper.idleMainLooper()
        val more = home.supportFragmentManager.fragments.first { it is MoreFragment }.requireView()
        click(semanticsNodes(more, merged = true).first { SemanticsActions.OnClick in it.config && ownTexts(it) == listOf("Brochure viewer mode") })
        return AppHost.follow(AppHost.nextStarted(home), maxSteps = 1).single().get()
    }

    private fun selected(node: SemanticsNode): Boolean =
        node.config.getOrNull(SemanticsProperties.Selected) == true || node.children.any(::selected)

    private fun isChosen(switch: Activity, mode: String) = selected(semanticsNodeTagged(switch.window.decorView, "bv_mode_item_$mode"))

    /**
     * Opens the shelf's "Tech week" (5004, VoltShop's, 3 pages) and waits until the viewer shows it in
     * [view]'s kind, and in no other: its pages with their images from the backend, its title and menu.
     */
    private fun assertShownIn(home: HomeActivity, port: Int, view: Class<out View>, not: Class<out View>) {
        val server = BackendServer.running(port)
        val requestedBefore = server.requestedTargets().size
        val viewer = openShelfBrochure(home, "Tech week")
        val page = awaitViewerPage(viewer, 5004, revealed = false)
        assertTrue(view.isInstance(page.pages))
        assertNull(findView(viewer.window.decorView, not::isInstance))
        assertEquals("VoltShop", page.toolbar.title)
        assertTrue((0 until page.toolbar.menu.size()).all { page.toolbar.menu.getItem(it).isVisible })
        fun pagesRequested() = server.requestedTargets().drop(requestedBefore)
            .filter { it.startsWith("/images/page/5004/") }.map { it.substringBefore('?') }.toSet()
        // The first page's image at least (page by page shows one page at a time).
        waitUntil({ "the page images: " + pagesRequested() }) { "/images/page/5004/1.png" in pagesRequested() }
        viewer.finish()
    }

    @Test
    fun theChosenModeIsTheViewersAndIsKept() {
        val port = Uri.parse(AppHost.startBackend()).port
        AppHost.skipOnboarding()
        connectToTheInternet()
        val home = AppHost.follow(AppHost.launcherIntent()).last().get() as HomeActivity
        // Vertical by default: the pages as one scrolling list, under the viewer's tabs.
        assertShownIn(home, port, VerticalBrochureView::class.java, HorizontalBrochureView::class.java)

        val switch = openModeSwitch(home)
        assertTrue(isChosen(switch, "vertical"))
        click(semanticsNodeTagged(switch.window.decorView, "bv_mode_item_horizontal"))
        assertTrue(isChosen(switch, "horizontal"))
        switch.finish()
        // The choice goes out as the mode screen's interaction (the tracker's store, or the collector once sent).
        fun tracked() = (runBlocking { GlobalContext.get().get<KrakenEventRepository>().loadAll() }.map { it.payload } +
            BackendServer.running(port).trackedBatches().map { it.body })
            .any { "\"feature\":\"brochure_view_mode\",\"element\":\"horizontal\"" in it }
        waitUntil("the choice tracked") { tracked() }

        // Page by page now, and the switch still shows the choice.
        assertShownIn(home, port, HorizontalBrochureView::class.java, VerticalBrochureView::class.java)
        assertTrue(isChosen(openModeSwitch(home), "horizontal"))
    }
}
