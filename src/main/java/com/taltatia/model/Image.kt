/*
 * Holds an image URL with its width and height, and implements Parcelable so an Image can be
 * passed through Android Parcels.
 */
package com.taltatia.model

import android.os.Parcel
import android.os.Parcelable

data class Image(
    val url: String,
    val width: Int,
    val height: Int
): Parcelable {

    /**
     * Reads url, width, height in the same order writeToParcel writes them; a null url string
     * throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeInt(width)
        parcel.writeInt(height)
    }

    companion object CREATOR : Parcelable.Creator<Image> {
        override fun createFromParcel(parcel: Parcel) = Image(parcel)

        override fun newArray(size: Int): Array<Image?> = arrayOfNulls(size)
    }
}
