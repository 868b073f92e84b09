package com.taltatia.zenrorix.loyaltycards

import android.app.Activity
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.taltatia.zenrorix.host.AppHost
import fr.taltatia.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/**
 * Job: loyalty cards. The list screen (LoyaltyCardsActivity; no menu of the running app opens it:
 * the older HomeExtraMenuFragment would, and nothing uses it; the zenrorix://loyalty_cards link
 * opens it only once an account is signed in, else the cards' sign-in screen)
 * adds a card by choosing a program of the backend's list and typing its number; the list shows it,
 * its screen shows the barcode, it is edited, listed again after a second start from the launcher,
 * and deleted. The device is offline, as the cards' sync service is not this machine's: the card
 * stays in the local dataset, which the app takes as saved.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LoyaltyCardsJobTest {

    private fun open(from: Activity): ActivityController<out Activity> {
        val next = AppHost.settle(from) ?: throw AssertionError("nothing started from\n" + AppHost.describe(from))
        return AppHost.follow(next, maxSteps = 1).single()
    }

    /** From the launcher (onboarding done) to home, then the loyalty cards list. */
    private fun cardsList(): ActivityController<out Activity> {
        val home = AppHost.follow(AppHost.launcherIntent()).last().get()
        LoyaltyCardsActivity.startActivity(home)
        return open(home)
    }

    private fun openFirstCard(list: Activity): Activity {
        val cards = list.findViewById<RecyclerView>(R.id.rvMyCards)
        // The list loads on another thread: up to 10 s for its first row.
        repeat(100) { if (cards.childCount == 0) AppHost.settle(list, 100) }
        cards.getChildAt(0).performClick()
        return open(list).get().also { AppHost.settle(it, 1000) }
    }

    @Test
    fun aCardIsAddedShownWithItsBarcodeEditedKeptAndDeleted() {
        AppHost.startBackend()
        val app = AppHost.skipOnboarding()
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val listController = cardsList()
        val list = listController.get()
        assertEquals(View.VISIBLE, list.findViewById<View>(R.id.emptyLoyaltyCards).visibility)

        // Add: the backend's programs, one chosen, its number typed.
        list.findViewById<View>(R.id.fab).performClick()
        val add = open(list).get()
        AppHost.settle(add, 2000)
        val program = add.findViewById<RecyclerView>(R.id.availableLoyaltyCards).getChildAt(0)
        assertEquals("FreshMart Card", program.findViewById<TextView>(R.id.loyaltyProgramItemName).text.toString())
        program.performClick()
        AppHost.settle(add, 1000)
        add.findViewById<EditText>(R.id.cardNumber).setText("4006381333931")
        add.findViewById<View>(R.id.addButton).performClick()
        AppHost.settle(add, 2000)
        assertTrue(add.isFinishing)

        // Back on the list: the card, whose screen shows its number and barcode.
        listController.pause().resume()
        AppHost.settle(list, 2000)
        val card = openFirstCard(list)
        assertEquals("4006381333931", card.findViewById<TextView>(R.id.placeHolderText).text.toString())
        assertNotNull(card.findViewById<ImageView>(R.id.code).drawable)

        // Edit the number.
        card.findViewById<View>(R.id.edit_card).performClick()
        AppHost.settle(card, 1000)
        card.findViewById<EditText>(R.id.cardNumber).setText("4006381333948")
        card.findViewById<View>(R.id.addButton).performClick()
        AppHost.settle(card, 2000)
        assertEquals("4006381333948", card.findViewById<TextView>(R.id.placeHolderText).text.toString())

        // A second start lists the card with its new number; delete it there.
        val again = cardsList().get()
        AppHost.settle(again, 2000)
        val kept = openFirstCard(again)
        assertEquals("4006381333948", kept.findViewById<TextView>(R.id.placeHolderText).text.toString())
        kept.findViewById<View>(R.id.edit_card).performClick()
        AppHost.settle(kept, 1000)
        kept.findViewById<View>(R.id.deleteButton).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Offline, the screen reports that the deletion was not synced; the card is gone from the device.
        AppHost.settle(kept, 2000)
        val afterDelete = cardsList().get()
        AppHost.settle(afterDelete, 2000)
        assertEquals(View.VISIBLE, afterDelete.findViewById<View>(R.id.emptyLoyaltyCards).visibility)
    }

    /** A search typed while the programs could not be loaded (the backend went away) shows no programs. */
    @Test
    fun aSearchWithNoProgramsLoadedShowsNone() {
        val port = AppHost.startBackend().trimEnd('/').substringAfterLast(':').toInt()
        val app = AppHost.skipOnboarding()
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val list = cardsList().get()
        backend.BackendServer.stop(port)
        list.findViewById<View>(R.id.fab).performClick()
        val add = open(list).get()
        AppHost.settle(add, 2000)

        val search = add.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.menu_search)
        search.expandActionView()
        (search.actionView as SearchView).setQuery("Fresh", false)
        AppHost.settle(add, 1000)
        assertEquals(0, add.findViewById<RecyclerView>(R.id.availableLoyaltyCards).childCount)
    }

    /** A search cleared right after a letter was typed lists every program again. */
    @Test
    fun aSearchClearedAtOnceListsAllPrograms() {
        AppHost.startBackend()
        val app = AppHost.skipOnboarding()
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val list = cardsList().get()
        list.findViewById<View>(R.id.fab).performClick()
        val add = open(list).get()
        AppHost.settle(add, 2000)

        val search = add.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.menu_search)
        search.expandActionView()
        (search.actionView as SearchView).setQuery("z", false)
        (search.actionView as SearchView).setQuery("", false)
        AppHost.settle(add, 1000)
        assertEquals(1, add.findViewById<RecyclerView>(R.id.availableLoyaltyCards).childCount)
    }

    /** A card's screen left for another app and shown again still shows the card as edited there. */
    @Test
    fun aCardEditedAfterItsScreenWasLeftAndShownAgainShowsItsNewNumber() {
        AppHost.startBackend()
        val app = AppHost.skipOnboarding()
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val listController = cardsList()
        val list = listController.get()
        list.findViewById<View>(R.id.fab).performClick()
        val add = open(list).get()
        AppHost.settle(add, 2000)
        add.findViewById<RecyclerView>(R.id.availableLoyaltyCards).getChildAt(0).performClick()
        AppHost.settle(add, 1000)
        add.findViewById<EditText>(R.id.cardNumber).setText("4006381333931")
        add.findViewById<View>(R.id.addButton).performClick()
        AppHost.settle(add, 2000)
        listController.pause().resume()
        AppHost.settle(list, 2000)
        val cards = list.findViewById<RecyclerView>(R.id.rvMyCards)
        repeat(100) { if (cards.childCount == 0) AppHost.settle(list, 100) }
        cards.getChildAt(0).performClick()
        val cardController = open(list)
        val card = cardController.get()
        AppHost.settle(card, 1000)

        // Another app in front, then back to the card's screen.
        cardController.pause().stop().restart().resume()
        AppHost.settle(card, 1000)

        card.findViewById<View>(R.id.edit_card).performClick()
        AppHost.settle(card, 1000)
        card.findViewById<EditText>(R.id.cardNumber).setText("4006381333948")
        card.findViewById<View>(R.id.addButton).performClick()
        AppHost.settle(card, 2000)
        val number = card.findViewById<TextView>(R.id.placeHolderText)
        assertNotNull("the card's screen after saving the edit\n" + AppHost.describe(card), number)
        assertEquals("4006381333948", number.text.toString())
    }
}
