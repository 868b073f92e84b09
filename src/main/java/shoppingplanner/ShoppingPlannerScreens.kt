package shoppingplanner

import app.screen2.PreferenceKey

/**
 * The screens of the shopping planner, as they are tracked. DEFAULT is the planner's list, the
 * screen its bottom navigation section opens.
 */
enum class ShoppingPlannerScreens(val screen: PreferenceKey) {
    DEFAULT(PreferenceKey("shopping_planner")),
}
