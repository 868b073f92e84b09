/*
 * Acts on each emitted list of menu states only while the current fragment is the shopping list.
 * For each state it shows or hides the first activity menu item whose id matches, according to the
 * state's enabled flag. If any state is enabled, the shopping-list item is shown and toolbar
 * padding is turned off.
 */
package com.taltatia.zenrorix.navigation.homev2

import com.taltatia.feature.shoppinglist.ShoppingListFragment
import app.list.items.MenuState
import vg.h_2

class MenuVisibilityUpdater(
    private val activity: HomeActivity
): h_2<List<MenuState>> {
    override suspend fun emit(value: List<MenuState>) {
        val currentFrag = activity.currentFragment
        if (currentFrag is ShoppingListFragment) {
            // Turns true at the first enabled state and stays true; for example, states [disabled,
            // enabled, disabled] end with true.
            var ignoreBack = false
            value.forEach { state ->
                if (ignoreBack || state.isEnabled) {
                    ignoreBack = true
                }

                activity.menuItems
                    .find { it.itemId == state.menuId }
                    ?.isVisible = state.isEnabled
            }
            activity.isToolbarPadded = !ignoreBack
            activity.shoppingListItem?.isVisible = ignoreBack
        }
    }

}
