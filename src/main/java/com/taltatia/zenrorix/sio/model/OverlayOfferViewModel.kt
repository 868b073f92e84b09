/*
 * Holds one offer area on a brochure page, with its position, size, name and publisher, and lets
 * it be flattened into an Android Parcel. writeToParcel and Creator.createFromParcel handle the
 * fields in the same fixed order. The nullable publisherId is stored as an Int flag followed by
 * the Long only when it is present.
 */
package com.taltatia.zenrorix.sio.model

import android.os.Parcel
import android.os.Parcelable

data class OverlayOfferViewModel(
    val id: String,
    val brochureId: Long,
    val page: Int,
    val name: String,
    val x: Float,
    val y: Float,
    val width: Float,
    val height: Float,
    val publisher: String,
    val publisherId: Long?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeLong(brochureId)
        parcel.writeInt(page)
        parcel.writeString(name)
        parcel.writeFloat(x)
        parcel.writeFloat(y)
        parcel.writeFloat(width)
        parcel.writeFloat(height)
        parcel.writeString(publisher)
        // Presence flag precedes the optional publisher id
        publisherId?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: run { parcel.writeInt(0) }
    }

    class Creator : Parcelable.Creator<OverlayOfferViewModel> {
        /**
         * The last argument reads the flag first. A value of 0 gives a null publisherId and reads
         * nothing more. Any other value means the next slot is the Long, which matches the 1 or 0
         * that writeToParcel writes.
         */
        override fun createFromParcel(source: Parcel) = OverlayOfferViewModel(
            source.readString()!!,
            source.readLong(),
            source.readInt(),
            source.readString()!!,
            source.readFloat(),
            source.readFloat(),
            source.readFloat(),
            source.readFloat(),
            source.readString()!!,
            if (source.readInt() != 0) source.readLong() else null
        )

        override fun newArray(size: Int) = arrayOfNulls<OverlayOfferViewModel>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OverlayOfferViewModel> = Creator()
    }
}
