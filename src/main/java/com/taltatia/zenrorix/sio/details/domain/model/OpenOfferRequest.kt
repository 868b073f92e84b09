/*
 * Carries the parameters for opening one offer and converts them to and from a Parcel and a
 * Bundle. writeToParcel and Creator.createFromParcel must use the same field order, and the Bundle
 * helpers pair each field with a private key constant. Reading back requires every string to be
 * present, since each one is asserted non-null.
 */
package com.taltatia.zenrorix.sio.details.domain.model

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

data class OpenOfferRequest(
    val offerId: String,
    val brochureId: Long,
    val page: Int,
    val source: String,
    val referrer: String = "Organic",
    val latitude: Double,
    val longitude: Double,
    val brochureEngagementId: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes fields in declaration order, and createFromParcel reads them back by position, so
     * adding or reordering a field means changing both in step.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(offerId)
        parcel.writeLong(brochureId)
        parcel.writeInt(page)
        parcel.writeString(source)
        parcel.writeString(referrer)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeString(brochureEngagementId)
    }

    class Creator : Parcelable.Creator<OpenOfferRequest> {
        /**
         * A null string in the parcel throws NullPointerException here because of the non-null
         * assertions.
         */
        override fun createFromParcel(parcel: Parcel) = OpenOfferRequest(
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<OpenOfferRequest>(size)
    }

    companion object {
        private const val ARG_OFFER_ID = "offerId"
        private const val ARG_BROCHURE_ID = "brochureId"
        private const val ARG_PAGE = "page"
        private const val ARG_SOURCE = "source"
        private const val ARG_REFERRER = "referrer"
        private const val ARG_LATITUDE = "lat"
        private const val ARG_LONGITUDE = "lng"
        private const val ARG_BROCHURE_ENGAGEMENT_ID = "brochureEngagementId"

        /**
         * JvmField exposes CREATOR as a static field, which is how Android finds the Parcelable
         * creator.
         */
        @JvmField
        val CREATOR = Creator()

        /**
         * Missing numeric keys read as 0 or 0.0 from a Bundle, while a missing string key throws.
         * Referrer must be present here even though the constructor gives it a default.
         */
        fun getOpenOfferRequestFromBundle(extras: Bundle) = OpenOfferRequest(
            extras.getString(ARG_OFFER_ID)!!,
            extras.getLong(ARG_BROCHURE_ID),
            extras.getInt(ARG_PAGE),
            extras.getString(ARG_SOURCE)!!,
            extras.getString(ARG_REFERRER)!!,
            extras.getDouble(ARG_LATITUDE),
            extras.getDouble(ARG_LONGITUDE),
            extras.getString(ARG_BROCHURE_ENGAGEMENT_ID)!!
        )

        /**
         * Produces a Bundle that getOpenOfferRequestFromBundle reads back into an equal request.
         */
        fun getBundleFromOpenOfferRequest(brochureOfferShared: OpenOfferRequest) = Bundle().apply {
            putString(ARG_OFFER_ID, brochureOfferShared.offerId)
            putLong(ARG_BROCHURE_ID, brochureOfferShared.brochureId)
            putInt(ARG_PAGE, brochureOfferShared.page)
            putString(ARG_SOURCE, brochureOfferShared.source)
            putString(ARG_REFERRER, brochureOfferShared.referrer)
            putDouble(ARG_LATITUDE, brochureOfferShared.latitude)
            putDouble(ARG_LONGITUDE, brochureOfferShared.longitude)
            putString(ARG_BROCHURE_ENGAGEMENT_ID, brochureOfferShared.brochureEngagementId)
        }
    }
}
