package com.taltatia.zenrorix.sio

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.taltatia.zenrorix.SplashActivity
import com.taltatia.zenrorix.host.AppHost
import com.taltatia.zenrorix.host.layOut
import com.taltatia.zenrorix.host.textViewTexts
import com.taltatia.zenrorix.host.waitUntil
import com.taltatia.zenrorix.navigation.BrochuresActivity
import com.taltatia.zenrorix.navigation.fragment.ResultBrochuresFragment
import fr.taltatia.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Job: the brochure list that a push notification opens shows the backend's brochures for its ids; a
 * premium brochure opened from it shows, in the viewer's premium panel, the offers that the backend's
 * `/v2/brochureViewer/premiumPanel/offers` returns for it, and its page overview shows its pages
 * numbered from 1 and turns to the page tapped.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PremiumPanelJobTest {

    @Test
    fun premiumBrochureFromTheListShowsThePanelsOffersAndItsOverview() {
        val port = android.net.Uri.parse(AppHost.startBackend()).port
        val open = Intent(Intent.ACTION_VIEW).setClass(AppHost.skipOnboarding(), SplashActivity::class.java)
            .putExtra("EXTRA_FORWARDING_ACTIVITY_CLASS", BrochuresActivity::class.java)
            .putExtra(BrochuresActivity.EXTRA_TITLE, "Groceries")
            .putExtra(BrochuresActivity.EXTRA_BROCHURE_IDS, "5001:1,5003:1")
            .putExtra("pageType", "MultiNotification")
        app.brochure.viewer2.connectToTheInternet()
        val list = AppHost.follow(open).last().get() as BrochuresActivity
        assertEquals("Groceries", list.supportActionBar?.title)
        val cards = list.supportFragmentManager.fragments.single { it is ResultBrochuresFragment }.requireView()
            .findViewById<RecyclerView>(R.id.brochureGridView)
        waitUntil("the list's brochures") { cards.adapter?.itemCount == 2 }
        layOut(cards)
        // The first card is FreshMart's (the premium publisher) brochure 5001.
        cards.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val viewer = AppHost.follow(AppHost.nextStarted(list), maxSteps = 1).single().get() as BrochureActivity
        assertEquals(5001L, viewer.intent.getLongExtra("id", 0))

        val panel = viewer.supportFragmentManager.findFragmentById(R.id.offersFragment)!!.requireView()
            .findViewById<RecyclerView>(R.id.sioList)
        waitUntil({ AppHost.describe(viewer) }) { panel.adapter?.itemCount == 3 }
        layOut(panel)
        assertTrue(textViewTexts(panel).toString(), textViewTexts(panel).containsAll(listOf("Bananas 1 kg", "Ground coffee 500 g", "Whole milk 1 l")))
        // Each offer image asks for its image policy once.
        fun offerImages() = backend.BackendServer.running(port).requestedTargets().filter { it.startsWith("/images/offer/") }
        waitUntil("the offers' images") { offerImages().isNotEmpty() }
        assertTrue(offerImages().toString(), offerImages().all { it.split("impolicy=").size == 2 })

        shadowOf(viewer).clickMenuItem(R.id.menu_overview)
        val overview = { viewer.findViewById<RecyclerView>(R.id.brochurePagesOverviewGrid) }
        waitUntil("the overview's 4 pages") { overview()?.adapter?.itemCount == 4 }
        // Numbered from 1; the page tapped is the one the viewer turns to.
        layOut(overview()!!)
        assertEquals(listOf("1", "2", "3", "4"), textViewTexts(overview()!!))
        overview()!!.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val pages = viewer.findViewById<com.taltatia.zenrorix.sio.widget.BrochureView>(R.id.sioBrochureView)
        waitUntil("page 3 in view") { pages.firstVisibleItemPosition == 2 }
    }
}
