/*
 * Bundles impression and click tracking URLs and moves them through a Parcel. writeToParcel writes
 * each list as a count followed by its entries, and ExternalTrackingCreator reads the same layout
 * back, impressions first. Equality compares both lists in order. A shared instance with two empty
 * lists is available as empty.
 */
package app.tracking.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents the external tracking containing the URLs for click and impression tracking.
 */
class ExternalTracking(
    val impressionTracking: List<ExternalImpressionTrackingUrl>,
    val clickTracking: List<ExternalClickTrackingUrl>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The size prefix tells the reader how many entries follow. Entries carry no markers of
        // their own, so the reading order must match exactly.
        dest.writeInt(impressionTracking.size)
        impressionTracking.forEach {
            it.writeToParcel(dest, flags)
        }

        dest.writeInt(clickTracking.size)
        clickTracking.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExternalTracking) return false

        if (impressionTracking != other.impressionTracking) return false
        if (clickTracking != other.clickTracking) return false

        return true
    }

    override fun hashCode(): Int {
        var result = impressionTracking.hashCode()
        // The 31-multiplier combination covers the same two lists that equals compares.
        result = 31 * result + clickTracking.hashCode()
        return result
    }

    override fun toString(): String {
        return "ExternalTracking(impressionTracking=$impressionTracking, clickTracking=$clickTracking)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExternalTracking> = ExternalTrackingCreator()

        val empty get() = EMPTY

        private val EMPTY = ExternalTracking(emptyList(), emptyList())
    }

    class ExternalTrackingCreator : Parcelable.Creator<ExternalTracking> {
        override fun createFromParcel(parcel: Parcel): ExternalTracking {
            // Example: a parcel written with two impressions and one click is read as count 2 and
            // two URLs, then count 1 and one URL.
            val impressionTracking = List(parcel.readInt()) {
                ExternalImpressionTrackingUrl.CREATOR.createFromParcel(parcel)
            }

            val clickTracking = List(parcel.readInt()) {
                ExternalClickTrackingUrl.CREATOR.createFromParcel(parcel)
            }

            return ExternalTracking(impressionTracking, clickTracking)
        }

        override fun newArray(size: Int) = arrayOfNulls<ExternalTracking?>(size)
    }
}
