/*
 * Parcelable holder for one click-tracking URL. writeToParcel writes only the string, and
 * ClickTrackingUrlCreator reads it back, so the two must stay in step. Equality and hashing depend
 * on the URL alone.
 */
package app.tracking.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents a tracking URL used for external click tracking.
 */
class ExternalClickTrackingUrl(
    val url: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExternalClickTrackingUrl) return false

        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        return url.hashCode()
    }

    override fun toString(): String {
        return "ExternalClickTrackingUrl(url=$url)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExternalClickTrackingUrl> = ClickTrackingUrlCreator()
    }

    class ClickTrackingUrlCreator : Parcelable.Creator<ExternalClickTrackingUrl> {
        /**
         * The non-null assertion throws if the parcel has a null string at this position;
         * writeToParcel writes the url, which is never null.
         */
        override fun createFromParcel(parcel: Parcel) = ExternalClickTrackingUrl(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<ExternalClickTrackingUrl?>(size)

    }
}
