/*
 * Each bottom navigation tab carries the screen data used for tracking; SHELF and FAVORITES reuse
 * their home section's screen.
 */
package com.taltatia.zenrorix.navigation.home

import com.taltatia.zenrorix.tracking.screen.TrackableScreenData

enum class BottomNavigationSection(val screen: TrackableScreenData) {
    SHELF(screen = HomeSection.SHELF.screen),
    FAVORITES(screen = HomeSection.FAVORITES.screen),
    SHOPPING_PLANNER(screen = TrackableScreenData("shopping_planner")),
    EXTRAS(screen = TrackableScreenData("menu")),
}
