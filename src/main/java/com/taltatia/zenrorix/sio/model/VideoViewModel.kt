/*
 * Holds one video hotspot on a brochure page, with its title, page number, x and y position and
 * url, and lets it be flattened into an Android Parcel. writeToParcel and Creator.createFromParcel
 * must keep the same field order, or values are read into the wrong fields.
 */
package com.taltatia.zenrorix.sio.model

import android.os.Parcel
import android.os.Parcelable

data class VideoViewModel(
    val id: Long,
    val title: String,
    val page: Int,
    val x: Float,
    val y: Float,
    val url: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
        parcel.writeInt(page)
        parcel.writeFloat(x)
        parcel.writeFloat(y)
        parcel.writeString(url)
    }

    class Creator : Parcelable.Creator<VideoViewModel> {
        /**
         * Reads id, title, page, x, y and url in the order they were written. The title and url
         * slots are asserted non-null.
         */
        override fun createFromParcel(source: Parcel) = VideoViewModel(
            source.readLong(), source.readString()!!, source.readInt(), source.readFloat(), source.readFloat(), source.readString()!!
        )

        override fun newArray(size: Int): Array<VideoViewModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoViewModel> = Creator()
    }
}
