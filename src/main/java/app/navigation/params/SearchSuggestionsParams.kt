/*
 * Opens search suggestions with an optional query. When the query is present, key appends it as an
 * encoded path segment, and the parcel holds only that one nullable string.
 */
package app.navigation.params

import android.os.Parcel
import android.os.Parcelable
import com.taltatia.navigation.LaunchParams

class SearchSuggestionsParams(val query: String? = null) : LaunchParams() {

    override fun key(): String {
        // For example, null gives the bare route "searchsuggestions", while "tv" gives
        // "searchsuggestions/" followed by encode("tv").
        val route = if (query != null) "searchsuggestions/${encode(query)}" else "searchsuggestions"
        return buildUrl(route, emptyMap())
    }

    override fun describeContents(): Int = 0

    /**
     * Parcel strings may be null, so a null query survives the round trip without a separate flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) { dest.writeString(query) }
    override fun toString(): String = "SearchSuggestionsParams(query=$query)"
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchSuggestionsParams) return false
        if (query != other.query) return false
        return true
    }
    override fun hashCode(): Int = query?.hashCode() ?: 0
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SearchSuggestionsParams> =
            SearchSuggestionsParamsCreator()
    }
    class SearchSuggestionsParamsCreator : Parcelable.Creator<SearchSuggestionsParams> {
        override fun createFromParcel(parcel: Parcel): SearchSuggestionsParams =
            SearchSuggestionsParams(parcel.readString())
        override fun newArray(size: Int): Array<out SearchSuggestionsParams?> =
            arrayOfNulls(size)
    }
}
