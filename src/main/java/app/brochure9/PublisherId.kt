/*
 * Wraps a publisher's string id and parcels it as one string. Reading a null string back throws.
 */
package app.brochure9

import android.os.Parcel
import android.os.Parcelable

@JvmInline
value class PublisherId(val stringId: String) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(stringId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The creator Android uses to rebuild ids, and arrays filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<PublisherId> {
        override fun createFromParcel(src: Parcel): PublisherId {
            return PublisherId(src.readString()!!)
        }

        override fun newArray(size: Int): Array<PublisherId?> {
            return arrayOfNulls(size)
        }
    }
}
