/*
 * Exercises the shopping list tab end to end and through its storage. The UI tests select the tab
 * in the bottom navigation, press the empty list's Get started button, add text items by typing
 * into searchInput and sending IME_ACTION_DONE, and add offers by tapping a row in the suggestion
 * list. They then check items off through the row's CompoundButton and trigger toolbar actions
 * with Robolectric's clickMenuItem, reading results from the adapter's currentList. The storage
 * tests close the Room database, sometimes replace its file with a hand-built version 12 schema,
 * construct ShoppingListSyncCallbacks so the database is opened again, and read back through
 * ShoppingListRepository. All of them resolve shared objects from Koin's GlobalContext.
 */
package com.taltatia.zenrorix.shoppinglist

import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.view.View
import com.taltatia.core.shoppinglist.db.ShoppingListRoomDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import shoppinglist.ShoppingListSyncCallbacks
import shoppinglist.sync.ShoppingListRepository
import android.widget.CompoundButton
import org.robolectric.Shadows.shadowOf
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.list.items.ListItemModel
import app.list.items.Selectable
import app.ui.binding.ShoppingListItemBinding
import app.brochure.search3.ShoppingListHtmlBuilder
import app.brochure9.BrochureId
import app.brochure9.OfferContext
import app.brochure9.OfferId
import app.shoppinglist.domain.ListItem
import app.shoppinglist2.ShoppingListSyncUseCase
import app.tracking.events4.OfferPlacement
import java.time.ZonedDateTime
import com.taltatia.model.formatting.PriceFormatter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.taltatia.feature.shoppinglist.ShoppingListFragment
import com.taltatia.feature.shoppinglist.floatingsearch.OfferSearchAdapter
import com.taltatia.zenrorix.host.AppHost
import com.taltatia.zenrorix.host.findView
import com.taltatia.zenrorix.host.layOut
import com.taltatia.zenrorix.host.waitUntil
import com.taltatia.zenrorix.navigation.homev2.HomeActivity
import com.taltatia.zenrorix.ui.adapter.DelegateRecyclerViewAdapter
import de.zenrorix.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper

/**
 * Shopping list: items and saved offers are added, checked off, removed and shared as text; the
 * list survives a restart (its workers: ShoppingListWorkersJobTest).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ShoppingListJobTest {

    /** Opens brochure 5001 in the older viewer (com.taltatia.zenrorix.sio), as a push notification does. */
    @Test
    fun itemsAndOffersAreAddedCheckedRemovedSharedAndKept() {
        AppHost.startBackend()
        AppHost.skipOnboarding()
        val home = AppHost.follow(AppHost.launcherIntent()).last().get() as HomeActivity
        // Selecting the item is what switches the tab; the idle below lets the fragment
        // transaction commit before the fragment is looked up.
        home.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.bottom_nav_shoppingList
        ShadowLooper.idleMainLooper()
        val fragment = home.supportFragmentManager.fragments.filterIsInstance<ShoppingListFragment>().single()
        val root = fragment.requireView()
        val list = root.findViewById<RecyclerView>(R.id.shoppingList)
        // The cast is unchecked at runtime, so a differently typed adapter fails only when an
        // element is used.
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as DelegateRecyclerViewAdapter<ListItemModel>
        val input = root.findViewById<EditText>(R.id.searchInput)
        // Returns null for rows that are neither text nor offer items, so titles() drops headers
        // and sections through mapNotNull.
        fun title(item: ListItemModel) = (item as? ListItemModel.TextItemModel)?.title ?: (item as? ListItemModel.OfferItemModel)?.title
        fun titles() = adapter.currentList.mapNotNull { title(it) }

        // The empty list's pages come first; their Get started button opens the list.
        layOut(root)
        // The same id can exist on hidden views, so only a shown actionButton counts.
        waitUntil("the Get started button", stepMillis = 0) { findView(root) { it.id == R.id.actionButton && it.isShown } != null }
        findView(root) { it.id == R.id.actionButton && it.isShown }!!.performClick()
        waitUntil("the list", stepMillis = 0) { root.findViewById<View>(R.id.shoppingListContent).isShown }

        // The text lands in the list only when IME_ACTION_DONE is sent, not when it is typed.
        input.setText("Milk")
        input.onEditorAction(EditorInfo.IME_ACTION_DONE)
        waitUntil("Milk in the list", stepMillis = 0) { titles().contains("Milk") }

        input.setText("coffee")
        val suggestions = root.findViewById<RecyclerView>(R.id.suggestionList)
        // More than one suggestion is required because the click below takes position 1, the
        // second row.
        waitUntil("the suggestions", stepMillis = 0) { (suggestions.adapter?.itemCount ?: 0) > 1 }
        // Lays out the suggestions so that the holder at position 1 exists.
        layOut(root)
        suggestions.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitUntil("the offer in the list", stepMillis = 0) { titles().contains("Ground coffee 500 g") }
        // Compared as a set because the list may group the offer apart from the text item, which
        // changes the order.
        assertEquals(setOf("Milk", "Ground coffee 500 g"), titles().toSet())
        assertTrue(list.isShown)

        // Milk is checked off, and the menu's clear action removes the checked items.
        fun row(title: String): View {
            // The list is laid out on every call because rows move as items change, and a stale
            // layout would give a null holder.
            layOut(list)
            val i = adapter.currentList.indexOfFirst { title(it) == title }
            return list.findViewHolderForAdapterPosition(i)!!.itemView
        }
        (findView(row("Milk")) { it is CompoundButton } as CompoundButton).performClick()
        // Every Milk row has to be Selectable for the cast; its isChecked flag must turn true
        // before clearing.
        waitUntil("Milk checked", stepMillis = 0) { adapter.currentList.any { title(it) == "Milk" && (it as Selectable).isChecked } }
        shadowOf(home).clickMenuItem(R.id.home_action_menu_clear)
        waitUntil("Milk removed", stepMillis = 0) { !titles().contains("Milk") }
        // Only the checked Milk row is removed by clear; the unchecked offer stays.
        assertEquals(listOf("Ground coffee 500 g"), titles())

        // Shared as text.
        shadowOf(home).clickMenuItem(R.id.home_action_menu_share)
        // peek leaves the intent in place, so the next line can consume it.
        waitUntil("the share sheet", stepMillis = 0) { shadowOf(home.application).peekNextStartedActivity() != null }
        val chooser = shadowOf(home.application).nextStartedActivity
        // The started intent is a chooser that wraps the actual send intent in EXTRA_INTENT.
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Ground coffee 500 g"))


        // The older brochure viewer (the one a push notification or the store finder opens) keeps
        // the shopping list: its own database is another file.
        AppHost.openOlderViewer(5001)
        // Runs the main looper forty times with 50 ms pauses, about two seconds, so the viewer's
        // start and its database work settle before the restart.
        repeat(40) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }

        // Restart: the database is closed and the app's shopping list module opens the file anew
        // (the application itself can't start twice in one test JVM); the list is there.
        val closed = GlobalContext.get().get<ShoppingListRoomDatabase>()
        // The closed instance is kept to prove below that Koin hands out a new one.
        closed.close()
        ShoppingListSyncCallbacks({}, {}, {})
        // A different object proves the database was opened anew rather than the closed one being
        // reused.
        assertNotSame(closed, GlobalContext.get().get<ShoppingListRoomDatabase>())
        val kept = runBlocking { GlobalContext.get().get<ShoppingListRepository>().getAllItems() }
        // Reads from the reopened database: Milk stays gone and only the offer remains.
        assertEquals(listOf("Ground coffee 500 g"), kept.map { it.title })
    }

    @Test
    fun addingAnItemAlreadyOnTheList_scrollsToItsRow() {
        AppHost.startBackend()
        AppHost.skipOnboarding()
        val home = AppHost.follow(AppHost.launcherIntent()).last().get() as HomeActivity
        home.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.bottom_nav_shoppingList
        ShadowLooper.idleMainLooper()
        val root = home.supportFragmentManager.fragments.filterIsInstance<ShoppingListFragment>().single().requireView()
        val list = root.findViewById<RecyclerView>(R.id.shoppingList)
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as DelegateRecyclerViewAdapter<ListItemModel>
        val input = root.findViewById<EditText>(R.id.searchInput)
        fun title(item: ListItemModel) = (item as? ListItemModel.TextItemModel)?.title ?: (item as? ListItemModel.OfferItemModel)?.title
        fun titles() = adapter.currentList.mapNotNull { title(it) }
        // The rows the list is asked to scroll to.
        val scrolledTo = mutableListOf<Int>()
        // Installed before any item is added; the override records the requested position and does
        // not call super, so nothing actually scrolls and each request is captured.
        list.layoutManager = object : LinearLayoutManager(home) {
            override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
                scrolledTo += position
            }
        }

        layOut(root)
        waitUntil("the Get started button", stepMillis = 0) { findView(root) { it.id == R.id.actionButton && it.isShown } != null }
        findView(root) { it.id == R.id.actionButton && it.isShown }!!.performClick()
        waitUntil("the list", stepMillis = 0) { root.findViewById<View>(R.id.shoppingListContent).isShown }

        // Milk, and a saved offer that is then checked off: its retailer's section above Milk empties.
        input.setText("Milk")
        input.onEditorAction(EditorInfo.IME_ACTION_DONE)
        waitUntil("Milk in the list", stepMillis = 0) { titles().contains("Milk") }
        input.setText("coffee")
        val suggestions = root.findViewById<RecyclerView>(R.id.suggestionList)
        waitUntil("the suggestions", stepMillis = 0) { (suggestions.adapter?.itemCount ?: 0) > 1 }
        layOut(root)
        suggestions.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitUntil("the offer in the list", stepMillis = 0) { titles().contains("Ground coffee 500 g") }
        layOut(list)
        // The offer's row is looked up after layout; it is checked off next.
        val offerRow = list.findViewHolderForAdapterPosition(adapter.currentList.indexOfFirst { title(it) == "Ground coffee 500 g" })!!.itemView
        (findView(offerRow) { it is CompoundButton } as CompoundButton).performClick()
        waitUntil("the offer checked", stepMillis = 0) { adapter.currentList.any { title(it) == "Ground coffee 500 g" && (it as Selectable).isChecked } }
        // Pumps the looper ten times, about half a second, so scrolls caused by adding and
        // checking the offer are recorded before the list is cleared.
        repeat(10) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }
        // From here on, only scrolls caused by re-entering Milk are counted.
        scrolledTo.clear()

        // Milk again: it is on the list already, so the list scrolls to its row.
        input.setText("Milk")
        input.onEditorAction(EditorInfo.IME_ACTION_DONE)
        waitUntil("a scroll", stepMillis = 0) { scrolledTo.isNotEmpty() }
        // Exactly one scroll is expected, and the row at its position must be Milk; an extra or
        // missing request fails single().
        assertEquals("Milk", title(adapter.currentList[scrolledTo.single()]))
    }

    /** A saved offer with its price alone (no earlier price to strike through) shows that price on its row. */
    @Test
    fun aSavedOfferWithOnlyItsPriceShowsThatPrice() {
        AppHost.startBackend()
        AppHost.skipOnboarding()
        val home = AppHost.follow(AppHost.launcherIntent()).last().get() as HomeActivity
        home.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.bottom_nav_shoppingList
        ShadowLooper.idleMainLooper()
        val root = home.supportFragmentManager.fragments.filterIsInstance<ShoppingListFragment>().single().requireView()
        val list = root.findViewById<RecyclerView>(R.id.shoppingList)
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as DelegateRecyclerViewAdapter<ListItemModel>
        val input = root.findViewById<EditText>(R.id.searchInput)
        // Gives -1 until the offer is in the adapter.
        fun offer() = adapter.currentList.indexOfFirst { (it as? ListItemModel.OfferItemModel)?.title == "Whole milk 1 l" }

        layOut(root)
        waitUntil("the Get started button", stepMillis = 0) { findView(root) { it.id == R.id.actionButton && it.isShown } != null }
        findView(root) { it.id == R.id.actionButton && it.isShown }!!.performClick()
        waitUntil("the list", stepMillis = 0) { root.findViewById<View>(R.id.shoppingListContent).isShown }

        // The data set's whole milk costs 0.99 and has no regular price.
        input.setText("milk")
        val suggestions = root.findViewById<RecyclerView>(R.id.suggestionList)
        // Only suggestions that are laid out have holders, so the lookup sees visible rows only.
        fun milk() = (0 until (suggestions.adapter?.itemCount ?: 0))
            .mapNotNull { suggestions.findViewHolderForAdapterPosition(it) as? OfferSearchAdapter.SuggestionViewHolder }
            .firstOrNull { it.offerSuggestion?.offerName == "Whole milk 1 l" }
        // Lays out again on each poll because suggestions arrive after the text changes.
        waitUntil("the offer among the suggestions", stepMillis = 0) { layOut(root); milk() != null }
        milk()!!.itemView.performClick()
        waitUntil("the offer in the list", stepMillis = 0) { offer() >= 0 }
        layOut(list)
        val row = ShoppingListItemBinding.bind(list.findViewHolderForAdapterPosition(offer())!!.itemView)
        // The expected text comes from the app's own formatter, so the check does not depend on
        // the locale's price format.
        val price = GlobalContext.get().get<PriceFormatter>().formatPrice(0.99, "EUR").toString()
        assertTrue(row.footerText.isShown)
        assertEquals(price, row.footerText.text.toString())
        // With no earlier price, extraText stays hidden.
        assertFalse(row.extraText.isShown)
    }

    /** A saved offer that has ended is marked as expired in the list's print document. */
    @Test
    fun anEndedOfferIsMarkedExpiredInThePrintDocument() {
        AppHost.startBackend()
        AppHost.skipOnboarding()
        // Launches the app before the Koin objects below are resolved; the activity itself is not
        // used.
        AppHost.follow(AppHost.launcherIntent())
        val koin = GlobalContext.get()
        val repository = koin.get<ShoppingListRepository>()
        val html = runBlocking {
            // getOrThrow turns a failed add into an exception, so the test stops here rather than
            // at single().
            koin.get<ShoppingListSyncUseCase>()
                .addItem(OfferContext(OfferId("7002"), BrochureId("5001"), 2), placement = OfferPlacement.OFFER_ON_SHOPPING_PLANNER).getOrThrow()
            // single() requires the list to hold this one offer and nothing else.
            val offer = repository.getAllItems().single() as ListItem.Offer
            // Sets the clipping's expiry to one day before now, so the offer counts as ended when
            // the HTML is built.
            repository.updateItem(offer.copy(clipping = offer.clipping.copy(expireDate = ZonedDateTime.now().minusDays(1))))
            koin.get<ShoppingListHtmlBuilder>().buildHtml()
        }
        // The HTML is the assertion message, so a failure shows the whole document.
        assertTrue(html, html.contains("Ground coffee 500 g, ") && html.contains(" (expired)</p>"))
    }

    /** The list's menu actions (sort, clear, order, share, delete) show on its tab, not once home's shelf is back. */
    @Test
    fun theListsMenuActionsLeaveWithItsTab() {
        AppHost.startBackend()
        AppHost.skipOnboarding()
        val home = AppHost.follow(AppHost.launcherIntent()).last().get() as HomeActivity
        val bottomNav = home.findViewById<BottomNavigationView>(R.id.bottomNav)
        bottomNav.selectedItemId = R.id.bottom_nav_shoppingList
        ShadowLooper.idleMainLooper()
        val root = home.supportFragmentManager.fragments.filterIsInstance<ShoppingListFragment>().single().requireView()
        layOut(root)
        waitUntil("the Get started button", stepMillis = 0) { findView(root) { it.id == R.id.actionButton && it.isShown } != null }
        findView(root) { it.id == R.id.actionButton && it.isShown }!!.performClick()
        val input = root.findViewById<EditText>(R.id.searchInput)
        input.setText("Milk")
        input.onEditorAction(EditorInfo.IME_ACTION_DONE)

        val actions = listOf(R.id.home_action_menu_sorting, R.id.home_action_menu_clear, R.id.home_action_menu_order,
            R.id.home_action_menu_share, R.id.home_action_menu_delete)
        // Filters the five actions by visibility in the toolbar's menu, keeping their order; a
        // missing item counts as not shown.
        fun shown() = home.findViewById<Toolbar>(R.id.toolbar).menu.let { menu -> actions.filter { menu.findItem(it)?.isVisible == true } }
        // Equality means all five are visible at once.
        waitUntil("the list's actions in the menu", stepMillis = 0) { shown() == actions }

        // Going back to the shelf tab must hide every one of them.
        bottomNav.selectedItemId = R.id.bottom_nav_shelf
        ShadowLooper.idleMainLooper()
        assertEquals(emptyList<Int>(), shown())
    }

    /** A list kept by a version 12 install keeps its saved offer's id when the app upgrades it. */
    @Test
    fun anOfferSavedAtVersion12KeepsItsOfferIdAfterTheUpgrade() {
        AppHost.startBackend()
        // The returned application is used to delete and rebuild the database file.
        val app = AppHost.skipOnboarding()
        AppHost.follow(AppHost.launcherIntent())
        // Closed before its file is deleted and rewritten, so the open connection does not keep
        // the old file.
        GlobalContext.get().get<ShoppingListRoomDatabase>().close()
        // The app's file, as a version 12 install left it: one saved offer with its clipping.
        app.deleteDatabase("shoppingList")
        SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("shoppingList"), null).use { db ->
            db.execSQL("CREATE TABLE shoppingListItem (id INTEGER NOT NULL PRIMARY KEY, title TEXT, listPosition INTEGER NOT NULL, quantity TEXT, isChecked INTEGER NOT NULL, lastStateChangedTimestamp INTEGER NOT NULL)")
            db.execSQL("CREATE TABLE shoppingListClipping (id INTEGER NOT NULL PRIMARY KEY, shoppingListItemId INTEGER NOT NULL, pageNr INTEGER NOT NULL, top_y REAL NOT NULL, brochureExpireDate TEXT NULL, retailerLogoUrl TEXT NULL, publisherName TEXT NULL, bottom_x REAL NOT NULL, top_x REAL NOT NULL, brochureId INTEGER NOT NULL, bottom_y REAL NOT NULL, offerId TEXT NOT NULL, offerXPos REAL NOT NULL, offerYPos REAL NOT NULL, offerWidth REAL NOT NULL, offerHeight REAL NOT NULL, FOREIGN KEY(shoppingListItemId) REFERENCES shoppingListItem(id))")
            // Values are positional: id 1, the title, listPosition 0, quantity null, isChecked 0,
            // timestamp 0.
            db.execSQL("INSERT INTO shoppingListItem VALUES (?, ?, ?, ?, ?, ?)", arrayOf<Any?>(1, "Ground coffee 500 g", 0, null, 0, 0))
            // Binds in column order, so "7002" lands in offerId as the twelfth value and 5001 in
            // brochureId as the tenth.
            db.execSQL("INSERT INTO shoppingListClipping VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                arrayOf<Any?>(1, 1, 3, 0.2, null, null, "FreshMart", 0.6, 0.1, 5001, 0.5, "7002", 0.1, 0.2, 0.5, 0.3))
            // Sets SQLite's user_version, which Room reads when it opens the file to decide which
            // upgrade to run.
            db.version = 12
        }

        // The app's shopping list module opens the file anew and upgrades it.
        ShoppingListSyncCallbacks({}, {}, {})
        val kept = runBlocking { GlobalContext.get().get<ShoppingListRepository>().getAllItems() }
        // The single row must come back as an offer whose clipping still carries "7002".
        assertEquals("7002", (kept.single() as ListItem.Offer).clipping.offerId.stringId)
    }

    /** An item that a version 12 install kept without a title, as a saved clipping could be, stays on the list after the upgrade. */
    @Test
    fun anUntitledItemSavedAtVersion12StaysOnTheListAfterTheUpgrade() {
        AppHost.startBackend()
        val app = AppHost.skipOnboarding()
        AppHost.follow(AppHost.launcherIntent())
        GlobalContext.get().get<ShoppingListRoomDatabase>().close()
        app.deleteDatabase("shoppingList")
        SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("shoppingList"), null).use { db ->
            db.execSQL("CREATE TABLE shoppingListItem (id INTEGER NOT NULL PRIMARY KEY, title TEXT, listPosition INTEGER NOT NULL, quantity TEXT, isChecked INTEGER NOT NULL, lastStateChangedTimestamp INTEGER NOT NULL)")
            db.execSQL("CREATE TABLE shoppingListClipping (id INTEGER NOT NULL PRIMARY KEY, shoppingListItemId INTEGER NOT NULL, pageNr INTEGER NOT NULL, top_y REAL NOT NULL, brochureExpireDate TEXT NULL, retailerLogoUrl TEXT NULL, publisherName TEXT NULL, bottom_x REAL NOT NULL, top_x REAL NOT NULL, brochureId INTEGER NOT NULL, bottom_y REAL NOT NULL, offerId TEXT NOT NULL, offerXPos REAL NOT NULL, offerYPos REAL NOT NULL, offerWidth REAL NOT NULL, offerHeight REAL NOT NULL, FOREIGN KEY(shoppingListItemId) REFERENCES shoppingListItem(id))")
            // Same file as the previous test, except the item's title is null.
            db.execSQL("INSERT INTO shoppingListItem VALUES (?, ?, ?, ?, ?, ?)", arrayOf<Any?>(1, null, 0, null, 0, 0))
            db.execSQL("INSERT INTO shoppingListClipping VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                arrayOf<Any?>(1, 1, 3, 0.2, null, null, "FreshMart", 0.6, 0.1, 5001, 0.5, "7002", 0.1, 0.2, 0.5, 0.3))
            db.version = 12
        }

        ShoppingListSyncCallbacks({}, {}, {})
        val kept = runBlocking { GlobalContext.get().get<ShoppingListRepository>().getAllItems() }
        // single() requires the untitled row to survive the upgrade as one offer with its id.
        assertEquals("7002", (kept.single() as ListItem.Offer).clipping.offerId.stringId)
    }
}
