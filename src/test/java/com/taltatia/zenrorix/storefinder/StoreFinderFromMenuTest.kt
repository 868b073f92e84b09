package com.taltatia.zenrorix.storefinder

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.home.viewmodel.MoreFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.taltatia.settings.AppSettings
import com.taltatia.zenrorix.MainApplication
import com.taltatia.zenrorix.host.AppHost
import com.taltatia.zenrorix.navigation.homev2.HomeActivity
import de.zenrorix.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper

/**
 * Job: home's More menu opens the store finder (its "stores" route), whose map shows the backend's
 * stores around the user's location.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StoreFinderFromMenuTest {

    private fun View.find(test: (View) -> Boolean): View? {
        if (test(this)) return this
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).find(test)?.let { return it }
        return null
    }

    @Test
    fun moreMenuStoreFinderShowsTheBackendsStores() {
        AppHost.startBackend()
        ApplicationProvider.getApplicationContext<MainApplication>()
        GlobalContext.get().get<AppSettings>().preferences.apply {
            shouldShowTour = false
            shouldShowWelcomeShelfTourTutorial = false
        }
        val home = AppHost.follow(AppHost.launcherIntent()).last().get() as HomeActivity
        home.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.bottom_nav_more
        ShadowLooper.idleMainLooper()

        val more = home.supportFragmentManager.fragments.first { it is MoreFragment }
        val root = more.requireView().find { it is RootForTest } as RootForTest
        val storeFinder = home.getString(R.string.store_finder)
        val option = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).first { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == storeFinder } &&
                node.config.getOrNull(SemanticsActions.OnClick) != null
        }
        option.config[SemanticsActions.OnClick].action!!.invoke()

        val next = AppHost.settle(home)!!
        assertEquals(StoreFinderActivity::class.java.name, next.component!!.className)
        val finder = AppHost.follow(next, maxSteps = 1).single().get()
        // Around the user's (default) location the map shows the backend's mall; its marker lists the mall's stores.
        // The backend answers on other threads: each step gives the main looper and real time.
        fun until(shown: () -> Boolean) = repeat(100) { if (!shown()) AppHost.settle(finder, 100).also { Thread.sleep(100) } }
        fun mallRow() = finder.window.decorView.find { it is TextView && it.text.startsWith("Alexa Center") }
        until { mallRow() != null }
        mallRow()!!.performClick()
        until { AppHost.describe(finder).contains("FreshMart Alexanderplatz") }
        assertTrue(AppHost.describe(finder), AppHost.describe(finder).contains("FreshMart Alexanderplatz"))
    }
}
