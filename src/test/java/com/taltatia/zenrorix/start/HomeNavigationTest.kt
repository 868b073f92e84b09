package com.taltatia.zenrorix.start

import app.brochure12.HomeTabsFragment
import app.favorites3.FavoritesFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.taltatia.zenrorix.host.AppHost
import com.taltatia.zenrorix.host.shelfList
import de.zenrorix.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import androidx.recyclerview.widget.LinearLayoutManager
import com.taltatia.zenrorix.host.layOut
import com.taltatia.zenrorix.host.waitUntil
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper

/**
 * Job 2: home shows its sections, switches between them from the bottom navigation, and back
 * returns to the previous section, then leaves.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HomeNavigationTest {

    @Test
    fun bottomNavigationSwitchesSectionsAndBackReturnsThenLeaves() {
        val home = AppHost.startHome()
        val bottomNav = home.findViewById<BottomNavigationView>(R.id.bottomNav)
        fun shown() = home.supportFragmentManager.fragments.filter { it.isAdded && !it.isHidden }

        assertTrue(shown().any { it is HomeTabsFragment })

        bottomNav.selectedItemId = R.id.bottom_nav_favorites
        ShadowLooper.idleMainLooper()
        assertTrue(shown().any { it is FavoritesFragment })
        assertFalse(shown().any { it is HomeTabsFragment })

        home.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.bottom_nav_shelf, bottomNav.selectedItemId)
        assertTrue(shown().any { it is HomeTabsFragment })
        assertFalse(home.isFinishing)

        // Back leaves from the shelf's top, its first row on screen: the story row has no height until it is
        // laid out with its stories (Robolectric draws no frames, so the test lays the shelf out).
        val list = shelfList(home)
        waitUntil("the shelf laid out from its first row") { layOut(list); (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == 0 }
        home.onBackPressedDispatcher.onBackPressed()
        assertTrue(home.isFinishing)
    }
}
