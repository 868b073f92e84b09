/*
 * Carries a list of retailer filters to the retailer-filter destination. key passes the whole list
 * to toQueryString to build the retailerListParam parameter. The parcel stores a count followed by
 * each element as a Parcelable. The creator reads the count first and then exactly that many
 * elements, so both methods must agree on this layout.
 */
package app.navigation.params

import android.os.Parcel
import android.os.Parcelable
import app.search5.RetailerFilterType
import app.search5.toQueryString
import com.taltatia.navigation.LaunchParams

class UnifiedSearchRetailerFilterParams(val retailersList: List<RetailerFilterType>) : LaunchParams() {

    override fun key(): String {
        return buildUrl("retailerFilter", mapOf("retailerListParam" to retailersList.toQueryString()))
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The size prefix tells the reader how many elements follow, so an empty list writes only
        // 0.
        dest.writeInt(retailersList.size)
        retailersList.forEach { dest.writeParcelable(it, flags) }
    }

    override fun toString(): String = "UnifiedSearchRetailerFilterParams(retailersList=$retailersList)"
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UnifiedSearchRetailerFilterParams) return false
        if (retailersList != other.retailersList) return false
        return true
    }
    /**
     * Matches equals, which compares the lists element by element.
     */
    override fun hashCode(): Int = retailersList.hashCode()
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<UnifiedSearchRetailerFilterParams> =
            UnifiedSearchRetailerFilterParamsCreator()
    }
    class UnifiedSearchRetailerFilterParamsCreator : Parcelable.Creator<UnifiedSearchRetailerFilterParams> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): UnifiedSearchRetailerFilterParams {
            val retailersListSize = parcel.readInt()
            // The list is sized from the count. Each element is read with this class's loader, and
            // the list is then cast to a non-null list without checking each element.
            val retailersList = ArrayList<RetailerFilterType?>(retailersListSize)
            repeat(retailersListSize) {
                retailersList.add(parcel.readParcelable(UnifiedSearchRetailerFilterParams::class.java.classLoader))
            }
            return UnifiedSearchRetailerFilterParams(retailersList as List<RetailerFilterType>)
        }
        override fun newArray(size: Int): Array<out UnifiedSearchRetailerFilterParams?> =
            arrayOfNulls(size)
    }
}
