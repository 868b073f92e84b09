package com.taltatia.zenrorix.start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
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
import com.taltatia.zenrorix.host.findView
import com.taltatia.zenrorix.host.layOut
import com.taltatia.zenrorix.host.waitUntil
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Job 2: home shows its sections, switches between them from the bottom navigation, and back
 * returns to the previous section, then leaves. Drawn as its window lays it out, home shows the toolbar,
 * the search field and the shelf above the bottom navigation, which stands at the screen's bottom under the
 * shopping list hint.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HomeNavigationTest {

    /** Where [view] stands in its window, as the window laid it out. */
    private fun frame(view: View): Rect {
        val at = IntArray(2).also(view::getLocationInWindow)
        return Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
    }

    @Test
    fun bottomNavigationSwitchesSectionsAndBackReturnsThenLeaves() {
        val home = AppHost.startHome()
        val bottomNav = home.findViewById<BottomNavigationView>(R.id.bottomNav)
        fun shown() = home.supportFragmentManager.fragments.filter { it.isAdded && !it.isHidden }

        assertTrue(shown().any { it is HomeTabsFragment })

        val window = frame(home.window.decorView)
        val nav = frame(bottomNav)
        assertEquals("bottom navigation ends at the window's bottom", window.bottom, nav.bottom)
        assertTrue("bottom navigation is a bar, not the screen: $nav", nav.height() in 1 until window.height() / 4)
        val toolbar = frame(home.findViewById(R.id.toolbar))
        val search = frame(home.findViewById(R.id.searchField))
        assertEquals(window.top, toolbar.top)
        assertTrue("search field under the toolbar", search.top >= toolbar.bottom && search.height() > 0)
        val hint = frame(home.findViewById(R.id.shoppingListHint))
        assertTrue("shopping list hint above the bottom navigation, within the window: $hint", hint.height() > 0 && hint.bottom <= nav.top && hint.left >= 0 && hint.right <= window.right)
        waitUntil("a shelf row on screen above the bottom navigation") {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            val list = shelfList(home)
            (0 until list.childCount).map { frame(list.getChildAt(it)) }
                .any { it.height() > 0 && it.top >= search.bottom && it.top < nav.top }
        }

        bottomNav.selectedItemId = R.id.bottom_nav_favorites
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertTrue(shown().any { it is FavoritesFragment })
        assertFalse(shown().any { it is HomeTabsFragment })
        // The favourites' content stands above the bar, and the raised bar (favourites raise it) still shows
        // its items: the selected item's icon is drawn, not the bar's background over it.
        val favourites = shown().filterIsInstance<FavoritesFragment>().single().requireView()
        val text = frame(findView(favourites) { it is TextView && it.isShown && it.text.isNotBlank() }!!)
        assertTrue("favourites' first text between the toolbar and the bottom navigation: $text", text.top >= toolbar.bottom && text.bottom <= frame(bottomNav).top)
        val screen = Bitmap.createBitmap(window.width(), window.height(), Bitmap.Config.ARGB_8888)
        home.window.decorView.draw(Canvas(screen))
        val icon = frame(home.findViewById<View>(R.id.bottom_nav_favorites).findViewById(com.google.android.material.R.id.navigation_bar_item_icon_view))
        assertEquals("favourites icon drawn", ContextCompat.getColor(home, R.color.bottom_nav_icon), screen.getPixel(icon.centerX(), icon.centerY()))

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
