package com.taltatia.zenrorix.favorites

import android.content.Intent
import android.content.DialogInterface
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.brochure.viewer2.awaitViewerPage
import app.brochure.viewer2.connectToTheInternet
import app.brochure.viewer2.openShelfBrochure
import app.favorites.state.FavoriteState
import app.favorites2.FavoritesKoinModule
import app.favorites3.FavoritesFragment
import com.taltatia.core.favorites.db.FavoritesRoomDatabase
import app.shelf3.ShelfItemBase
import com.taltatia.feature.favorites.FavoriteButton
import com.taltatia.zenrorix.deeplinks.DeeplinkDispatcherActivity
import com.taltatia.zenrorix.host.AppHost
import com.taltatia.zenrorix.host.findView
import com.taltatia.zenrorix.host.layOut
import com.taltatia.zenrorix.host.shelfAdapter
import com.taltatia.zenrorix.host.shelfList
import com.taltatia.zenrorix.host.waitUntil
import com.taltatia.zenrorix.navigation.homev2.HomeActivity
import com.taltatia.zenrorix.ui.adapter.DelegateRecyclerViewAdapter
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.zenrorix.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * Favorites: a retailer is added from a shelf brochure card's star and another through the
 * add-retailer link a push notification opens; the favorites tab lists both and its filter narrows
 * the list to one; the star removes one again; the rest survive a restart.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class FavoritesJobTest {

    /** Opens brochure 5001 in the older viewer (com.taltatia.zenrorix.sio), as a push notification does. */
    @Test
    fun favoritesAreAddedListedFilteredRemovedAndKept() {
        val home = AppHost.startHome()
        AppHost.awaitStartFavoritesSync()

        // A shelf brochure card's star adds its retailer.
        val shelf = shelfList(home)
        val shelfAdapter = shelfAdapter(shelf)
        waitUntil("the shelf's brochures", stepMillis = 0) { shelfAdapter.currentList.any { it is ShelfItemBase.ShelfBrochureItemModel } }
        layOut(shelf)
        val card = shelfAdapter.currentList.indexOfFirst { it is ShelfItemBase.ShelfBrochureItemModel }
        val star = shelf.findViewHolderForAdapterPosition(card)!!.itemView
            .findViewById<FavoriteButton>(R.id.brochure_favorite_button)
        star.performClick()
        waitUntil("a favourite", stepMillis = 0) { AppHost.favorites().isNotEmpty() }
        assertEquals(setOf("101"), AppHost.favorites())

        // The add-retailer link of a push notification adds another.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("zenrorix://tickeraddretailer/104"))
            .setClass(home, DeeplinkDispatcherActivity::class.java)
        Robolectric.buildActivity(DeeplinkDispatcherActivity::class.java, link).setup()
        waitUntil("a second favourite", stepMillis = 0) { AppHost.favorites().size == 2 }
        assertEquals(setOf("101", "104"), AppHost.favorites())

        home.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.bottom_nav_favorites
        ShadowLooper.idleMainLooper()
        val fragment = home.supportFragmentManager.fragments.filterIsInstance<FavoritesFragment>().single()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.favoritesList)
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as DelegateRecyclerViewAdapter<FavoriteState>
        fun headers() = adapter.currentList.filterIsInstance<FavoriteState.FavoriteHeaderState>().map { it.title }
        waitUntil("two retailers listed", stepMillis = 0) { headers().size == 2 }
        assertEquals(listOf("FreshMart", "HomeBuild"), headers())

        // The filter bar narrows the list to one retailer.
        fun filterButton(title: String): Button {
            val bar = fragment.requireView().findViewById<ViewGroup>(R.id.favoritesFilterContainer)
            return findView(bar) { it is Button && it.text == title } as Button
        }
        waitUntil("the filter bar", stepMillis = 0) { runCatching { filterButton("HomeBuild") }.isSuccess }
        filterButton("HomeBuild").performClick()
        waitUntil("HomeBuild alone", stepMillis = 0) { headers() == listOf("HomeBuild") }
        filterButton("HomeBuild").performClick()
        waitUntil("both retailers again", stepMillis = 0) { headers().size == 2 }

        // The header's star removes FreshMart after the confirmation.
        layOut(fragment.requireView())
        val header = list.findViewHolderForAdapterPosition(0)!!.itemView
        header.findViewById<FavoriteButton>(R.id.favoriteButton2).performClick()
        // The button posts the confirmation 1 ms later: the main looper's clock moves on here.
        waitUntil("the confirmation") { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil("FreshMart removed", stepMillis = 0) { AppHost.favorites() == setOf("104") }
        waitUntil("HomeBuild listed alone", stepMillis = 0) { headers() == listOf("HomeBuild") }

        // The older brochure viewer (the one a push notification or the store finder opens) keeps
        // the favourites: it reads the app's own.
        AppHost.openOlderViewer(5001)
        repeat(40) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }

        // Restart: the database is closed and the app's favourites module opens the file anew
        // (the application itself can't start twice in one test JVM); the favourite left is there.
        val closed = GlobalContext.get().get<FavoritesRoomDatabase>()
        closed.close()
        FavoritesKoinModule()
        assertNotSame(closed, GlobalContext.get().get<FavoritesRoomDatabase>())
        assertEquals(setOf("104"), AppHost.favorites())
    }

    /**
     * A favourite's brochure carries the unread dot on its card in the favourites tab until the user
     * has opened it: the viewer marks it seen, and the dot goes.
     */
    @Test
    fun aFavouritesBrochureShowsTheUnreadDotUntilItIsOpened() {
        AppHost.startBackend()
        AppHost.skipOnboarding()
        connectToTheInternet()
        val home = AppHost.follow(AppHost.launcherIntent()).last().get() as HomeActivity
        AppHost.awaitStartFavoritesSync()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("zenrorix://tickeraddretailer/103"))
            .setClass(home, DeeplinkDispatcherActivity::class.java)
        Robolectric.buildActivity(DeeplinkDispatcherActivity::class.java, link).setup()
        waitUntil("a favourite", stepMillis = 0) { AppHost.favorites() == setOf("103") }

        // The card's dot in the favourites tab: the compose view over the brochure's thumbnail,
        // empty while there is no dot.
        fun dot(brochureId: String): View? {
            val tabs = home.findViewById<BottomNavigationView>(R.id.bottomNav)
            if (tabs.selectedItemId != R.id.bottom_nav_favorites) tabs.selectedItemId = R.id.bottom_nav_favorites
            ShadowLooper.idleMainLooper()
            val fragment = home.supportFragmentManager.fragments.filterIsInstance<FavoritesFragment>().single()
            val list = fragment.requireView().findViewById<RecyclerView>(R.id.favoritesList)
            layOut(fragment.requireView())
            @Suppress("UNCHECKED_CAST")
            val rows = (list.adapter as DelegateRecyclerViewAdapter<FavoriteState>).currentList
            val row = list.findViewHolderForAdapterPosition(rows.indexOfFirst {
                (it as? FavoriteState.FavoriteBrochureWithOffersState)?.brochureId?.stringId == brochureId ||
                    (it as? FavoriteState.FavoriteBrochureState)?.brochureId?.stringId == brochureId
            }) ?: return null
            return findView(row.itemView) { it.id == R.id.composeView || it.id == R.id.brochure_indicator }
        }
        waitUntil("the unread dot of VoltShop's Tech week") { (dot("5004")?.width ?: 0) > 0 }

        // Opened from the shelf, the brochure counts as seen.
        val viewer = openShelfBrochure(home, "Tech week")
        awaitViewerPage(viewer, 5004)
        viewer.finish()
        waitUntil("the dot gone") { dot("5004")?.width == 0 }
    }
}
