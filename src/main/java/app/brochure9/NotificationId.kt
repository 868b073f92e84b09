/*
 * Wraps a notification id string in an inline value class that can cross a Parcel by writing and
 * reading that single string; a null string read back throws.
 */
package app.brochure9

import android.os.Parcel
import android.os.Parcelable

@JvmInline
value class NotificationId(
        val stringId: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationId> = object : Parcelable.Creator<NotificationId> {
            override fun createFromParcel(parcel: Parcel) = NotificationId(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<NotificationId>(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(stringId)
    }

}
