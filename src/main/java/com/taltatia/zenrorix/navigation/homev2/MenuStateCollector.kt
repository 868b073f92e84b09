/*
 * Collects the menu-state lists from the given source and hands each one to a new
 * MenuVisibilityUpdater bound to the activity.
 */
package com.taltatia.zenrorix.navigation.homev2

import app.list.items.MenuState
import vg.g_2

class MenuStateCollector(
    private val flow: g_2<List<MenuState>>,
    private val activity: HomeActivity
) {
    suspend fun run() {
        flow.collect(MenuVisibilityUpdater(
            activity = activity
        ))
    }
}
