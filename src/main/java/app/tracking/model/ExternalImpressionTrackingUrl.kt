/*
 * Parcelable holder for one impression-tracking URL. writeToParcel writes only the string, and
 * ImpressionTrackingUrlCreator reads that single string back, so both sides must keep the same
 * layout. Equality and hashing depend on the URL alone.
 */
package app.tracking.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents a tracking URL used for external impression tracking.
 */
class ExternalImpressionTrackingUrl(
    val url: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExternalImpressionTrackingUrl) return false

        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        return url.hashCode()
    }

    override fun toString(): String {
        return "ExternalImpressionTrackingUrl(url=$url)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExternalImpressionTrackingUrl> = ImpressionTrackingUrlCreator()
    }

    class ImpressionTrackingUrlCreator : Parcelable.Creator<ExternalImpressionTrackingUrl> {
        /**
         * The non-null assertion throws if the parcel has a null string here; writeToParcel always
         * writes the url, which is never null.
         */
        override fun createFromParcel(parcel: Parcel) = ExternalImpressionTrackingUrl(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<ExternalImpressionTrackingUrl?>(size)

    }
}
