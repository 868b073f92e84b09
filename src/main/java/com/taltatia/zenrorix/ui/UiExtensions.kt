package com.taltatia.zenrorix.ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.Fragment
import java.util.Locale

/**
 * Capitalizes titles of menu items.
 *
 * Calls [MenuItem.capitalizeTitles] for all the items in the [Menu].
 */
fun Menu.capitalizeTitles() {
    for (menuItem in (0 until size()).map { getItem(it) }) {
        menuItem.capitalizeTitles()
    }
}

/**
 * Capitalizes the title of the menu item and the titles of all menu items of its sub menu, if any.
 *
 * Sets the title of the menu item reformatted as: `Capitalized`. If the menu item has a sub
 * menu, call this method for all the sub items.
 */
fun MenuItem.capitalizeTitles() {
    // Lowercases the whole title first, so "HOT DEALS" becomes "Hot deals"; an empty title stays
    // empty.
    title = title.toString().lowercase(Locale.getDefault())
        .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
    if (hasSubMenu()) {
        // hasSubMenu() being true backs the !!, and the recursion reaches nested sub menus at any
        // depth.
        subMenu!!.capitalizeTitles()
    }
}

/**
 * Add the arguments to the Fragment.
 *
 * Instead of the usual
 *
 *      val fragment = TestFragment()
 *      val arguments = Bundle().apply {
 *          putString(TestFragment.KEY_MAP, actualMap)
 *      }
 *      fragment.arguments = arguments
 *
 * you can write now:
 *
 *      fragment.withArgs {
 *          putString(TestFragment.KEY_MAP, actualMap)
 *      }
 */
inline fun <T: Fragment> T.withArgs(argsBuilder: Bundle.() -> Unit): T = this.apply {
    // Replaces any arguments already set with a fresh Bundle and returns the same fragment for
    // chaining.
    arguments = Bundle().apply(argsBuilder)
}
