/*
 * Enum with a single search referer value, whose entry string is shopping_planner.
 */
package com.taltatia.zenrorix.tracking.events

enum class SearchRefererType(
    val entryString: String
) {
    SHOPPING_PLANNER("shopping_planner")
}
