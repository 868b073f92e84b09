package com.taltatia.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents a preview of a brochure.
 *
 * @property brochureId A unique identifier for the brochure.
 * @property type The type of the brochure. Can be either [Type.REGULAR] or [Type.DYNAMIC].
 * @property pageCount The number of pages of the brochure.
 * @property publisherId The publisher's unique identifier.
 * @property title The brochure title.
 * @property publisherName The name of the brochure publisher.
 * @property publisherType Type of publisher.
 * @property publisherIconUrl Url of publisher's icon.
 * @property brochurePreviewUrl The url of the brochure preview.
 * @property validFrom [String] representation of the starting [java.util.Date] since the offer is valid.
 * @property validUntil [String] representation of the end [java.util.Date] till the offer is valid.
 * @property publishedFrom [String] representation of the date the brochure is published.
 * @property minDistance The minimum distance to the brochure, if known.
 * @property hideValidityText If `true` the brochure validity text should not be shown.
 * @property premiumRetailer If `true` this brochure belongs to a premium retailer.
 * @property placement Indicates the placement of the brochure.
 * @property adFormat The ad format of the brochure, if applicable.
 * @property dataFormatSource The data format source of the brochure, if applicable.
 *
 * @see [Type] for the list of brochure types.
 */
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
    val hideValidityText: Boolean? = null,
    val premiumRetailer: Boolean = false,
    val placement: String? = null,
    val adFormat: String? = null,
    val dataFormatSource: String? = null
) : Parcelable {

    /**
     * List of brochure types:
     * - [REGULAR]
     * - [DYNAMIC]
     */
    enum class Type {

        REGULAR,

        DYNAMIC;

        companion object {

            /**
             * Returns the brochure type that corresponds to the given string,
             * or `Type.REGULAR` if none of the `Type`s match.
             */
            fun fromString(typeString: String): Type {

                // Unknown strings, including "REGULAR", fall back to REGULAR rather than throwing.
                return when (typeString) {
                    "BROCHURE" -> REGULAR
                    "DYNAMIC" -> DYNAMIC
                    else -> REGULAR
                }
            }
        }
    }

    /**
     * Field order here is the wire format. createFromParcel must read every value in exactly this
     * order and type, or all later fields shift.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeLong(brochureId)
            // The enum name is written, so reading uses valueOf, not fromString. The string
            // "BROCHURE" only maps through fromString.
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
            // A nullable double is preceded by an int flag: 1 followed by the value, or a lone 0
            // for null.
            minDistance?.let {
                writeInt(1)
                writeDouble(it)
            } ?: writeInt(0)
            // Tri-state encoding: 0 alone means null; otherwise 1 is followed by 1 for true or 0
            // for false.
            hideValidityText?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            // Non-null, so it needs no presence flag: a single int, 1 or 0.
            writeInt(if (premiumRetailer) 1 else 0)
            writeString(placement)
            writeString(adFormat)
            writeString(dataFormatSource)
        }
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<BrochurePreview> {

            override fun createFromParcel(parcel: Parcel): BrochurePreview {

                return parcel.run {
                    // Arguments are positional and mirror writeToParcel. Each !! read throws if a
                    // required string comes back null.
                    BrochurePreview(
                        readLong(),
                        Type.valueOf(readString()!!),
                        readInt(),
                        readLong(),
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readString(),
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readString(),
                        if (readInt() != 0) readDouble() else null,
                        if (readInt() != 0) readInt() != 0 else null,
                        readInt() != 0,
                        readString(),
                        readString(),
                        readString()
                    )
                }
            }

            override fun newArray(size: Int): Array<BrochurePreview?> {

                return arrayOfNulls(size)
            }
        }
    }
}
