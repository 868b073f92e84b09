/*
 * Holds one link hotspot on a brochure page, with its page number, x and y position and target
 * url, and lets it be flattened into an Android Parcel. writeToParcel writes the six fields in
 * constructor order, and Creator.createFromParcel reads them back in that same order, so any field
 * change must touch both.
 */
package com.taltatia.zenrorix.sio.model

import android.os.Parcel
import android.os.Parcelable

data class LinkoutViewModel(
    val id: Long,
    val brochureId: Long,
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
        parcel.writeLong(brochureId)
        parcel.writeInt(page)
        parcel.writeFloat(x)
        parcel.writeFloat(y)
        parcel.writeString(url)
    }

    class Creator : Parcelable.Creator<LinkoutViewModel> {
        /**
         * The `!!` on readString throws if the url slot holds null; writeToParcel fills that slot
         * from the non-null url.
         */
        override fun createFromParcel(source: Parcel) = LinkoutViewModel(
            source.readLong(), source.readLong(), source.readInt(), source.readFloat(), source.readFloat(), source.readString()!!
        )

        override fun newArray(size: Int): Array<LinkoutViewModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LinkoutViewModel> = Creator()
    }
}
