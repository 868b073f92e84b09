/*
 * Defines the two kinds of brochure-list entry, a full-cover brochure and a single offer, under
 * one sealed parent so a when over them can cover both. Each entry has hand-written value
 * equality, hashing and toString over all its constructor fields. Each also flattens itself into
 * an Android Parcel field by field. Its private parcel constructor reads the fields back in
 * exactly the order writeToParcel writes them, and the companion CREATOR is how the platform
 * reaches that constructor. A new field must go into equals, hashCode, toString, writeToParcel and
 * the parcel constructor, in the same position in the last two.
 */
package app.brochure9

import android.os.Parcel
import android.os.Parcelable
import app.tracking.model.ExternalTracking

sealed class BrochureItem {

    /**
     * A brochure shown by its cover image; every field is non-null, so its parcel form needs no
     * presence flags.
     */
    class FullCoverBrochure(
        val id: BrochureId,
        val previewImage: AdImage,
        val publisherId: PublisherId,
        val publisherName: String,
        val title: String,
        val isDynamic: Boolean,
        val hideValidityText: Boolean,
        val externalTracking: ExternalTracking
    ) : BrochureItem(), Parcelable {

        /**
         * Compares all eight constructor fields; because of the type check, an Offer never equals
         * a FullCoverBrochure.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FullCoverBrochure) return false

            if (id != other.id) return false
            if (previewImage != other.previewImage) return false
            if (publisherId != other.publisherId) return false
            if (publisherName != other.publisherName) return false
            if (title != other.title) return false
            if (isDynamic != other.isDynamic) return false
            if (hideValidityText != other.hideValidityText) return false
            if (externalTracking != other.externalTracking) return false

            return true
        }

        /**
         * Folds the same fields as equals, multiplying by 31 before each add, so field order
         * matters: with hashes 1 then 2 the result is 31*1+2 = 33, while 2 then 1 gives 63.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + previewImage.hashCode()
            result = 31 * result + publisherId.hashCode()
            result = 31 * result + publisherName.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + isDynamic.hashCode()
            result = 31 * result + hideValidityText.hashCode()
            result = 31 * result + externalTracking.hashCode()
            return result
        }

        override fun toString(): String {
            return "FullCoverBrochure(id=$id, previewImage=$previewImage, publisherId=$publisherId, publisherName=$publisherName, title=$title, isDynamic=$isDynamic, hideValidityText=$hideValidityText, externalTracking=$externalTracking)"
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them. The !! calls throw if
         * the image or either string comes back null, and any non-zero int reads as true.
         */
        private constructor(parcel: Parcel) : this(
            BrochureId.CREATOR.createFromParcel(parcel),
            parcel.readParcelable(FullCoverBrochure::class.java.classLoader)!!,
            PublisherId.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            ExternalTracking.CREATOR.createFromParcel(parcel)
        )

        /**
         * Booleans are written as 1 or 0. The ids and the tracking write their bodies directly
         * with no type header, while the image goes through writeParcelable, so its class is
         * recorded and readParcelable can rebuild it.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            id.writeToParcel(parcel, flags)
            parcel.writeParcelable(previewImage, flags)
            publisherId.writeToParcel(parcel, flags)
            parcel.writeString(publisherName)
            parcel.writeString(title)
            parcel.writeInt(if (isDynamic) 1 else 0)
            parcel.writeInt(if (hideValidityText) 1 else 0)
            externalTracking.writeToParcel(parcel, flags)
        }

        /**
         * Returns 0, so no file descriptors are reported among the contents.
         */
        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FullCoverBrochure> = object : Parcelable.Creator<FullCoverBrochure> {
                override fun createFromParcel(parcel: Parcel): FullCoverBrochure = FullCoverBrochure(parcel)
                override fun newArray(size: Int): Array<FullCoverBrochure?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * A single offer entry; the retailer name, both price ranges and the unit price may be null.
     */
    class Offer(
        val offerContext: OfferContext,
        val image: AdImage,
        val name: String,
        val retailerName: String?,
        val discountedPriceRange: Price?,
        val regularPriceRange: Price?,
        val unitPrice: String?,
        val publisherId: PublisherId,
        val isDynamic: Boolean,
        val externalTracking: ExternalTracking
    ) : BrochureItem(), Parcelable {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Offer) return false

            if (offerContext != other.offerContext) return false
            if (image != other.image) return false
            if (name != other.name) return false
            if (retailerName != other.retailerName) return false
            if (discountedPriceRange != other.discountedPriceRange) return false
            if (regularPriceRange != other.regularPriceRange) return false
            if (unitPrice != other.unitPrice) return false
            if (publisherId != other.publisherId) return false
            if (isDynamic != other.isDynamic) return false
            if (externalTracking != other.externalTracking) return false

            return true
        }

        /**
         * Uses the same 31-based fold over all ten fields. A null nullable field contributes 0, so
         * a missing unit price hashes like a field whose hash is 0.
         */
        override fun hashCode(): Int {
            var result = offerContext.hashCode()
            result = 31 * result + image.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + (retailerName?.hashCode() ?: 0)
            result = 31 * result + (discountedPriceRange?.hashCode() ?: 0)
            result = 31 * result + (regularPriceRange?.hashCode() ?: 0)
            result = 31 * result + (unitPrice?.hashCode() ?: 0)
            result = 31 * result + publisherId.hashCode()
            result = 31 * result + isDynamic.hashCode()
            result = 31 * result + externalTracking.hashCode()
            return result
        }

        override fun toString(): String {
            return "Offer(offerContext=$offerContext, image=$image, name=$name, retailerName=$retailerName, discountedPriceRange=$discountedPriceRange, regularPriceRange=$regularPriceRange, unitPrice=$unitPrice, publisherId=$publisherId, isDynamic=$isDynamic, externalTracking=$externalTracking)"
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Offer> = object : Parcelable.Creator<Offer> {
                override fun createFromParcel(parcel: Parcel): Offer = Offer(parcel)
                override fun newArray(size: Int): Array<Offer?> = arrayOfNulls(size)
            }
        }

        /**
         * Mirrors writeToParcel. The nullable strings come back from readString as null, and each
         * price range is read only when the flag int before it is non-zero.
         */
        private constructor(parcel: Parcel) : this(
            OfferContext.CREATOR.createFromParcel(parcel),
            parcel.readParcelable(Offer::class.java.classLoader)!!,
            parcel.readString()!!,
            parcel.readString(),
            if (parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            PublisherId.CREATOR.createFromParcel(parcel),
            parcel.readInt() != 0,
            ExternalTracking.CREATOR.createFromParcel(parcel)
        )

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            offerContext.writeToParcel(dest, flags)
            dest.writeParcelable(image, flags)
            dest.writeString(name)
            dest.writeString(retailerName)
            // Writes a presence flag before each price range: 1 followed by the Price, or just 0.
            // The constructor reads this flag, so dropping it would shift every later field.
            if (discountedPriceRange != null) {
                dest.writeInt(1)
                discountedPriceRange.writeToParcel(dest, flags)
            } else {
                dest.writeInt(0)
            }
            if (regularPriceRange != null) {
                dest.writeInt(1)
                regularPriceRange.writeToParcel(dest, flags)
            } else {
                dest.writeInt(0)
            }
            dest.writeString(unitPrice)
            publisherId.writeToParcel(dest, flags)
            dest.writeInt(if (isDynamic) 1 else 0)
            externalTracking.writeToParcel(dest, flags)
        }
    }
}
