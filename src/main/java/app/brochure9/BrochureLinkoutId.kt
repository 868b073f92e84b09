/*
 * Wraps a brochure link's string id so it can travel through an Android Parcel as one single
 * string.
 */
package app.brochure9

import android.os.Parcel
import android.os.Parcelable

@JvmInline value class BrochureLinkoutId(val stringId: String) : Parcelable {
    /**
     * Writes only the wrapped string, which createFromParcel reads back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(stringId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BrochureLinkoutId> {
        override fun createFromParcel(src: Parcel): BrochureLinkoutId {
            // A null string in the parcel throws here.
            return BrochureLinkoutId(src.readString()!!)
        }

        override fun newArray(size: Int): Array<BrochureLinkoutId?> {
            return arrayOfNulls(size)
        }
    }
}
