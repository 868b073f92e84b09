/*
 * Models an ad image as one of four Parcelable shapes: a URL with its query removed, a single URL
 * with a pixel size, a non-empty list of such sized images, or an integer resource id. Each
 * variant writes its fields to a Parcel in a fixed order, and its CREATOR reads them back in that
 * same order, so the two must change together. No type tag is written, so a reader must already
 * know which variant's CREATOR to use.
 */
package app.brochure9

import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import java.net.URI

sealed class AdImage : Parcelable {

    data class Scalable private constructor(
            val baseUrl: String
    ) : AdImage() {

        companion object {

            /**
             * Rebuilds the URL from every URI part except the query, so a path ending in
             * /a.png?w=200#top keeps /a.png#top. If the string cannot be parsed, a warning is
             * logged and the URL is kept exactly as given.
             */
            fun parse(url: String) = try {
                /* Stripping out the query part of the url */
                val uriStability = URI(url)
                val uriWithoutQuery = URI(uriStability.scheme, uriStability.userInfo, uriStability.host, uriStability.port, uriStability.path, null, uriStability.fragment)
                Scalable(uriWithoutQuery.toString())
            } catch (t: Throwable) {
                Log.w("Image", "Could not parse image url $url", t)
                Scalable(url)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<Scalable> = object : Parcelable.Creator<Scalable> {
                // Takes the already stripped URL as it was written, without running parse again; a
                // null string throws.
                override fun createFromParcel(parcel: Parcel) = Scalable(parcel.readString()!!)
                override fun newArray(count: Int) = arrayOfNulls<Scalable>(count)
            }

        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(baseUrl)
        }

        override fun describeContents() = 0

    }

    data class Static(
            val url: String,
            val width: Int,
            val height: Int
    ) : AdImage() {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Static> = object : Parcelable.Creator<Static> {
                // Reads url, then width, then height, which is the order writeToParcel uses.
                override fun createFromParcel(parcel: Parcel) = Static(parcel.readString()!!, parcel.readInt(), parcel.readInt())
                override fun newArray(count: Int) = arrayOfNulls<Static>(count)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(url)
            parcel.writeInt(width)
            parcel.writeInt(height)
        }

        override fun describeContents() = 0

    }

    data class Mipmap(
            val images: List<Static>
    ) : AdImage() {

        /**
         * Rejecting empty lists means first() on images cannot fail in baseUrl. It also means a
         * parcel that records a size of zero fails when it is read.
         */
        init {
            require(images.isNotEmpty()) { "A mipmap should contain at least one image" }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Mipmap> = object : Parcelable.Creator<Mipmap> {
                override fun createFromParcel(parcel: Parcel): Mipmap {
                    // The count written first decides how many Static records follow. For two
                    // images, the parcel holds 2, then url, width and height twice.
                    val size = parcel.readInt()
                    val images = ArrayList<Static>(size)
                    repeat(size) {
                        images += Static.CREATOR.createFromParcel(parcel)
                    }
                    return Mipmap(images)
                }

                override fun newArray(size: Int) = arrayOfNulls<Mipmap>(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(images.size)
            for (image in images) {
                image.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents() = 0
    }

    data class Resource(
            val resourceId: Int
    ) : AdImage() {

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Resource> = object : Parcelable.Creator<Resource> {
                override fun createFromParcel(parcel: Parcel) = Resource(parcel.readInt())
                override fun newArray(count: Int) = arrayOfNulls<Resource>(count)
            }

        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(resourceId)
        }

        override fun describeContents() = 0
    }

}
