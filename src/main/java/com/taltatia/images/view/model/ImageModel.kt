package com.taltatia.images.view.model

import android.os.Parcel
import android.os.Parcelable
import com.taltatia.images.scaling.ImagePolicyGroup
import com.taltatia.model.Image

/**
 * The model representing an image to be loaded.
 *
 * @property modifier is a set of flags that define how this image should be modified on render.
 */
sealed class ImageModel(open val modifier: ImageModifier) : Parcelable {

    /**
     * Image that should be loaded simply from the [url]
     */
    data class StaticImageModel(
        val url: String
    ) : ImageModel(None) {

        /**
         * Reads back only the url written below. The modifier is always None, so it is not
         * parceled. A null string throws here.
         */
        constructor(parcel: Parcel) : this(parcel.readString()!!) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(url)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<StaticImageModel> {
            override fun createFromParcel(parcel: Parcel): StaticImageModel = StaticImageModel(parcel)
            override fun newArray(size: Int): Array<StaticImageModel?> = arrayOfNulls(size)
        }
    }

    /**
     * An image that has only one URL and is scalable by adding parameters with the [imagePolicy] definition.
     */
    data class ScalableImageModel(
        val baseUrl: String,
        val imagePolicy: ImagePolicyGroup,
        override val modifier: ImageModifier = None
    ) : ImageModel(modifier) {

        /**
         * Fields are read in the order writeToParcel writes them. The policy travels by enum name,
         * so renaming a constant breaks parcels already written, and an unknown name makes valueOf
         * throw.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            ImagePolicyGroup.valueOf(parcel.readString()!!),
            ImageModifier(parcel)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(baseUrl)
            parcel.writeString(imagePolicy.name)
            // Written inline without a class header, so the constructor reads it back directly
            // with ImageModifier(parcel).
            modifier.writeToParcel(parcel, 0)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<ScalableImageModel> {
            override fun createFromParcel(parcel: Parcel): ScalableImageModel = ScalableImageModel(parcel)
            override fun newArray(size: Int): Array<ScalableImageModel?> = arrayOfNulls(size)
        }
    }

    /**
     * An image that is defined by a set of different URLs related to different image sizes,
     * the closest one for the needed size should be picked to be loaded.
     */
    data class MipmapImageModel(
        val images: List<Image>,
        override val modifier: ImageModifier = None
    ) : ImageModel(modifier) {

        /**
         * Reads the count, then that many images. A count of zero yields an empty list, which init
         * rejects.
         */
        constructor(parcel: Parcel) : this(
            (1..parcel.readInt()).map { parcel.readParcelable<Image>(MipmapImageModel::class.java.classLoader) as Image },
            ImageModifier(parcel)
        )

        /**
         * baseUrl and both getUrl overloads call first() or last() on images and rely on this
         * check.
         */
        init {
            if (images.isEmpty()) {
                throw IllegalArgumentException("A mipmap should contain at least one image")
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(images.size)
            images.forEach { parcel.writeParcelable(it, flags) }
            modifier.writeToParcel(parcel, 0)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<MipmapImageModel> {
            override fun createFromParcel(parcel: Parcel): MipmapImageModel = MipmapImageModel(parcel)
            override fun newArray(size: Int): Array<MipmapImageModel?> = arrayOfNulls(size)
        }
    }
}
