/*
 * Holds the user-visible name and description text for four notification kinds: favorites, deals,
 * shopping list and test.
 */
package notifications.config

data class NotificationNames(
    val favoritesName: String,
    val favoritesDescription: String,
    val dealsName: String,
    val dealsDescription: String,
    val shoppingListName: String,
    val shoppingListDescription: String,
    val testName: String,
    val testDescription: String,
)
