/*
 * Models a geographic point with its postal address as one of three variants (sourced, GPS or
 * default) and derives a display label from it. Each variant writes itself as a pipe-separated
 * string of latitude, longitude and the address's five fields, adding a trailing tag that tells
 * the variants apart. Address2.parse reads back only the address fields.
 */
package app.location4

sealed class Location2(
    open val latitude: Double, open val longitude: Double,
    open val address: Address2,
) {

    // Precise locations are labelled with their street name, all others with their zip and locality.
    val label: String get() = if (isPrecise) formatAddressName() else address.cityLine

    /**
     * GPS fixes are always precise and defaults never are. A sourced location counts as precise
     * only when its source is FromAddress, so zip-based and unknown sources get the city-line
     * label.
     */
    val isPrecise: Boolean
        get() = when (this) {
            is SourcedLocation -> source == SourcedLocation.Source.FromAddress
            is GpsLocation -> true
            is DefaultLocation -> false
        }

    // Strips the "virtual" prefixes from the street; falls back to the city line for blank or default streets.
    private fun formatAddressName(): String = if (address.street.isBlank() || address.street == "Default") address.cityLine else
        address.street.replace("virtuell - ", "").replace("virtuel - ", "")

    override fun toString(): String {
        return "$latitude|$longitude|$address"
    }


    data class SourcedLocation(
        override val latitude: Double, override val longitude: Double,
        override val address: Address2, val source: Source = Source.Unknown
    ) : Location2(latitude, longitude, address) {

        enum class Source {
            FromZip, FromAddress, Unknown;

            companion object {
                /**
                 * Inverse of toString below: any value other than "z" or "a", including null, maps
                 * to Unknown.
                 */
                fun parse(value: String?): Source = when (value) {
                    "z" -> FromZip
                    "a" -> FromAddress
                    else -> Unknown
                }
            }

            override fun toString(): String = when (this) {
                FromZip -> "z"
                FromAddress -> "a"
                Unknown -> ""
            }

        }

        /**
         * Unknown is left out instead of written as an empty trailing field, so such a location
         * serialises exactly like the base form, with no tag.
         */
        override fun toString(): String {
            return if (source == Source.Unknown) "$latitude|$longitude|$address"
            else "$latitude|$longitude|${address}|${source}"
        }
    }

    data class GpsLocation(override val latitude: Double, override val longitude: Double, override val address: Address2) :
        Location2(latitude, longitude, address) {

        override fun toString(): String {
            return "$latitude|$longitude|$address|gps"
        }
    }


    data class DefaultLocation(override val latitude: Double, override val longitude: Double, override val address: Address2) :
        Location2(latitude, longitude, address) {

        override fun toString(): String {
            return "$latitude|$longitude|$address|default"
        }
    }


    data class Address2(
        val street: String,
        val locality: String,
        val administrativeRegion: String,
        val zip: String?,
        val country: String,
    ) {

        /**
         * Computed once at construction: zip "1234" with locality "Town" gives "1234 Town", while
         * a null or blank zip gives just "Town".
         */
        val cityLine = (if (zip.isNullOrBlank()) "" else "$zip ") + locality

        override fun toString(): String {
            return "$street|$locality|$administrativeRegion|${zip ?: ""}|$country"
        }

        companion object {
            // Reads the pipe-separated form written by toString; anything else is used for every field.
            fun parse(address: String): Address2 {
                val values = address.split('|')
                // Exactly five pieces are required. A blank zip piece becomes null, mirroring the
                // empty string toString writes for a null zip, so "Main St|Town|Region||XX" yields
                // zip null.
                return if (values.size == 5) Address2(
                    values[0], values[1], values[2], values[3].run { if (isBlank()) null else this },
                    values[4]
                ) else Address2(
                    address, address, address, null, address
                )
            }
        }


    }
}
