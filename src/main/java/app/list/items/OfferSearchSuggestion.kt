/*
 * Holds one offer suggested by search and lets Android pass it between components as a Parcel.
 * writeToParcel and ParcelCreator.createFromParcel handle the same fields in the same order, so
 * any field added to one must be added to the other at the same position. The list id comes from
 * the brochure, and the label shown comes from the offer name.
 */
package app.list.items

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import app.brochure9.AdFormat
import app.brochure9.AdImage
import app.brochure9.AdPlacement
import app.brochure9.BrochureId
import app.brochure9.OfferId
import app.brochure9.PublisherId
import app.recycler.decor.Labeled
import app.tracking.model.ExternalTracking
import common.Identifiable

data class OfferSearchSuggestion(
    val brochureId: BrochureId,
    val pageNumber: Int,
    val offerId: OfferId?,
    val offerName: String,
    val offerImage: AdImage?,
    val suggestionName: String? = null,
    val publisherId: PublisherId,
    val publisherName: String?,
    val regularPrice: CharSequence?,
    val reducedPrice: CharSequence?,
    val unitPrice: String?,
    val placement: AdPlacement,
    val format: AdFormat,
    val externalTracking: ExternalTracking
) : Identifiable, Labeled, Parcelable {

    /**
     * Derived from the brochure only, so two suggestions from the same brochure have equal ids
     * even when their offerId values differ.
     */
    override val id: String = brochureId.stringId
    /**
     * Declared outside the constructor, so it is left out of equals, hashCode and copy and is not
     * written to the Parcel; a recreated instance starts at 0.
     */
    var position: Int = 0

    /**
     * Copied once at construction; label returns this copy, not a later-computed value.
     */
    private val displayName: String = this.offerName

    override val label: String
        get() = displayName

    class ParcelCreator : Parcelable.Creator<OfferSearchSuggestion> {

        override fun createFromParcel(parcel: Parcel): OfferSearchSuggestion {
            val classLoader = OfferSearchSuggestion::class.java.classLoader

            // The non-null fields read with !! throw if the Parcel holds null there.
            // AdFormat.valueOf throws IllegalArgumentException when the stored name matches no
            // constant. Both price CharSequences go through TextUtils.CHAR_SEQUENCE_CREATOR, which
            // pairs with TextUtils.writeToParcel and keeps text spans.
            return OfferSearchSuggestion(
                brochureId = parcel.readParcelable<BrochureId>(classLoader)!!,
                pageNumber = parcel.readInt(),
                offerId = parcel.readParcelable<OfferId>(classLoader),
                offerName = parcel.readString()!!,
                offerImage = parcel.readParcelable(classLoader),
                suggestionName = parcel.readString(),
                publisherId = parcel.readParcelable<PublisherId>(classLoader)!!,
                publisherName = parcel.readString(),
                regularPrice = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                reducedPrice = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                unitPrice = parcel.readString(),
                placement = parcel.readParcelable(classLoader)!!,
                format = AdFormat.valueOf(parcel.readString()!!),
                externalTracking = parcel.readParcelable(classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<OfferSearchSuggestion?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    /**
     * The write order here is the read order createFromParcel expects; swapping two lines would
     * make every field after them read the wrong value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(brochureId, flags)
        dest.writeInt(pageNumber)
        dest.writeParcelable(offerId, flags)
        dest.writeString(offerName)
        dest.writeParcelable(offerImage, flags)
        dest.writeString(suggestionName)
        dest.writeParcelable(publisherId, flags)
        dest.writeString(publisherName)
        TextUtils.writeToParcel(regularPrice, dest, flags)
        TextUtils.writeToParcel(reducedPrice, dest, flags)
        dest.writeString(unitPrice)
        dest.writeParcelable(placement, flags)
        // The enum is stored by constant name, so renaming a constant breaks reading Parcels
        // written before the rename.
        dest.writeString(format.name)
        dest.writeParcelable(externalTracking, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferSearchSuggestion> = ParcelCreator()
    }
}
