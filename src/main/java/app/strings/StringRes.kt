/*
 * Collects the string resource ids of the store map, theme, toolbar, favourite, search filter and
 * wrong-data report texts in one object. Callers can then name a text instead of reaching into R
 * directly. Each value is only an Int id; it becomes text when looked up through the app's
 * resources.
 */
package app.strings

import de.zenrorix.android.R

/**
 * The texts of the store map, theme, filter, favourite and report screens, by the names their
 * callers use.
 */
object StringRes {
    // Store map
    val mapTitle: Int = R.string.map_title
    /**
     * An id like this can hold a count as well as words, so its text may need arguments when it is
     * formatted.
     */
    val storeCount: Int = R.string.store_count

    // App theme
    val appThemeConfigTitle: Int = R.string.app_theme
    /**
     * There are three theme choices; only the system-following one has a subtitle,
     * themeSystemSubtitle.
     */
    val themeLight: Int = R.string.theme_light
    val themeDark: Int = R.string.theme_dark
    val themeSystem: Int = R.string.theme_system
    val themeSystemSubtitle: Int = R.string.theme_system_subtitle

    // Toolbar
    val navigationDescription: Int = R.string.navigation_description

    // Favourites
    val addLabel: Int = R.string.favorite_add_label
    /**
     * Together with addLabel, this gives the label for each state of the favourite action.
     */
    val removeLabel: Int = R.string.favorite_remove_label

    // Search filters
    val priceTitle: Int = R.string.price_filter_title
    /**
     * Reset, note and apply belong to the price filter, and priceFilterDefault is its label before
     * a price is picked.
     */
    val resetPrice: Int = R.string.price_filter_reset
    val allTypesNote: Int = R.string.price_filter_all_types_note
    val applyPrice: Int = R.string.price_filter_apply
    val priceFilterDefault: Int = R.string.price_filter_default
    /**
     * There is one label per content filter choice: everything, only products, or only brochures.
     */
    val contentFilterAll: Int = R.string.content_filter_all
    val contentFilterOnlyProducts: Int = R.string.content_filter_only_products
    val contentFilterOnlyBrochures: Int = R.string.content_filter_only_brochures
    /**
     * The retailer filter has three labels, for none, one or many retailers selected, so the
     * caller picks one by the count.
     */
    val retailerFilterDefault: Int = R.string.retailer_filter_default
    val retailerFilterOneSelected: Int = R.string.retailer_filter_one_selected
    val retailerFilterManySelected: Int = R.string.retailer_filter_many_selected
    /**
     * The sort choices come next; only the nearby sort has an extra detail text.
     */
    val sortPriceAsc: Int = R.string.sort_price_asc
    val sortPriceDesc: Int = R.string.sort_price_desc
    val sortNew: Int = R.string.sort_new
    val sortExpireSoon: Int = R.string.sort_expire_soon
    val sortNearby: Int = R.string.sort_nearby
    val sortNearbyDetail: Int = R.string.sort_nearby_detail

    // Report wrong store data
    val reportWrongDataTitle: Int = R.string.report_wrong_data_title
    /**
     * Phone and opening hours have fallback texts for a store that lacks them.
     */
    val phoneFallback: Int = R.string.report_phone_fallback
    val openingHoursFallback: Int = R.string.report_opening_hours_fallback
    /**
     * The separator, headers and labels build the report's text, and the last three give its
     * footer, title and receiver.
     */
    val lineSeparator: Int = R.string.report_line_separator
    val storeHeader: Int = R.string.report_store_header
    val wrongDataHeader: Int = R.string.report_wrong_data_header
    val changeSuggestionHeader: Int = R.string.report_change_suggestion_header
    val storeIdLabel: Int = R.string.report_store_id_label
    val emailFooter: Int = R.string.report_email_footer
    val emailTitle: Int = R.string.report_email_title
    val receiverEmail: Int = R.string.report_receiver_email
}
