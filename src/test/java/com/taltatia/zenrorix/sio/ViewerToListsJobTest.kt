package com.taltatia.zenrorix.sio

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.favorites.state.FavoriteState
import app.favorites3.FavoritesFragment
import app.list.items.ListItemModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.taltatia.feature.shoppinglist.ShoppingListActivity
import com.taltatia.feature.shoppinglist.ShoppingListFragment
import com.taltatia.zenrorix.MainApplication
import com.taltatia.zenrorix.host.AppHost
import com.taltatia.zenrorix.host.waitUntil
import com.taltatia.zenrorix.navigation.homev2.HomeActivity
import com.taltatia.zenrorix.sio.widget.BrochurePagesAdapter
import com.taltatia.zenrorix.sio.widget.BrochureView
import com.taltatia.zenrorix.ui.adapter.DelegateRecyclerViewAdapter
import de.zenrorix.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper

/**
 * What is saved inside the brochure viewer reaches the app's own lists: from the app's start, an
 * offer saved from the viewer's offer details shows in the shopping list tab, an offer clipped on
 * the page in the list that the viewer's shopping list button opens, and the retailer starred in
 * the viewer's menu in the favourites tab.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ViewerToListsJobTest {

    /** Starts the app from its launcher; returns home and the viewer on brochure 5001 (FreshMart's). */
    private fun startAndOpenViewer(): Pair<HomeActivity, BrochureActivity> {
        val home = AppHost.startHome()
        val viewer = AppHost.openOlderViewer(5001)
        val brochureView = viewer.findViewById<BrochureView>(R.id.sioBrochureView)
        waitUntil("the brochure pages") { brochureView.pageCount > 0 }
        return home to viewer
    }

    /** Waits until the shopping list fragment under [fragments] lists an offer titled [title]. */
    private fun awaitOfferListed(fragments: FragmentManager, title: String) {
        ShadowLooper.idleMainLooper()
        val list = fragments.fragments.filterIsInstance<ShoppingListFragment>().single().requireView().findViewById<RecyclerView>(R.id.shoppingList)
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as DelegateRecyclerViewAdapter<ListItemModel>
        fun titles() = adapter.currentList.mapNotNull { (it as? ListItemModel.OfferItemModel)?.title }
        waitUntil({ "$title in the shopping list: ${titles()}" }) { title in titles() }
    }

    @Test
    fun offerSavedInTheViewer_showsInTheShoppingList() {
        val (home, viewer) = startAndOpenViewer()
        val offer = viewer.findViewById<BrochureView>(R.id.sioBrochureView).brochure!!.pages[0].offers.first()

        // The offer's overlay opens its details; their save button saves it.
        viewer.presenter.onOfferClicked(offer)
        waitUntil("the offer's rows") { viewer.findViewById<View>(R.id.offerDetailsSaveButton) != null }
        viewer.findViewById<View>(R.id.offerDetailsSaveButton).performClick()
        val saved = ApplicationProvider.getApplicationContext<MainApplication>().getString(R.string.sio_details_saved_to_shopping_list)
        waitUntil("the offer saved") { viewer.findViewById<TextView>(R.id.offerDetailsSaveText).text.toString() == saved }

        home.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.bottom_nav_shoppingList
        awaitOfferListed(home.supportFragmentManager, offer.name)
    }

    @Test
    fun offerClippedOnThePage_showsInTheShoppingListAndStaysMarked() {
        val (_, viewer) = startAndOpenViewer()
        val offer = viewer.findViewById<BrochureView>(R.id.sioBrochureView).brochure!!.pages[0].offers.first()

        // A long press on the offer's overlay clips it; the viewer's shopping list button opens the list.
        viewer.presenter.saveOfferToShoppingList(offer.id, offer.page)
        shadowOf(viewer).clickMenuItem(R.id.menu_shopping_list)
        val list = Robolectric.buildActivity(ShoppingListActivity::class.java, AppHost.nextStarted(viewer)).setup().get()
        awaitOfferListed(list.supportFragmentManager, offer.name)

        // The viewer opened again marks the offer saved on its page.
        val pages = AppHost.openOlderViewer(5001).findViewById<BrochureView>(R.id.sioBrochureView).recyclerView
        fun marked() = ((pages.adapter as? BrochurePagesAdapter)?.overlayAdapters?.filterIsInstance<ClippedOffersOverlayAdapter>()?.singleOrNull()
            ?.getOverlayCountForPage(offer.page) ?: 0) > 0
        waitUntil("the offer marked saved on its page") { marked() }
    }

    @Test
    fun retailerStarredInTheViewer_showsInTheFavorites() {
        val (home, viewer) = startAndOpenViewer()
        AppHost.awaitStartFavoritesSync()
        shadowOf(viewer).clickMenuItem(R.id.menu_favorite)

        home.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.bottom_nav_favorites
        ShadowLooper.idleMainLooper()
        val list = home.supportFragmentManager.fragments.filterIsInstance<FavoritesFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.favoritesList)
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as DelegateRecyclerViewAdapter<FavoriteState>
        fun headers() = adapter.currentList.filterIsInstance<FavoriteState.FavoriteHeaderState>().map { it.title }
        waitUntil("the retailer in the favourites") { headers().isNotEmpty() }
        assertEquals(listOf("FreshMart"), headers())
    }
}
