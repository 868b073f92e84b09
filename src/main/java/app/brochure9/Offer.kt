/*
 * Holds one offer with its deals and parcels it by hand. writeToParcel writes each field in a
 * fixed order, and the CREATOR companion reads them back in that same order, so the two must
 * change together. Lists travel as a count followed by each element, and nested value types write
 * and read themselves through their own writeToParcel and CREATOR. Retail and sale prices are
 * derived lazily from the deals list.
 */
package app.brochure9

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import app.tracking.model.ExternalTracking

data class Offer(
        val offerContext: OfferContext,
        val name: String,
        val macroMessage: String?,
        val imageFromBrochure: AdImage,
        val images: List<AdImage>,
        val publisherId: PublisherId,
        val publisherName: String,
        val brandName: String,
        val linkouts: List<OfferLinkout>,
        val categories: List<String>,
        val categoryPaths: List<List<String>>,
        val tags: String?,
        val x: Float,
        val y: Float,
        val width: Float,
        val height: Float,
        val products: List<Product>,
        val deals: List<Deal>,
        val isPartOfDynamicBrochure: Boolean,
        val externalTracking: ExternalTracking
) : Parcelable {

    /**
     * Computed once on first read; as a body property it is left out of equals, hashCode and the
     * parcel.
     */
    val retailPrice: Price? by lazy { findRetailPrice(this) }

    /**
     * Stays null when no deal qualifies, for example when the deals hold only regular and
     * recommended prices, or their amounts are all null or 0.0.
     */
    val salePrice: Price? by lazy { findSalePrice(this) }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each write has a matching read at the same position in createFromParcel; adding, dropping or
     * moving a field on one side only shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        offerContext.writeToParcel(dest, flags)
        dest.writeString(name)
        dest.writeString(macroMessage)
        dest.writeParcelable(imageFromBrochure, flags)
        // The count lets the reader rebuild the list with List(numImages) before reading the next
        // field.
        dest.writeInt(images.size)
        images.forEach { dest.writeParcelable(it, flags) }
        publisherId.writeToParcel(dest, flags)
        dest.writeString(publisherName)
        dest.writeString(brandName)
        dest.writeInt(linkouts.size)
        linkouts.forEach { it.writeToParcel(dest, flags) }
        // writeStringList carries its own length, so no count precedes it; the outer path list
        // below still needs one.
        dest.writeStringList(categories)
        dest.writeInt(categoryPaths.size)
        categoryPaths.forEach {
            dest.writeStringList(it)
        }
        dest.writeString(tags)
        dest.writeFloat(x)
        dest.writeFloat(y)
        dest.writeFloat(width)
        dest.writeFloat(height)
        dest.writeInt(products.size)
        products.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(deals.size)
        deals.forEach { it.writeToParcel(dest, flags) }
        // Stored as 1 or 0; the reader treats any nonzero value as true.
        dest.writeInt(if (isPartOfDynamicBrochure) 1 else 0)
        externalTracking.writeToParcel(dest, flags)
    }

    // Cheapest deal that is neither a regular nor a recommended retail price, skipping zero amounts.
    private fun findSalePrice(offer: Offer): Price? {
        // Example: two non-regular deals at 2.99 and 1.49, a REGULAR_PRICE deal at 3.99 and one at
        // 0.0 leave 2.99 and 1.49, and the ascending sort returns 1.49.
        return offer.deals
                .filter { it.type != PriceType.REGULAR_PRICE && it.type != PriceType.RECOMMENDED_RETAIL_PRICE }
                .filter { it.price?.amount != null && it.price?.amount != 0.0 }
                .sortedWith(PriceComparator())
                .firstOrNull()
                ?.price
    }

    // Recommended retail price, falling back to the regular price.
    private fun findRetailPrice(offer: Offer): Price? {
        // Takes the first deal of each type in list order, so among several recommended deals the
        // earliest wins.
        return (offer.deals.firstOrNull { it.type == PriceType.RECOMMENDED_RETAIL_PRICE }
                ?: offer.deals.firstOrNull { it.type == PriceType.REGULAR_PRICE })?.price
    }

    class PriceComparator : Comparator<Deal> {
        override fun compare(first: Deal?, second: Deal?): Int {
            // compareValues sorts ascending and puts null amounts before any number.
            return compareValues(first?.price?.amount, second?.price?.amount)
        }
    }

    companion object CREATOR : Parcelable.Creator<Offer> {
        override fun createFromParcel(parcel: Parcel): Offer {
            val offerContext = OfferContext.CREATOR.createFromParcel(parcel)
            // The !! matches fields declared non-null; a null here means the parcel is out of step
            // with writeToParcel.
            val offerName = parcel.readString()!!
            val macroMessage = parcel.readString()
            val imageFromBrochure = parcel.readParcelable<AdImage>(Offer::class.java.classLoader)!!
            val numImages = parcel.readInt()
            // The cast only retypes the list of nullable results as List<AdImage>; its elements
            // are not checked.
            @Suppress("UNCHECKED_CAST")
            val images = List(numImages) { parcel.readParcelable<AdImage>(Offer::class.java.classLoader) } as List<AdImage>
            val publisherId = PublisherId.CREATOR.createFromParcel(parcel)
            val publisherName = parcel.readString()!!
            val brandName = parcel.readString()!!
            val numLinkouts = parcel.readInt()
            val linkouts = List(numLinkouts) { parcelableCreator<OfferLinkout>().createFromParcel(parcel) }
            val categories = parcel.createStringArrayList()!!
            val numPaths = parcel.readInt()
            @Suppress("UNCHECKED_CAST")
            val paths = List(numPaths) { parcel.createStringArrayList() } as List<List<String>>
            val tags = parcel.readString()
            val x = parcel.readFloat()
            val y = parcel.readFloat()
            val width = parcel.readFloat()
            val height = parcel.readFloat()
            val numProducts = parcel.readInt()
            val products = List(numProducts) { Product.CREATOR.createFromParcel(parcel) }
            val numDeals = parcel.readInt()
            val deals = List(numDeals) { parcelableCreator<Deal>().createFromParcel(parcel) }
            val partOfDynamicBrochure = parcel.readInt() != 0
            val externalTracking = ExternalTracking.CREATOR.createFromParcel(parcel)
            return Offer(offerContext, offerName, macroMessage, imageFromBrochure, images, publisherId, publisherName, brandName, linkouts, categories, paths, tags, x, y, width, height, products, deals, partOfDynamicBrochure, externalTracking)
        }

        override fun newArray(size: Int): Array<Offer?> {
            return arrayOfNulls(size)
        }
    }

}
