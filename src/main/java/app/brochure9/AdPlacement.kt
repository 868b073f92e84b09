/*
 * Wraps a placement key string in a Parcelable value whose identity is that string alone, and
 * keeps a fixed set of known placements as shared companion constants. Because equals and hashCode
 * compare only the string, a placement rebuilt from a parcel or from raw text matches the constant
 * with the same key. Such placements can be used interchangeably in sets and maps. Unlike an enum,
 * any string may be wrapped, so values outside the listed constants can still exist.
 */
package app.brochure9

import android.os.Parcel
import android.os.Parcelable

class AdPlacement(val simpleString: String) : Parcelable {

    /**
     * Two instances are equal whenever their strings are equal, so
     * AdPlacement("ad_placement__favorites") == favorites holds even though they are different
     * objects.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdPlacement) return false
        if (simpleString != other.simpleString) return false
        return true
    }

    /**
     * Hashes the same single field that equals compares, so equal placements always share a hash
     * code.
     */
    override fun hashCode(): Int {
        return simpleString.hashCode()
    }

    override fun toString(): String {
        return "AdPlacement(simpleString=$simpleString)"
    }


    companion object {
        val lastPageDisplay = AdPlacement("ad_placement__last_page_display")
        val offerTab = AdPlacement("ad_placement__bv_offer_tab")
        val brochurePageBv = AdPlacement("ad_placement__bv_brochure_page")
        val daldaBexBv = AdPlacement("ad_placement__bv_premium_panel")
        val nextBrochure = AdPlacement("ad_placement__next_brochure")
        val shelfSector = AdPlacement("ad_placement__shelf_sector")
        val empty = AdPlacement("")

        /** The placement of content whose answer names none. */
        fun fallback() = empty
        val favorites = AdPlacement("ad_placement__favorites")
        val searchResults = AdPlacement("ad_placement__search_results")
        val searchResultsOffer = AdPlacement("ad_placement__search_results_offer")
        val searchResultsProduct = AdPlacement("ad_placement__search_results_product")
        val searchResultsRetailer = AdPlacement("ad_placement__search_results_retailer")
        val searchResultsSector = AdPlacement("ad_placement__search_results_sector")
        val shelfSortDistance = AdPlacement("ad_placement__shelf_sort_distance")
        val shelfSortPublishDate = AdPlacement("ad_placement__shelf_sort_publish_date")
        val shelfSortManaged = AdPlacement("ad_placement__shelf_sort_managed")
        val shoppingPlanner = AdPlacement("ad_placement__shopping_planner")
        val shoppingPlannerSuggestions = AdPlacement("ad_placement__shopping_planner_suggestions")
        val storeFinder = AdPlacement("ad_placement__store_finder")
        val shelfTopic = AdPlacement("ad_placement__shelf_topic")

        val unknownPlacement = AdPlacement("ad_placement__unknown")

        /**
         * Lists all 21 declared constants, including empty and unknownPlacement. A new list is
         * built on each call, and a constant added above must also be added here to be listed.
         */
        fun values(): List<AdPlacement> = listOf(
                lastPageDisplay,
                offerTab,
                brochurePageBv,
                daldaBexBv,
                nextBrochure,
                shelfSector,
                empty,
                favorites,
                searchResults,
                searchResultsOffer,
                searchResultsProduct,
                searchResultsRetailer,
                searchResultsSector,
                shelfSortDistance,
                shelfSortPublishDate,
                shelfSortManaged,
                shoppingPlanner,
                shoppingPlannerSuggestions,
                storeFinder,
                shelfTopic,

                unknownPlacement
        )

        @JvmField
        val CREATOR: Parcelable.Creator<AdPlacement> = object : Parcelable.Creator<AdPlacement> {
            // A null source, or a null string in the parcel, ends in a NullPointerException rather
            // than a null result.
            override fun createFromParcel(source: Parcel?): AdPlacement? {
                return AdPlacement(source?.readString()!!)
            }

            override fun newArray(size: Int): Array<AdPlacement?>? {
                return arrayOfNulls(size)
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(simpleString)
    }
}
