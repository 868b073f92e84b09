/*
 * Pairs a portrait and a landscape AdImage, makes the pair Parcelable, and gives it value equality
 * over both images.
 */
package app.brochure9

import android.os.Parcel
import android.os.Parcelable

class OrientationImage(
    val portrait: AdImage,
    val landscape: AdImage,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Portrait is written before landscape, and createFromParcel reads in that same order, so
        // changing one order without the other would swap the images.
        parcel.writeParcelable(portrait, flags)
        parcel.writeParcelable(landscape, flags)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable looks
     * up.
     */
    companion object CREATOR : Parcelable.Creator<OrientationImage> {
        override fun createFromParcel(parcel: Parcel): OrientationImage {
            return OrientationImage(
                parcel.readParcelable<AdImage>(OrientationImage::class.java.classLoader)!!,
                parcel.readParcelable<AdImage>(OrientationImage::class.java.classLoader)!!,
            )
        }

        override fun newArray(size: Int): Array<OrientationImage?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrientationImage) return false

        if (portrait != other.portrait) return false
        if (landscape != other.landscape) return false

        return true
    }

    override fun hashCode(): Int {
        var result = portrait.hashCode()
        result = 31 * result + landscape.hashCode()
        return result
    }

    override fun toString(): String {
        return "OrientationImage(portrait=$portrait, landscape=$landscape)"
    }
}
