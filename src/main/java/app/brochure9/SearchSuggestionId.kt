/*
 * Wraps a search suggestion id string as an inline value that can be parcelled as one string.
 */
package app.brochure9

import android.os.Parcel
import android.os.Parcelable

@JvmInline
value class SearchSuggestionId(val stringId: String) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(stringId)
    }

    companion object CREATOR : Parcelable.Creator<SearchSuggestionId> {
        override fun createFromParcel(parcel: Parcel): SearchSuggestionId {
            // writeToParcel always stores a non-null string, so the !! holds for parcels it wrote.
            return SearchSuggestionId(parcel.readString()!!)
        }

        override fun newArray(size: Int) = arrayOfNulls<SearchSuggestionId>(size)
    }
}
