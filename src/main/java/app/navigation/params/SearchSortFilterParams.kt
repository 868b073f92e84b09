/*
 * Carries a search sort option and an offers flag as navigation launch parameters. It turns them
 * into a route key, and writes them to a Parcel and reads them back. The Parcel holds the option's
 * enum name, then the flag as an int. The creator reads them in that same order, so the two
 * methods must change together.
 */
package app.navigation.params

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import app.search5.SortOption
import com.taltatia.navigation.LaunchParams

@StabilityInferred(parameters = 1)
class SearchSortFilterParams(
    val filterSortType: SortOption,
    val hasOffers: Boolean
) : LaunchParams() {
    /**
     * The key uses route sortFilter, with the option's enum name and the flag as the text true or
     * false.
     */
    override fun key(): String {
        return LaunchParams.buildUrl("sortFilter", mapOf(
            "sortTypeParam" to filterSortType.name,
            "sortTypePriceHideParam" to hasOffers.toString()
        ))
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(filterSortType.name)
        dest.writeInt(if (hasOffers) 1 else 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchSortFilterParams) return false
        if (filterSortType != other.filterSortType) return false
        if (hasOffers != other.hasOffers) return false
        return true
    }

    override fun hashCode(): Int {
        var result = filterSortType.hashCode()
        result = 31 * result + hasOffers.hashCode()
        return result
    }

    override fun toString(): String {
        return "UnifiedSearchSortFilterParams(filterSortType=$filterSortType, hasOffers=$hasOffers)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchSortFilterParams> = SearchSortFilterParamsCreator()
    }

    class SearchSortFilterParamsCreator : Parcelable.Creator<SearchSortFilterParams> {
        /**
         * Throws if the stored name is missing or no longer names a SortOption constant. Any
         * nonzero int reads as true.
         */
        override fun createFromParcel(parcel: Parcel): SearchSortFilterParams {
            return SearchSortFilterParams(
                SortOption.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<SearchSortFilterParams?> {
            return arrayOfNulls(size)
        }

    }
}
