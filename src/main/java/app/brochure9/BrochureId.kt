/*
 * Wraps a string id in an inline value class whose parcel form is that single string, read back
 * with !! so a null entry throws.
 */
package app.brochure9

import android.os.Parcel
import android.os.Parcelable

@JvmInline
value class BrochureId(val stringId: String) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeString(stringId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BrochureId> =
            object : Parcelable.Creator<BrochureId> {
                override fun createFromParcel(parcel: Parcel): BrochureId {
                    return BrochureId(parcel.readString()!!)
                }

                // Returns an array of the requested size with every slot null.
                override fun newArray(size: Int): Array<out BrochureId?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
