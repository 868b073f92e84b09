package com.taltatia.zenrorix.storefinder

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewConfiguration
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.home.viewmodel.MoreFragment
import app.shelf3.ShelfItemBase
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.taltatia.feature.shoppinglist.ShoppingListFragment
import com.taltatia.zenrorix.favorites.FavoriteButton
import com.taltatia.zenrorix.host.AppHost
import com.taltatia.zenrorix.host.layOut
import com.taltatia.zenrorix.host.shelfAdapter
import com.taltatia.zenrorix.host.shelfList
import com.taltatia.zenrorix.host.testTag
import com.taltatia.zenrorix.host.textViewTexts
import com.taltatia.zenrorix.host.waitUntil
import com.taltatia.zenrorix.host.click
import com.taltatia.zenrorix.host.findView
import com.taltatia.zenrorix.host.ownTexts
import com.taltatia.zenrorix.host.semanticsNodes
import com.taltatia.zenrorix.host.semanticsTexts
import com.taltatia.zenrorix.map.ReportWrongDataFragment
import com.taltatia.zenrorix.search.SearchSteps
import com.taltatia.zenrorix.shelfv2.blog.BottomSheetWebViewDialogFragment
import de.zenrorix.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * Jobs of the store finder (its route, StoreFinderDeeplinks, to the Dagger
 * StoreFinderActivity): home's More menu opens it on the backend's stores around the user's
 * location, where a store shows its details and opening hours, and reporting wrong data hands the
 * report (store, address, reason) to a mail app; the stores action of a shelf brochure, of a search
 * result and of a shopping-list offer opens it on that brochure's stores; store links open their
 * store and retailer links the retailer's stores; a store's sheet shows the opening-hours disclaimer while its experiment is on and whose star
 * follows and unfollows the store's retailer.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StoreFinderFromMenuTest {

    @Test
    fun moreMenuStoreFinderShowsTheBackendsStores() {
        val home = AppHost.startHome()
        home.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.bottom_nav_more
        ShadowLooper.idleMainLooper()

        val more = home.supportFragmentManager.fragments.first { it is MoreFragment }
        val storeFinder = home.getString(R.string.store_finder)
        click(semanticsNodes(more.requireView(), merged = true).first { storeFinder in ownTexts(it) && SemanticsActions.OnClick in it.config })

        val next = AppHost.settle(home)!!
        assertEquals(StoreFinderActivity::class.java.name, next.component!!.className)
        val finder = AppHost.follow(next, maxSteps = 1).single().get()
        // Around the user's (default) location the map shows the backend's mall; its marker lists the mall's stores.
        // The backend answers on other threads: each step gives the main looper and real time.
        fun mallRow() = findView(finder.window.decorView) { it is TextView && it.text.startsWith("Alexa Center") }
        waitUntil("the mall on the map") { mallRow() != null }
        mallRow()!!.performClick()
        waitUntil({ "the mall's stores in " + AppHost.describe(finder) }) { AppHost.describe(finder).contains("FreshMart Alexanderplatz") }
        // The sheet is the mall's own (its name, not a cluster's count of stores).
        val title = finder.findViewById<TextView>(R.id.fragmentFeatureStorefinderTitle).text.toString()
        assertTrue(title, title.startsWith("Alexa Center"))

        // A store of the mall: its details with its opening hours; reporting wrong data hands the report to a mail app.
        var row = findView(finder.window.decorView) { it.id == R.id.storefinderStoreitemTitle && (it as TextView).text.endsWith("FreshMart Alexanderplatz") }
        while (!row!!.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        val hours = finder.findViewById<TextView>(R.id.openingHours)
        waitUntil("the store's opening hours") { hours.isShown && hours.text.isNotBlank() }
        assertTrue(finder.findViewById<TextView>(R.id.openStatus).isShown)
        // The opening-hours disclaimer's experiment is off.
        assertFalse(finder.findViewById<View>(R.id.disclaimerText).isShown)
        finder.findViewById<View>(R.id.fragmentFeatureStorefinderReportWrongDataIcon).performClick()
        ShadowLooper.idleMainLooper()
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        val report = all((finder as FragmentActivity).supportFragmentManager).filterIsInstance<ReportWrongDataFragment>().single()
        report.requireView().findViewById<View>(R.id.sendButton).performClick()
        val chooser = shadowOf(finder).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT)!!.startsWith("FreshMart Alexanderplatz - "))
        assertTrue(mail.getCharSequenceExtra(Intent.EXTRA_TEXT).toString().contains("Alexanderplatz 3"))
    }

    /** The SDK stand-in keeps its experiments for the JVM: later tests start without this class's. */
    @After
    fun forgetTheFlag() = AppHost.forgetExperiments()

    @Test
    fun aShelfBrochuresStoresActionShowsItsRetailersStores() {
        val home = AppHost.startHome()
        val shelf = shelfList(home)
        val adapter = shelfAdapter(shelf)
        waitUntil("the shelf's brochures", stepMillis = 0) { adapter.currentList.any { it is ShelfItemBase.ShelfBrochureItemModel } }
        layOut(shelf)
        val card = adapter.currentList.indexOfFirst { it is ShelfItemBase.ShelfBrochureItemModel }
        val brochure = adapter.currentList[card] as ShelfItemBase.ShelfBrochureItemModel
        shelf.findViewHolderForAdapterPosition(card)!!.itemView.findViewById<View>(R.id.location).performClick()
        assertShowsStoresOf(brochure.publisherName, AppHost.nextStarted(home))
    }

    @Test
    fun aSearchResultsStoresActionShowsItsRetailersStores() {
        val results = SearchSteps.search(SearchSteps.home(), "coffee")
        SearchSteps.shownAfter(results, null)
        // The distance under the FreshMart brochure's cover opens its stores.
        val card = semanticsNodes(results.window.decorView).first { testTag(it) == "BrochureCard" && "FreshMart" in semanticsTexts(it) }
        fun inCard(node: SemanticsNode): List<SemanticsNode> = node.children + node.children.flatMap(::inCard)
        click(inCard(card).first { SemanticsActions.OnClick in it.config && ownTexts(it).any { text -> text.endsWith(" km") } })
        assertShowsStoresOf("FreshMart", SearchSteps.next(results))
    }

    @Test
    fun aShoppingListOffersStoresActionShowsItsRetailersStores() {
        val home = AppHost.startHome()
        home.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.bottom_nav_shoppingList
        ShadowLooper.idleMainLooper()
        val root = home.supportFragmentManager.fragments.filterIsInstance<ShoppingListFragment>().single().requireView()
        layOut(root)
        waitUntil("the Get started button", stepMillis = 0) { findView(root) { it.id == R.id.actionButton && it.isShown } != null }
        findView(root) { it.id == R.id.actionButton && it.isShown }!!.performClick()
        // A FreshMart offer from the suggestions; its retailer's header leads to the stores of its brochure.
        root.findViewById<EditText>(R.id.searchInput).setText("coffee")
        val suggestions = root.findViewById<RecyclerView>(R.id.suggestionList)
        waitUntil("the suggestions", stepMillis = 0) { (suggestions.adapter?.itemCount ?: 0) > 1 }
        layOut(root)
        suggestions.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val list = root.findViewById<RecyclerView>(R.id.shoppingList)
        fun storesAction() = layOut(list).let { findView(list) { it.id == R.id.iconButton && it.isShown && it.hasOnClickListeners() } }
        waitUntil("the offer's retailer header", stepMillis = 0) { storesAction() != null }
        storesAction()!!.performClick()
        assertShowsStoresOf("FreshMart", AppHost.nextStarted(home))
    }

    @Test
    fun storeLinksOpenTheirStoreWhoseStarFollowsItsRetailer() {
        AppHost.presetExperiments(
            """{"tests":[{"id":11,"name":"Disclaimer","type":"dynamic","phase":1,"cycle":1,
                "variants":[{"id":111,"name":"B","variables":{},"flags":["android_feature_opening_hours_disclaimer"]}]}]}""",
        )
        val home = AppHost.startHome()
        AppHost.awaitStartFavoritesSync()
        var finder: Activity? = null
        val links = listOf(
            "zenrorix://retailer/104" to "HomeBuild Spandau",
            "zenrorix://stores/202" to "FreshMart Kreuzberg",
            "zenrorix://store/201" to "FreshMart Alexanderplatz",
        )
        for ((link, store) in links) {
            val dispatcher = AppHost.follow(AppHost.linkIntent(link), maxSteps = 1, settleMillis = 0).single().get()
            finder = storeFinder(AppHost.settle(dispatcher)!!)
            assertEquals(link, store, sheetTitle(finder))
        }
        // The experiment shows the opening-hours disclaimer.
        val disclaimer = finder!!.findViewById<TextView>(R.id.disclaimerText)
        assertTrue(disclaimer.isShown)
        assertEquals("Opening hours may differ. Learn more about how we collect them.", disclaimer.text.toString())

        // The star follows the store's retailer (FreshMart, 101) and, confirmed, unfollows it.
        val star = finder.findViewById<FavoriteButton>(R.id.fragmentFeatureStorefinderFavoriteButton)
        star.performClick()
        waitUntil("FreshMart followed", stepMillis = 0) { AppHost.favorites() == setOf("101") }
        waitUntil("the star checked") { star.isChecked && findView(star) { it is CompoundButton }!!.isShown }
        // A second tap within the double-tap timeout is dropped (the button's click debounce).
        Thread.sleep(ViewConfiguration.getDoubleTapTimeout() + 100L)
        star.performClick()
        waitUntil("the confirmation") { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil("FreshMart unfollowed", stepMillis = 0) { AppHost.favorites().isEmpty() }
    }

    @Test
    fun aStoresAddressOpensTheMapsWebPageWithoutAMapsApp() {
        AppHost.startHome()
        val dispatcher = AppHost.follow(AppHost.linkIntent("zenrorix://store/201"), maxSteps = 1, settleMillis = 0).single().get()
        val finder = storeFinder(AppHost.settle(dispatcher)!!)
        // No app on the device handles geo: links, so the tap opens the address on the maps web page.
        val address = finder.findViewById<TextView>(R.id.fragmentFeatureStorefinderAddressLine)
        address.performClick()
        val map = AppHost.nextStarted(finder, millis = 100)
        assertEquals(Intent.ACTION_VIEW, map.action)
        assertTrue(map.dataString, map.dataString!!.startsWith("https://www.google.com/maps/place/Alexanderplatz+3"))
    }

    @Test
    fun theOpeningHoursDisclaimersPageClosesWithItsCloseButton() {
        AppHost.presetExperiments(
            """{"tests":[{"id":11,"name":"Disclaimer","type":"dynamic","phase":1,"cycle":1,
                "variants":[{"id":111,"name":"B","variables":{},"flags":["android_feature_opening_hours_disclaimer"]}]}]}""",
        )
        AppHost.startHome()
        val dispatcher = AppHost.follow(AppHost.linkIntent("zenrorix://store/201"), maxSteps = 1, settleMillis = 0).single().get()
        val finder = storeFinder(AppHost.settle(dispatcher)!!) as FragmentActivity
        (finder.findViewById<TextView>(R.id.disclaimerText).parent as View).performClick()
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        fun page() = all(finder.supportFragmentManager).filterIsInstance<BottomSheetWebViewDialogFragment>().firstOrNull()
        waitUntil("the disclaimer's page") { page()?.view?.isShown == true }
        page()!!.requireView().findViewById<View>(R.id.closeButton).performClick()
        waitUntil("the disclaimer's page closed") { page() == null }
    }

    /** Follows [next] to the store finder; returns it once the filtered stores have come and the first is in its sheet. */
    private fun storeFinder(next: Intent): Activity {
        assertEquals(StoreFinderActivity::class.java.name, next.component!!.className)
        val finder = AppHost.follow(next, maxSteps = 1).single().get()
        // Only a filtered store finder opens a store on its own.
        waitUntil({ "a store in the sheet of " + AppHost.describe(finder) }) { sheetTitle(finder).isNotBlank() }
        return finder
    }

    private fun sheetTitle(finder: Activity) = finder.findViewById<TextView>(R.id.fragmentFeatureStorefinderTitle)
        .takeIf { it.isShown }?.text?.toString().orEmpty()

    /** The store finder that [next] opens shows [retailer]'s stores, and no other retailer's. */
    private fun assertShowsStoresOf(retailer: String, next: Intent) {
        val finder = storeFinder(next)
        assertTrue(sheetTitle(finder), sheetTitle(finder).startsWith("$retailer "))
        // The map lists its markers as rows ("title (lat, lng)").
        val markers = textViewTexts(finder.findViewById(R.id.mapView)).map { it.substringBefore(" (") }
        assertTrue(markers.toString(), markers.isNotEmpty() && markers.all { it.startsWith("$retailer ") })
    }
}
