/*
 * Names the strings that the deep-link code shares: intent extra keys, intent actions, the words
 * that pick a deep link target, and query parameter names. Code that writes an extra and code that
 * reads it must use the same constant, or the lookup finds nothing. Several values are also
 * matched against incoming links or read as their query parameters, as DbcIntentGeneratorImpl does
 * with pageType.
 */
package com.taltatia.zenrorix.deeplinks

/**
 * Constants for handling URI scheme linking to the app, and related.
 */
object LinkConstants {
    // extras for intent
    const val EXTRA_ACTION = "de.zenrorix.android.EXTRA_OTHER_ACTION"
    const val EXTRA_DEEPLINK_BUNDLE = "extraBundleForIntent"
    const val EXTRA_SERVICE_INTENT_PARCEL = "parcelledServiceIntent"
    /**
     * A link that shows a dialog, handed on to home, which opens it.
     */
    const val EXTRA_DIALOG_DEEPLINK = "extraDialogDeeplink"
    const val EXTRA_WEBVIEW_TITLE = "deeplinkWebviewTitle"
    const val EXTRA_WEBVIEW_URL = "deeplinkWebviewUrl"
    const val EXTRA_APP_REFERRAL_TEXT = "deeplinkAppReferralText"
    const val EXTRA_APP_REFERRAL_TITLE = "deeplinkAppReferralTitle"
    const val EXTRA_PUSH_POPUP = "popup"
    const val EXTRA_FIELD_QUERY = "fq"
    const val EXTRA_REFERRAL = "ref"
    /**
     * DbcIntentGeneratorImpl stores the campaign channel string under this key.
     */
    const val EXTRA_CAMPAIGN_CHANNEL = "campaignChannel"
    /**
     * DbcIntentGeneratorImpl sets this Boolean extra to true on every intent it builds.
     */
    const val EXTRA_DBC_LINK = "IsADbcLink"
    const val EXTRA_LOYALTY_CARD_NUMBER = "cardNumber"
    const val EXTRA_TITLE = "title"
    const val EXTRA_CITY = "city"
    const val EXTRA_LOCALYTICS_EVENT = "ll_event"
    /**
     * Written as a Long by DbcIntentGeneratorImpl. The value comes from the campaign's slotId, not
     * from the link's path segment.
     */
    const val EXTRA_SLOT_ID = "slotId"
    /**
     * Also used as a URI query parameter name. A value of OffersBanner switches
     * DbcIntentGeneratorImpl to banner tracking values, and a missing value becomes Smartlink.
     */
    const val EXTRA_PAGE_TYPE = "pageType"
    const val EXTRA_LOYALTY_PROGRAM_ID = "programID"
    const val OPENSEARCH_EXTRA_GROUP_TO_SHOW = "opensearch_extra_group_to_show"
    const val DEEP_LINK_INTERESTS_PICKER = "interestPicker"
    const val DEEP_LINK_APP_SETTINGS_PAGE = "app_settings_page"

    const val ACTION_OPEN_DEEPLINK = "com.taltatia.zenrorix.deeplinks.ACTION_OPEN_DEEPLINK"
    const val ACTION_VIEW_LOCALIZED_SEARCH = "com.taltatia.zenrorix.deeplinks.ACTION_VIEW_LOCALIZED_SEARCH"

    const val DEEPLINK_VIEW_LOGIN = "login"
    const val DEEPLINK_VIEW_RETAILER_DETAILS = "retailer"
    const val DEEPLINK_VIEW_LOYALTY_CARD = "loyalty_card"
    const val DEEPLINK_VIEW_ALL_LOYALTY_CARDS = "loyalty_cards"
    const val DEEPLINK_VIEW_CATEGORY = "category"
    const val DEEPLINK_VIEW_MAP = "map"
    const val DEEPLINK_VIEW_LOCALIZED_SEARCH = "localizedsearch"
    const val DEEPLINK_VIEW_CATEGORIES = "categories"
    const val DEEPLINK_ACTION_SEARCH = "deep_link_search"
    const val DEEPLINK_VIEW_WEBVIEW = "webview"
    const val DEEPLINK_BLOG = "blog"
    const val DEEPLINK_VIEW_SHOPPING_LIST = "wishlist"
    const val DEEPLINK_BROCHURES = "brochures"
    const val DEEPLINK_VIEW_NOTIFICATION_SETTINGS = "notificationsettings"
    const val DEEPLINK_VIEW_QUAMEBEX = "quamebex"
    const val DEEPLINK_PRIVACY_REMARKETING = "remarketing"
    const val DEEPLINK_ACTION_OPT_IN = "optin"
    const val DEEPLINK_ACTION_OPT_OUT = "optout"
    const val DEEPLINK_VIEW_USER_LOCATION_SCREEN = "locate"
    const val DEEPLINK_NOOP = "noop"
    const val DEEPLINK_REFER = "refer"
    const val DEEPLINK_STAGER = "stager"
    /**
     * set and resetAll sit under the stager link; the QUERY_STAGER names below are the parameters
     * that set takes.
     */
    const val DEEPLINK_STAGER_SET = "set"
    const val DEEPLINK_STAGER_RESET_ALL = "resetAll"
    const val DEEPLINK_VIEW_SHELF = "shelf"
    const val DEEPLINK_TOPIC_SHELF = "topicshelf"
    const val DEEPLINK_ACTION_FORCE_RATING = "forcerateapp"
    const val DEEPLINK_CONTACT_FORM = "contact_form"

    // Tickets
    const val DEEPLINK_VIEW_TICKER = "ticker" // opens some screen in Tickets
    const val DEEPLINK_ACTION_TICKER_ADD_PRODUCT = "tickeraddproduct" // adds a product wish
    const val DEEPLINK_ACTION_TICKER_ADD_RETAILER = "tickeraddretailer" // adds a retailer wish
    const val DEEPLINK_ACTION_SHOW_INSTALLATION_ID = "useriddialogue" // shows a dialog with app installation id

    const val DEEPLINK_VIEW_DEBUG_INFO = "debuginfo"

    // query for DEEPLINK_STAGER_SET url
    const val QUERY_STAGER_DYCO_URL = "dycourl"
    const val QUERY_STAGER_PORTAL_API = "portalapi"

    // query for DEEPLINK_STAGER_SET url
    const val QUERY_STAGER_DESTINATIONS_API = "destinationsapi"

    // query for DEEPLINK_STAGER_SET url
    const val QUERY_STAGER_CONTENTL_API = "contentapi"

    /**
     * DEEPLINK_ACTION_POPUP has the same value as EXTRA_PUSH_POPUP, so the string popup is both an
     * action name and an extra key.
     */
    const val DEEPLINK_ACTION_OPEN_APP_REFERRAL = "appreferral"
    const val DEEPLINK_ACTION_POPUP = "popup"
    const val DEEPLINK_ACTION_OPEN_STORE_DETAILS_CARD = "storedetailscard"
    const val DEEPLINK_ACTION_OPEN_WEB_DIALOG = "webdialog"
    const val DEEPLINK_ACTION_VIEW_SEARCH_SCREEN = "opensearch"
    const val DEEPLINK_ACTION_SLOT = "slot"
}
