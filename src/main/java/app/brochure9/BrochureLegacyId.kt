/*
 * Wraps a string id in an inline value class and makes it Parcelable by writing and reading just
 * that string.
 */
package app.brochure9

import android.os.Parcel
import android.os.Parcelable

@JvmInline
value class BrochureLegacyId(val stringId: String) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeString(stringId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BrochureLegacyId> =
            object : Parcelable.Creator<BrochureLegacyId> {
                override fun createFromParcel(parcel: Parcel): BrochureLegacyId {
                    // Reads back the one string that writeToParcel wrote, and a null read makes
                    // the !! throw.
                    return BrochureLegacyId(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<out BrochureLegacyId?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
