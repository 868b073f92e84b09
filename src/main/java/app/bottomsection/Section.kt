/*
 * Maps each bottom section to its screen's preference key, reusing the keys from ShelfSection and
 * ShoppingPlannerScreens.
 */
package app.bottomsection

import app.screen2.PreferenceKey
import shoppingplanner.ShoppingPlannerScreens

enum class Section(val screen: PreferenceKey) {
    SHELF(ShelfSection.SHELF.screen),
    FAVORITES(PreferenceKey("favorites")),
    SHOPPING_PLANNER(ShoppingPlannerScreens.DEFAULT.screen),
    MENU(PreferenceKey("menu"))
}
