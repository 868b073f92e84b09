/*
 * Holds one offer suggestion that works as an adapter item, as a floating search view suggestion
 * and as an Android Parcelable. Parcelling is symmetric: writeToParcel writes the twelve fields,
 * and the private Parcel constructor reads them back in the same sequence. The CREATOR calls that
 * constructor.
 */
package com.taltatia.zenrorix.repository.shoppinglist

import android.os.Parcel
import android.os.Parcelable
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion
import com.taltatia.zenrorix.ui.adapter.AdapterModel

data class OfferSearchSuggestion(val brochureId: Long,
                                 val pageNumber: Int,
                                 val offerId: String?,
                                 val offerName: String,
                                 val offerPhotoUrl: String?,
                                 val suggestionName: String? = null,
                                 val publisherId: Long,
                                 val publisherName: String?,
                                 val regularPrice:String?,
                                 val reducedPrice: String?,
                                 val placement: String?,
                                 val format: String?)
    : AdapterModel, SearchSuggestion, Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OfferSearchSuggestion> {
            override fun createFromParcel(parcel: Parcel): OfferSearchSuggestion =
                    OfferSearchSuggestion(parcel)

            // Returns an array of the requested size filled with nulls.
            override fun newArray(size: Int): Array<OfferSearchSuggestion?> = arrayOfNulls(size)
        }
    }

    override val columnSpan: Int = 0

    /**
     * Derived from brochureId alone, so two suggestions from the same brochure share an id;
     * brochureId 42 gives "42".
     */
    override val id: String = brochureId.toString()

    /**
     * The text the search view shows for this suggestion is the offer name.
     */
    override fun getBody(): String = offerName

    // Reads the fields in the same order as writeToParcel writes them
    private constructor(parcel: Parcel) : this(
            brochureId = parcel.readLong(),
            pageNumber = parcel.readInt(),
            offerId = parcel.readString(),
            offerName = parcel.readString() ?: "",
            offerPhotoUrl = parcel.readString(),
            suggestionName = parcel.readString(),
            publisherId = parcel.readLong(),
            publisherName = parcel.readString(),
            regularPrice = parcel.readString(),
            reducedPrice = parcel.readString(),
            placement = parcel.readString(),
            format = parcel.readString()
    )


    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nullable strings are written as they are. On reading back, only offerName turns a null into
     * "". Adding or moving a field means changing this and the Parcel constructor together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeLong(brochureId)
            writeInt(pageNumber)
            writeString(offerId)
            writeString(offerName)
            writeString(offerPhotoUrl)
            writeString(suggestionName)
            writeLong(publisherId)
            writeString(publisherName)
            writeString(regularPrice)
            writeString(reducedPrice)
            writeString(placement)
            writeString(format)
        }
    }

}
