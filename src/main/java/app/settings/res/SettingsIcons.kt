/*
 * Exposes the drawable ids of the settings menu icons as Int fields of one object, so screens
 * refer to them through SettingsIcons instead of R.
 */
package app.settings.res

import de.zenrorix.android.R

/**
 * The icons of the settings menu entries.
 */
object SettingsIcons {
    /**
     * Each field holds the id of the drawable with the same name plus the settings_ prefix.
     */
    val ic_contact_support_24: Int = R.drawable.settings_ic_contact_support_24
    val ic_debug_23: Int = R.drawable.settings_ic_debug_23
    val ic_faq_24: Int = R.drawable.settings_ic_faq_24
    val ic_interests_24: Int = R.drawable.settings_ic_interests_24
    val ic_language_settings_24: Int = R.drawable.settings_ic_language_settings_24
    val ic_map_24: Int = R.drawable.settings_ic_map_24
    val ic_new_releases_24: Int = R.drawable.settings_ic_new_releases_24
    val ic_privacy_policy_24: Int = R.drawable.settings_ic_privacy_policy_24
    val ic_privacy_settings_24: Int = R.drawable.settings_ic_privacy_settings_24
    val ic_theme_24: Int = R.drawable.settings_ic_theme_24
    val ic_tips_24: Int = R.drawable.settings_ic_tips_24
}
