package com.taltatia.zenrorix.sio

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.favorites.state.FavoriteState
import app.favorites3.FavoritesFragment
import app.list.items.ListItemModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.taltatia.feature.shoppinglist.ShoppingListFragment
import com.taltatia.zenrorix.MainApplication
import com.taltatia.zenrorix.host.AppHost
import com.taltatia.zenrorix.host.waitUntil
import com.taltatia.zenrorix.navigation.homev2.HomeActivity
import com.taltatia.zenrorix.sio.widget.BrochureView
import com.taltatia.zenrorix.ui.adapter.DelegateRecyclerViewAdapter
import de.zenrorix.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper

/**
 * What is saved inside the brochure viewer reaches the app's own lists: from the app's start, an
 * offer saved from the viewer's offer details shows in the shopping list tab, and the retailer
 * starred in the viewer's menu in the favourites tab.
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
        ShadowLooper.idleMainLooper()
        val list = home.supportFragmentManager.fragments.filterIsInstance<ShoppingListFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.shoppingList)
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as DelegateRecyclerViewAdapter<ListItemModel>
        fun titles() = adapter.currentList.mapNotNull { (it as? ListItemModel.OfferItemModel)?.title }
        waitUntil("the offer in the shopping list") { titles().isNotEmpty() }
        assertTrue(titles().toString(), offer.name in titles())
    }

    @Test
    fun retailerStarredInTheViewer_showsInTheFavorites() {
        val (home, viewer) = startAndOpenViewer()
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
