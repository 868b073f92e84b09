/*
 * Holds a small and a large OrientationImageNetworkModel and makes the pair Parcelable by hand.
 * writeToParcel writes small and then large, and the Creator reads two
 * OrientationImageNetworkModel values back in that same order, so both sides must change together.
 */
package com.taltatia.api.destinations.data.model

import android.os.Parcel
import android.os.Parcelable

import app.serialization.SerializedName
import kotlinx.parcelize.parcelableCreator

data class ScreenImageNetworkModel(
        @SerializedName("small") val small: OrientationImageNetworkModel,
        @SerializedName("large") val large: OrientationImageNetworkModel
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Order matters because createFromParcel takes the first value read as small and the
        // second as large.
        small.writeToParcel(parcel, 0)
        large.writeToParcel(parcel, 0)
    }

    class Creator : Parcelable.Creator<ScreenImageNetworkModel> {
        override fun createFromParcel(parcel: Parcel): ScreenImageNetworkModel {
            return ScreenImageNetworkModel(
                    parcelableCreator<OrientationImageNetworkModel>().createFromParcel(parcel),
                    parcelableCreator<OrientationImageNetworkModel>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ScreenImageNetworkModel?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScreenImageNetworkModel> = Creator()
    }
}
