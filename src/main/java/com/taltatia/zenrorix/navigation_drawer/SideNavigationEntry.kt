/*
 * Fixed set of side navigation drawer entries, each pairing an icon drawable, a title string and a
 * numeric id from SideNavigationId. SideNavigationListGenerator turns configured names into these
 * constants with valueOf, and SideNavigationItemViewModel parcels them by name, so renaming a
 * constant makes valueOf throw for any old name. The adapter uses iconId to show or hide and tint
 * the icon, and stringId for the title.
 */
package com.taltatia.zenrorix.navigation_drawer

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import fr.taltatia.android.R

/**
 * Side navigation menu entries object, matching the actual menu entries.
 */
enum class SideNavigationEntry(@DrawableRes val iconId: Int, @StringRes val stringId: Int, val id: Int) {
    /**
     * DIVIDER is the only entry with icon 0, so the generator marks it disabled and the adapter
     * draws it as a separator.
     */
    DIVIDER(0, 0, SideNavigationId.DIVIDER_ID), // Divider separator
    // Main section
    LOYALTY_CARDS(R.drawable.ic_side_nav_loyalty_cards, R.string.sidenavigation_loyalty_cards, SideNavigationId.LOYALTY_CARDS_ID),
    STOREFINDER(R.drawable.ic_side_nav_store_finder, R.string.action_map, SideNavigationId.STORE_FINDER_ID),
    INTERESTS(R.drawable.ic_side_nav_interest, R.string.sidenavigation_interests, SideNavigationId.INTERESTS_ID),
    SETTINGS(R.drawable.ic_side_nav_settings, R.string.sidenavigation_settings, SideNavigationId.SETTINGS_ID),
    /**
     * Declaration order does not follow the ids; lists are built from entry names, so order and
     * ids do not affect display.
     */
    SETLOCATION(R.drawable.ic_side_nav_set_location, R.string.sidenavigation_setlocation, SideNavigationId.LOCATION_ID),
    // Account section
    LOG_IN(R.drawable.ic_side_nav_account, R.string.sidenavigation_login, SideNavigationId.LOG_IN_ID),
    LOG_OUT(R.drawable.ic_side_nav_account_logout, R.string.sidenavigation_logout, SideNavigationId.LOG_OUT_ID),
    // Information section
    HELP(R.drawable.ic_side_nav_help, R.string.sidenavigation_help, SideNavigationId.HELP_ID),
    IMPRINT(R.drawable.ic_side_nav_impressum, R.string.more_about_us, SideNavigationId.IMPRINT),
    TERMS(R.drawable.ic_side_nav_terms, R.string.more_legal_info, SideNavigationId.TERMS),
    PRIVACY(R.drawable.ic_side_nav_privacy, R.string.more_privacy, SideNavigationId.PRIVACY),
    // Notification section
    NOTIFICATIONS(R.drawable.ic_side_nav_notification, R.string.header_settings, SideNavigationId.NOTIFICATIONS)
}
