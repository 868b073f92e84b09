/*
 * Exposes the R.string ids of these screens as plain Int vals, so code in this package can refer
 * to the texts by field without importing R. The values are read when the object is first
 * accessed.
 */
package localization

import de.zenrorix.android.R

/**
 * The texts of the location, store list, tour and shopping list screens, by their resource names.
 */
object StringRes {
    /**
     * These are generated R.string constants whose numbers can change between builds, so they suit
     * runtime lookups but not persisted values.
     */
    val location_title: Int = R.string.location_title
    val location_intro: Int = R.string.location_intro
    val location_zip_hint: Int = R.string.location_zip_hint
    val location_address_hint: Int = R.string.location_address_hint
    val location_nearby_title: Int = R.string.location_nearby_title
    val location_nearby_subtitle: Int = R.string.location_nearby_subtitle
    val location_address_title: Int = R.string.location_address_title
    val location_address_subtitle: Int = R.string.location_address_subtitle
    val shopping_list_title: Int = R.string.shopping_list_title
    val no_offers: Int = R.string.no_offers
    val my_favorites: Int = R.string.my_favorites
    val select_retailers: Int = R.string.select_retailers
    val clear: Int = R.string.clear
    val search_for_store: Int = R.string.search_for_store
    val filter_stores: Int = R.string.filter_stores
    val tour_button_next: Int = R.string.tour_button_next
    val tour_button_finish: Int = R.string.tour_button_finish
}
