/*
 * Maps the names callers use to generated string resource ids, so each property holds an Int id
 * rather than text; callers turn it into text through a Context, stringResource or
 * ResourceProvider.getString.
 */
package resources

import de.zenrorix.android.R

/**
 * The texts of the shared dialogs, feedback messages, favourites banner, notification permission screen and search screens, by the names their callers use.
 */
object StringRes {
    /**
     * Message and both button labels of the shared confirmation dialog.
     */
    val confirmationMessage: Int = R.string.confirmation_message
    val confirmationPositive: Int = R.string.confirmation_positive
    val confirmationNegative: Int = R.string.confirmation_negative
    /**
     * Each publisher message has a separate Fallback resource beside it, and the Alt pair is built
     * the same way.
     */
    val publisherMessage: Int = R.string.publisher_toast_message
    val publisherMessageFallback: Int = R.string.publisher_toast_message_fallback
    val publisherAltMessage: Int = R.string.publisher_toast_alt_message
    val publisherAltMessageFallback: Int = R.string.publisher_toast_alt_message_fallback
    val favoriteAdded: Int = R.string.feedback_favorite_added
    val favoriteRemoved: Int = R.string.feedback_favorite_removed
    /**
     * These snake_case names repeat their resource names, unlike the camelCase entries, and
     * callers use them as written.
     */
    val favorites_banner_title: Int = R.string.favorites_banner_title
    val favorites_banner_message: Int = R.string.favorites_banner_message
    val favorites_banner_allow: Int = R.string.favorites_banner_allow
    val favorites_banner_deny: Int = R.string.favorites_banner_deny
    val notificationPermissionTitle: Int = R.string.notification_permission_title
    val notificationPermissionDescription: Int = R.string.notification_permission_description
    val notificationPermissionAllow: Int = R.string.notification_permission_allow
    /**
     * Texts of the search screen: help links, the no-results state, the price format, and the
     * empty-search suggestion and notification prompts.
     */
    val howSearchWorks: Int = R.string.search_how_search_works
    val informationCenter: Int = R.string.search_information_center
    val noResultsTitle: Int = R.string.search_no_results_title
    val noResultsMessage: Int = R.string.search_no_results_message
    val priceFormat: Int = R.string.search_price_format
    val search_empty_state_message: Int = R.string.search_empty_state_message
    val search_suggestions_title: Int = R.string.search_suggestions_title
    val search_suggestions_subtitle: Int = R.string.search_suggestions_subtitle
    val empty_search_no_suggestions_title: Int = R.string.empty_search_no_suggestions_title
    val empty_search_no_suggestions_description: Int = R.string.empty_search_no_suggestions_description
    val empty_search_notification_title: Int = R.string.empty_search_notification_title
    val empty_search_notification_description: Int = R.string.empty_search_notification_description
}
