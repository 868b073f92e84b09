/*
 * Carries one loyalty program entry and its coupon across Android Parcel boundaries, with
 * hand-written serialization. writeToParcel writes the fields in a fixed order, and Creator reads
 * them back in exactly that order, so any change to one must be mirrored in the other.
 */
package com.taltatia.zenrorix.external_offers.detail.loyalty_programs

import android.os.Parcel
import android.os.Parcelable

import com.taltatia.zenrorix.api.images.ImagesContainer
import kotlinx.parcelize.parcelableCreator

data class LoyaltyProgramViewModel(
    val id: Long,
    val couponId: Long,
    val imageUrl: String,
    val name: String,
    val couponName: String,
    val validity: String? = null,
    val clipped: Boolean,
    val imagesContainer: ImagesContainer? = null,
    val daysUntilExpires: Int,
    val authenticationMethod: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(couponId)
        parcel.writeString(imageUrl)
        parcel.writeString(name)
        parcel.writeString(couponName)
        parcel.writeString(validity)
        // The boolean is written as an int, 1 for true; on read, any nonzero value counts as true.
        parcel.writeInt(if (clipped) 1 else 0)
        // A marker int comes before the optional images container so the reader knows whether to
        // read it; 0 means null and nothing follows.
        if (imagesContainer != null) {
            parcel.writeInt(1)
            imagesContainer.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(daysUntilExpires)
        parcel.writeString(authenticationMethod)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LoyaltyProgramViewModel> {
        override fun createFromParcel(parcel: Parcel): LoyaltyProgramViewModel {
            return LoyaltyProgramViewModel(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0,
                if (parcel.readInt() != 0) parcelableCreator<ImagesContainer>().createFromParcel(parcel) else null,
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<LoyaltyProgramViewModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoyaltyProgramViewModel> = Creator()
    }
}
