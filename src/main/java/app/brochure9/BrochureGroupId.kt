/*
 * Wraps a string id in an inline value class and makes it Parcelable, with that one string as its
 * whole parcel form.
 */
package app.brochure9

import android.os.Parcel
import android.os.Parcelable

@JvmInline
value class BrochureGroupId(val stringId: String) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeString(stringId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BrochureGroupId> =
            object : Parcelable.Creator<BrochureGroupId> {
                override fun createFromParcel(parcel: Parcel): BrochureGroupId {
                    // The read mirrors the single writeString, and a null string read from the
                    // parcel makes the !! throw.
                    return BrochureGroupId(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<BrochureGroupId?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
