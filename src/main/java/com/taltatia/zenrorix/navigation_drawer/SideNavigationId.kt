package com.taltatia.zenrorix.navigation_drawer

/**
 * SideNavigationId contains Ids of menu entries, divider views and alike.
 * The values match [SideNavigationEntry.id].
 */
object SideNavigationId {
    /**
     * Ids do not follow declaration order: LOCATION_ID 7 comes after SETTINGS_ID 9, and 5 and 10
     * are unused.
     */
    const val DIVIDER_ID = 3
    const val LOYALTY_CARDS_ID = 4
    const val STORE_FINDER_ID = 6
    const val INTERESTS_ID = 8
    const val SETTINGS_ID = 9
    const val LOCATION_ID = 7
    // Account section
    const val LOG_IN_ID = 11
    const val LOG_OUT_ID = 12
    // Information section
    const val HELP_ID = 13
    const val IMPRINT = 14
    const val TERMS = 15
    const val PRIVACY = 16
    // Notification section
    const val NOTIFICATIONS = 17
}
