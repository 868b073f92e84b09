package app.modeswitch

import android.app.Activity
import android.net.Uri
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.home.viewmodel.MoreFragment
import app.shelf3.ShelfItemBase
import backend.BackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.taltatia.zenrorix.host.AppHost
import com.taltatia.zenrorix.host.click
import com.taltatia.zenrorix.host.findView
import com.taltatia.zenrorix.host.layOut
import com.taltatia.zenrorix.host.ownTexts
import com.taltatia.zenrorix.host.semanticsNodeTagged
import com.taltatia.zenrorix.host.semanticsNodes
import com.taltatia.zenrorix.host.shelfAdapter
import com.taltatia.zenrorix.host.shelfList
import com.taltatia.zenrorix.host.waitUntil
import com.taltatia.zenrorix.navigation.homev2.HomeActivity
import com.taltatia.zenrorix.quamebex.widget.HorizontalBrochureView
import com.taltatia.zenrorix.quamebex.widget.vertical.VerticalBrochureView
import de.zenrorix.android.R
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
 * default) or page by page (horizontal).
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

    /** Taps the shelf's brochure [title] and opens the viewer it starts. */
    private fun openShelfBrochure(home: HomeActivity, title: String): Activity {
        home.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.bottom_nav_shelf
        ShadowLooper.idleMainLooper()
        val list = shelfList(home)
        val adapter = shelfAdapter(list)
        fun brochure() = adapter.currentList.firstOrNull { it is ShelfItemBase.ShelfBrochureItemModel && it.title == title }
        waitUntil({ "$title on the shelf: " + adapter.currentList }) { brochure() != null }
        layOut(list)
        list.findViewHolderForAdapterPosition(adapter.currentList.indexOf(brochure()))!!.itemView.performClick()
        return AppHost.follow(AppHost.nextStarted(home), maxSteps = 1).single().get()
    }

    /** Waits until [viewer] shows its brochure in [view]'s kind, and in no other. */
    private fun assertShownIn(viewer: Activity, view: Class<out View>, not: Class<out View>) {
        val root = viewer.window.decorView
        waitUntil({ AppHost.describe(viewer) }) { findView(root, view::isInstance) != null }
        assertNull(findView(root, not::isInstance))
        viewer.finish()
    }

    @Test
    fun theChosenModeIsTheViewersAndIsKept() {
        val port = Uri.parse(AppHost.startBackend()).port
        AppHost.skipOnboarding()
        val home = AppHost.follow(AppHost.launcherIntent()).last().get() as HomeActivity
        // Vertical by default: the pages as one scrolling list, under the viewer's tabs.
        assertShownIn(openShelfBrochure(home, "Tech week"), VerticalBrochureView::class.java, HorizontalBrochureView::class.java)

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
        assertShownIn(openShelfBrochure(home, "Tech week"), HorizontalBrochureView::class.java, VerticalBrochureView::class.java)
        assertTrue(isChosen(openModeSwitch(home), "horizontal"))
    }
}
