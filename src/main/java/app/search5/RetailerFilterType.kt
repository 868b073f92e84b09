/*
 * Carries one retailer filter entry, made of a name, a value and selected and favorited flags,
 * across Android parcels through hand-written Parcelable code.
 */
package app.search5

import android.os.Parcel
import android.os.Parcelable

data class RetailerFilterType(
    val name: String,
    val value: String,
    val isSelected: Boolean = false,
    val isFavorited: Boolean = false
) : Parcelable {
    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * The write order must match the read order in createFromParcel, and booleans are written as 1
     * or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(value)
        dest.writeInt(if (isSelected) 1 else 0)
        dest.writeInt(if (isFavorited) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<RetailerFilterType> {
        /**
         * Fields are read in write order, and any non-zero int reads as true; a null string throws
         * NullPointerException at !!.
         */
        override fun createFromParcel(parcel: Parcel): RetailerFilterType =
            RetailerFilterType(
                name = parcel.readString()!!,
                value = parcel.readString()!!,
                isSelected = parcel.readInt() != 0,
                isFavorited = parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<RetailerFilterType?> = arrayOfNulls(size)
    }
}
