/*
 * Holds the preview data for one brochure and lets it move between Android components as a
 * Parcelable. writeToParcel writes each field in declaration order. The private Parcel
 * constructor, reached through CREATOR, reads them back in exactly that order, so any field that
 * is added or reordered must change in both places. Optional numbers and booleans carry a leading
 * int flag, and badges carry a leading count.
 */
package com.taltatia.zenrorix.repository.brochures

import android.os.Parcel
import android.os.Parcelable
import com.taltatia.common.badges.Badge

data class BrochurePreview(
    val brochureId: Long,
    val type: Type,
    val pageCount: Int = 0,
    val publisherId: Long,
    val title: String,
    val publisherName: String,
    val publisherType: String,
    val publisherIconUrl: String? = null,
    val brochurePreviewUrl: String,
    val validFrom: String,
    val validUntil: String,
    val publishedFrom: String? = null,
    val minDistance: Double? = null,
    val repositoryBrochurePreviewBadges: List<Badge> = listOf(),
    val hideValidityText: Boolean? = null,
    val premiumRetailer: Boolean = false,
    val placement: String? = null,
    val adFormat: String? = null,
    val dataFormatSource: String? = null
) : Parcelable {

    /**
     * Reads fields in the order writeToParcel writes them. For minDistance and hideValidityText a
     * flag of 0 yields null and any other flag means a value follows. The badge count decides how
     * many badges are read.
     */
    private constructor(source: Parcel) : this(
        source.readLong(),
        Type.valueOf(source.readString()!!),
        source.readInt(),
        source.readLong(),
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString(),
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString(),
        if (source.readInt() != 0) source.readDouble() else null,
        List(source.readInt()) { Badge.CREATOR.createFromParcel(source) as Badge },
        if (source.readInt() != 0) source.readInt() != 0 else null,
        source.readInt() != 0,
        source.readString(),
        source.readString(),
        source.readString()
    )

    enum class Type {
        REGULAR, DYNAMIC;

        companion object {
            /**
             * Maps "DYNAMIC" to DYNAMIC and every other string, including "BROCHURE", to REGULAR,
             * so an unknown value never throws.
             */
            fun fromString(typeString: String) = when (typeString) {
                "DYNAMIC" -> DYNAMIC
                "BROCHURE" -> REGULAR
                else -> REGULAR
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int): Unit = with(parcel) {
        writeLong(brochureId)
        // Stored by enum name so the constructor can restore it with Type.valueOf.
        writeString(type.name)
        writeInt(pageCount)
        writeLong(publisherId)
        writeString(title)
        writeString(publisherName)
        writeString(publisherType)
        writeString(publisherIconUrl)
        writeString(brochurePreviewUrl)
        writeString(validFrom)
        writeString(validUntil)
        writeString(publishedFrom)
        writeMaybeDouble(minDistance)
        writeBadgeList(repositoryBrochurePreviewBadges)
        writeMaybeBoolean(hideValidityText)
        writeInt(
            if (premiumRetailer) 1
            else 0
        )
        writeString(placement)
        writeString(adFormat)
        writeString(dataFormatSource)
    }

    // Size first, then each badge written in place without its class name
    private fun Parcel.writeBadgeList(list: List<Badge>) {
        writeInt(list.size)
        list.forEach { it.writeToParcel(this, 0) }
    }

    /**
     * Writes 1 followed by 1 or 0 for a value, or a single 0 for null; for example, false becomes
     * 1, 0.
     */
    private fun Parcel.writeMaybeBoolean(boolean: Boolean?) {
        if (boolean != null) {
            writeInt(1)
            writeInt(if (boolean) 1 else 0)
        } else
            writeInt(0)
    }

    /**
     * Writes the flag and then the value, so 2.5 becomes 1 followed by 2.5, and null becomes 0
     * alone.
     */
    private fun Parcel.writeMaybeDouble(double: Double?) {
        if (double != null) {
            writeInt(1)
            writeDouble(double)
        } else
            writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BrochurePreview> =
            object : Parcelable.Creator<BrochurePreview> {
                override fun createFromParcel(source: Parcel): BrochurePreview =
                    BrochurePreview(source)

                override fun newArray(size: Int): Array<BrochurePreview?> = arrayOfNulls(size)
            }
    }
}
