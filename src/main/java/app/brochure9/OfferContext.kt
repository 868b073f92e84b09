/*
 * Identifies an offer by its id, brochure id and page, and parcels them in that order: offerId and
 * brochureId write themselves, then page goes out as an int. createFromParcel reads them back
 * through the matching creators in the same sequence, relying on Kotlin evaluating constructor
 * arguments left to right.
 */
package app.brochure9

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class OfferContext(val offerId: OfferId, val brochureId: BrochureId, val page: Int) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        offerId.writeToParcel(dest, flags)
        brochureId.writeToParcel(dest, flags)
        dest.writeInt(page)
    }

    companion object CREATOR : Parcelable.Creator<OfferContext> {
        override fun createFromParcel(parcel: Parcel): OfferContext {
            return OfferContext(parcelableCreator<OfferId>().createFromParcel(parcel), BrochureId.CREATOR.createFromParcel(parcel), parcel.readInt())
        }

        override fun newArray(size: Int): Array<OfferContext?> {
            return arrayOfNulls(size)
        }
    }
}
