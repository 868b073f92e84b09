/*
 * Drives the app's home screen under Robolectric and checks the shelf by its adapter's contents
 * rather than by pixels. Each test takes the shelf RecyclerView and its adapter from the host
 * helpers, then polls adapter.currentList with waitUntil, because items arrive asynchronously
 * after the activity starts. Rows are laid out with layOut before findViewHolderForAdapterPosition
 * is used, since that call returns null for rows not yet laid out. Where to a click leads is read
 * from the intent that AppHost.settle returns, and the pager's currentItem switches between the
 * shelf and categories tabs.
 */
package com.taltatia.zenrorix.shelf

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import app.categories.CategoriesFragment
import app.categories.CategoryItem
import app.shelf2.ShelfFragment
import app.shelf3.ShelfItemBase
import com.taltatia.settings.AppSettings
import com.taltatia.zenrorix.MainApplication
import com.taltatia.zenrorix.host.AppHost
import com.taltatia.zenrorix.host.layOut
import com.taltatia.zenrorix.host.shelfAdapter
import com.taltatia.zenrorix.host.shelfList
import com.taltatia.zenrorix.host.waitUntil
import com.taltatia.zenrorix.navigation.homev2.HomeActivity
import com.taltatia.zenrorix.quamebex.BrochureActivity
import com.taltatia.zenrorix.ui.adapter.DelegateRecyclerViewAdapter
import de.zenrorix.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Home shelf: after onboarding, home's first tab (ShelfFragment in HomeTabsFragment's pager) shows
 * the backend stand-in's current brochures, the second tab its categories (a brochure there opens
 * the viewer), and tapping a shelf brochure card opens the brochure viewer on that brochure.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HomeShelfTest {

    @Test
    fun shelfShowsBrochuresAndCategoriesAndOpensTheViewer() {
        val home = AppHost.startHome()
        val fragments = home.supportFragmentManager.fragments

        val list = shelfList(home)
        val adapter = shelfAdapter(list)
        // Recomputed on every call because the adapter's list is replaced as loading goes on; a
        // list captured once would stay empty.
        fun brochures() = adapter.currentList.filterIsInstance<ShelfItemBase.ShelfBrochureItemModel>()
        // stepMillis = 0 polls without a pause between checks.
        waitUntil("the shelf's brochures", stepMillis = 0) { brochures().isNotEmpty() }
        val titles = brochures().map { it.title }
        println("shelf brochures: $titles")
        // Each shown title must come from the data set's five, but not all five have to be
        // present, so dropping out-of-range brochures passes.
        assertTrue(titles.all { it in setOf("Weekly deals", "Barbecue season", "Fresh for less", "Tech week", "Garden time") })
        // Real brochures and the empty-shelf call to action must not appear together.
        assertFalse(adapter.currentList.any { it is ShelfItemBase.NoContentItem })

        home.findViewById<ViewPager>(R.id.pager).currentItem = 1
        val categories = fragments.filterIsInstance<CategoriesFragment>().single().requireView()
            .findViewById<RecyclerView>(R.id.refreshableListRecycler)
        waitUntil("the categories", stepMillis = 0) { (categories.adapter?.itemCount ?: 0) > 0 }
        // More than one row is required; the rows include at least one CategoryBrochureState,
        // looked up below.
        assertTrue((categories.adapter?.itemCount ?: 0) >= 3)
        // Without a layout pass the view holder below would be null and the !! would throw.
        layOut(categories)
        // If no row is a CategoryBrochureState, indexOfFirst gives -1, the holder lookup is null,
        // and the test fails at the !!.
        val inCategory = (categories.adapter as DelegateRecyclerViewAdapter<*>).currentList
            .indexOfFirst { it is CategoryItem.CategoryBrochureState }
        categories.findViewHolderForAdapterPosition(inCategory)!!.itemView.performClick()
        // The started intent must name BrochureActivity; settle returning null fails the !!.
        assertEquals(BrochureActivity::class.java.name, AppHost.settle(home)!!.component?.className)
        // The shelf tab has to be current again before its row is clicked.
        home.findViewById<ViewPager>(R.id.pager).currentItem = 0

        layOut(list)
        val first = brochures().first()
        list.findViewHolderForAdapterPosition(adapter.currentList.indexOf(first))!!.itemView.performClick()
        val viewer = AppHost.settle(home)!!
        assertEquals(BrochureActivity::class.java.name, viewer.component?.className)
        // The viewer receives the tapped brochure's id in the "new_id" extra, so the intent
        // targets that brochure rather than any other.
        assertEquals(first.itemId.stringId, viewer.getStringExtra("new_id"))
    }

    @Test
    fun emptyShelfShowsItsCallToActionWhichReloads() {
        AppHost.startBackend()
        // With LazyApplication ON the application is created on first access; this call forces it,
        // so Koin's GlobalContext is ready for the next line.
        ApplicationProvider.getApplicationContext<MainApplication>()
        val settings = GlobalContext.get().get<AppSettings>()
        // Tours are turned off so that following the launcher intent ends on HomeActivity.
        settings.preferences.apply {
            shouldShowTour = false
            shouldShowWelcomeShelfTourTutorial = false
        }
        // Far from every store of the data set: the backend answers an empty shelf.
        settings.location.cachedLocation.apply { lat = "0.0"; lng = "0.0" }
        // follow walks the chain of started activities; the last one must be home, or the cast
        // throws.
        val home = AppHost.follow(AppHost.launcherIntent()).last().get() as HomeActivity
        val list = shelfList(home)
        val adapter = shelfAdapter(list)
        waitUntil("the empty shelf's call to action", stepMillis = 0) { adapter.currentList.any { it is ShelfItemBase.NoContentItem } }
        // The call to action replaces brochures rather than sitting beside them.
        assertTrue(adapter.currentList.none { it is ShelfItemBase.ShelfBrochureItemModel })

        layOut(list)
        val cta = list.findViewHolderForAdapterPosition(
            adapter.currentList.indexOfFirst { it is ShelfItemBase.NoContentItem },
        )!!.itemView
        // The call-to-action row must be a ViewGroup with exactly one direct Button child;
        // single() throws on zero or several.
        val button = (cta as android.view.ViewGroup).let { row ->
            (0 until row.childCount).map { row.getChildAt(it) }.filterIsInstance<android.widget.Button>().single()
        }
        // The location changes before the click, so the reload the button starts asks for a place
        // that has brochures.
        settings.location.cachedLocation.apply { lat = "52.52"; lng = "13.41" }
        button.performClick()
        waitUntil("the shelf's brochures", stepMillis = 0) { adapter.currentList.any { it is ShelfItemBase.ShelfBrochureItemModel } }
        assertFalse(adapter.currentList.any { it is ShelfItemBase.NoContentItem })
    }

    @Test
    fun sortingByNewReloadsTheShelfNewestFirst() {
        val home = AppHost.startHome()
        val list = shelfList(home)
        val adapter = shelfAdapter(list)
        fun titles() = adapter.currentList.filterIsInstance<ShelfItemBase.ShelfBrochureItemModel>().map { it.title }
        waitUntil("the shelf's brochures", stepMillis = 0) { titles().isNotEmpty() }
        // Nearby first: the premium publisher's nearest brochure leads as its carousel.
        assertTrue(adapter.currentList.any { it is ShelfItemBase.ShelfPremiumCarousel || it is ShelfItemBase.ShelfDycoPremiumCarousel })

        // The sorting FAB's "new" action triggers a reload of the shelf.
        home.findViewById<View>(R.id.sortingFabActionNew).performClick()
        val newestFirst = listOf("Tech week", "Barbecue season", "Weekly deals", "Fresh for less", "Garden time")
        // The message string is built once, when waitUntil is called just after the click, so a
        // timeout reports the titles as they were then, not at the end of the wait.
        waitUntil("the shelf newest first, not " + titles(), stepMillis = 0) { titles() == newestFirst }
    }
}
