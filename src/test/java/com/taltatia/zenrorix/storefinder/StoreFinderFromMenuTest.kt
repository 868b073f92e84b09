package com.taltatia.zenrorix.storefinder

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.home.viewmodel.MoreFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.taltatia.zenrorix.host.AppHost
import com.taltatia.zenrorix.host.waitUntil
import com.taltatia.zenrorix.host.click
import com.taltatia.zenrorix.host.findView
import com.taltatia.zenrorix.host.ownTexts
import com.taltatia.zenrorix.host.semanticsNodes
import com.taltatia.zenrorix.map.ReportWrongDataFragment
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
 * Job: home's More menu opens the store finder (its "stores" route), whose map shows the backend's
 * stores around the user's location; a store shows its details and opening hours, and reporting
 * wrong data hands the report (store, address, reason) to a mail app.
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
}
