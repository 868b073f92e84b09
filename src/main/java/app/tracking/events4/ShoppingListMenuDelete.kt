package app.tracking.events4

import analytics.ScreenName
import app.tracking.event.ElementActionEvent
import locale.LocaleProvider

/**
 * Element is the enum name lowercased in English, e.g. DELETE_ALL_BUTTON becomes delete_all_button.
 */
data class ShoppingListMenuDelete(
    private val shoppingListElement: ShoppingListDeleteOption
) : ElementActionEvent(
    feature = ScreenName.ShoppingPlannerDeleteMenu,
    element = shoppingListElement.name.lowercase(LocaleProvider.getEnglish())
) {
    /**
     * Renaming a constant changes the tracked action.
     */
    enum class ShoppingListDeleteOption {
        DELETE_EXPIRED_OFFERS_BUTTON, DELETE_ARCHIVED_BUTTON, DELETE_ALL_BUTTON, CANCEL_BUTTON,
    }
}
