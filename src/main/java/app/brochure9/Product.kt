/*
 * Describes a product with names, optional GTIN and SKU, description paragraphs and images, and
 * makes it Parcelable. writeToParcel and createFromParcel must handle the fields in the same
 * order, because the parcel stores no field names.
 */
package app.brochure9

import android.os.Parcel
import android.os.Parcelable

data class Product(val name: String, val gtin: String?, val sku: String?, val brandName: String, val descriptionParagraphs: List<String>, val images: List<AdImage>) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        writeString(gtin)
        writeString(sku)
        writeString(brandName)
        writeStringList(descriptionParagraphs)
        // The image count goes first so the reader knows how many entries follow. For example, 2
        // images write 2 and then two parcelables.
        writeInt(images.size)
        images.forEach { writeParcelable(it, flags) }
    }
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Product> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(src: Parcel): Product {
            // The non-null fields (name, brandName and the paragraph list) use !!, so a null in
            // the parcel throws.
            val name = src.readString()!!
            val gtin = src.readString()
            val sku = src.readString()
            val brandName = src.readString()!!
            val descriptionParagraphs = src.createStringArrayList()!!
            return Product(name, gtin, sku, brandName, descriptionParagraphs, ArrayList<AdImage?>().apply {
                val entryCount = src.readInt()
                for (i in 0 until entryCount) add(src.readParcelable<AdImage>(Product::class.java.classLoader))
            } as List<AdImage>)
        }
        override fun newArray(size: Int): Array<Product?> {
            return arrayOfNulls(size)
        }
    }
}
