/*
 * Carries one VisibilityFilter to the content-filter destination. key passes the filter's constant
 * name as the contentTypeParam parameter. The parcel stores the same name, and the creator
 * restores the filter from it with valueOf.
 */
package app.navigation.params

import android.os.Parcel
import android.os.Parcelable
import app.search5.VisibilityFilter
import com.taltatia.navigation.LaunchParams

class UnifiedSearchContentFilterParams(val filterContentType: VisibilityFilter) : LaunchParams() {

    override fun key(): String {
        return buildUrl("contentFilter", mapOf("contentTypeParam" to filterContentType.name))
    }

    override fun describeContents(): Int = 0

    /**
     * The filter is written by name rather than by ordinal, so reading depends on the constant
     * names, not on their declaration order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) { dest.writeString(filterContentType.name) }
    override fun toString(): String = "UnifiedSearchContentFilterParams(filterContentType=$filterContentType)"
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UnifiedSearchContentFilterParams) return false
        if (filterContentType != other.filterContentType) return false
        return true
    }
    /**
     * equals compares only filterContentType, so hashing that field alone keeps the two
     * consistent.
     */
    override fun hashCode(): Int = filterContentType.hashCode()
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<UnifiedSearchContentFilterParams> =
            UnifiedSearchContentFilterParamsCreator()
    }
    class UnifiedSearchContentFilterParamsCreator : Parcelable.Creator<UnifiedSearchContentFilterParams> {
        override fun createFromParcel(parcel: Parcel): UnifiedSearchContentFilterParams =
            UnifiedSearchContentFilterParams(VisibilityFilter.valueOf(parcel.readString()!!))
        override fun newArray(size: Int): Array<out UnifiedSearchContentFilterParams?> =
            arrayOfNulls(size)
    }
}
