/*
 * Collects string resource ids from R in one object, grouped by screen, so callers refer to them
 * by these property names. Each property holds the Int id, not the text; the caller looks up the
 * text through a Context or Resources, in the current locale. The properties are plain vals read
 * from R when the object is first accessed, not compile-time constants.
 */
package strings

import de.zenrorix.android.R

/**
 * The texts that screens of several features share, by the names their callers use.
 */
object StringRes {
    // More menu
    val section_settings: Int = R.string.section_settings
    val section_help: Int = R.string.section_help
    val section_tools: Int = R.string.section_tools
    val section_legal: Int = R.string.section_legal
    /**
     * Same resource as modeSwitchTitle below, so a change to this text shows in both the more menu
     * and the viewer mode switch.
     */
    val brochure_viewer_mode: Int = R.string.brochure_viewer_mode
    val interest_picker: Int = R.string.interest_picker
    val app_theme: Int = R.string.app_theme
    val language_settings: Int = R.string.language_settings
    val location_change: Int = R.string.location_change
    val notification_settings: Int = R.string.notification_settings
    val more_tips: Int = R.string.more_tips
    val faq: Int = R.string.faq
    val contact_support: Int = R.string.contact_support
    val store_finder: Int = R.string.store_finder
    val about_us: Int = R.string.about_us
    val terms_and_conditions: Int = R.string.terms_and_conditions
    val privacy_policy: Int = R.string.privacy_policy
    val privacy_settings: Int = R.string.privacy_settings

    // Information centre
    val TITLE_FORMAT: Int = R.string.info_center_report_title_format
    val advertiserLabel: Int = R.string.info_center_advertiser_label
    val ordererLabel: Int = R.string.info_center_orderer_label
    val locationLabel: Int = R.string.info_center_location_label

    // Feature flags
    val title: Int = R.string.feature_flags_title

    // Shopping list
    val shoppingListTitle: Int = R.string.shopping_list_title
    val allTitle: Int = R.string.shopping_list_all_title
    val customTitle: Int = R.string.shopping_list_custom_title
    val checkedOffHeader: Int = R.string.shopping_list_checked_off_header
    /**
     * Named in snake case like the more-menu entries rather than like its neighbours; callers use
     * the name as it stands, so renaming it means renaming their references.
     */
    val shopping_list_sync_notification_title: Int = R.string.shopping_list_sync_notification_title
    val listTitle: Int = R.string.shopping_list_html_title
    val savingsLabel: Int = R.string.shopping_list_savings_label
    val footerLabel: Int = R.string.shopping_list_html_footer
    val shareTitle: Int = R.string.shopping_list_share_title
    val expiredLabel: Int = R.string.shopping_list_expired_label
    val shareFooter: Int = R.string.shopping_list_share_footer
    val priceFormatPattern: Int = R.string.price_format_pattern

    // Search
    val errorTitle: Int = R.string.search_error_title
    /**
     * The search error's title, message and button are separate ids that a caller shows together.
     */
    val errorMessage: Int = R.string.search_error_message
    val errorButton: Int = R.string.search_error_button

    // Brochure viewer mode
    val modeSwitchTitle: Int = R.string.brochure_viewer_mode
    val modeSwitchDescription: Int = R.string.mode_switch_description
    val verticalMode: Int = R.string.mode_switch_vertical
    val horizontalMode: Int = R.string.mode_switch_horizontal

    // Location
    val location_warning_access_required_title: Int = R.string.location_warning_access_required_title
    /**
     * The title, message and both action labels of the location access warning are four separate
     * resources, so the dialog's caller sets each one.
     */
    val location_warning_access_required_message: Int = R.string.location_warning_access_required_message
    val location_warning_access_required_positive_action: Int =
        R.string.location_warning_access_required_positive_action
    val location_warning_access_required_negative_action: Int =
        R.string.location_warning_access_required_negative_action

    // Brochure badges
    val badgeNew: Int = R.string.badge_new
    val badgePopular: Int = R.string.badge_popular
    val badgeExpiringSoon: Int = R.string.badge_expiring_soon
}
