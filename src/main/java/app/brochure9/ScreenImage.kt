/*
 * Pairs a small and a large orientation image and carries both through a Parcel. writeToParcel
 * writes small then large with their own writers, and createFromParcel reads them back in that
 * same order, so the two must stay in step.
 */
package app.brochure9

import android.os.Parcel
import android.os.Parcelable

class ScreenImage(
    val small: OrientationImage,
    val large: OrientationImage,
) : Parcelable {
    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is ScreenImage -> false
            this.small != other.small -> false
            this.large != other.large -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        var result = small.hashCode()
        result = 31 * result + large.hashCode()
        return result
    }

    override fun toString(): String {
        return "ScreenImage(small=$small, large=$large)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        small.writeToParcel(dest, flags)
        // Swapping this order, or the read order below, would give each image the other's data.
        large.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<ScreenImage> {
        override fun createFromParcel(parcel: Parcel): ScreenImage {
            return ScreenImage(
                small = OrientationImage.CREATOR.createFromParcel(parcel),
                large = OrientationImage.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<ScreenImage>(size)
    }
}
