/*
 * Holds a store's coordinates, name, address, marker and logo images, optional publisher and phone
 * number, opening hours, extra information and whether it has brochures. Value equality and
 * hashing are written by hand over all twelve properties in the same order, so two stores that
 * differ in any field, even only in coordinates or in the hasBrochures flag, are distinct.
 */
package app.brochure9

/**
 * marker and logo share the StoreMarker type, so each holds one icon for a store without brochures
 * and one for a store with them.
 */
class Store(
    val id: StoreId,
    val lat: Double,
    val lng: Double,
    val name: String,
    val marker: StoreMarker,
    val address: String,
    val publisher: Publisher?,
    val openingHours: OpeningHours,
    val telNumber: String?,
    val additionalInformation: String,
    val logo: StoreMarker,
    val hasBrochures: Boolean,
) {







    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Store) return false

        if (id != other.id) return false
        // Coordinates use compareTo, so NaN matches NaN and 0.0 does not match -0.0, consistent
        // with how the hash treats these doubles.
        if (lat.compareTo(other.lat) != 0) return false
        if (lng.compareTo(other.lng) != 0) return false
        if (name != other.name) return false
        if (marker != other.marker) return false
        if (address != other.address) return false
        if (publisher != other.publisher) return false
        if (openingHours != other.openingHours) return false
        if (telNumber != other.telNumber) return false
        if (additionalInformation != other.additionalInformation) return false
        if (logo != other.logo) return false
        if (hasBrochures != other.hasBrochures) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + lat.hashCode()
        result = 31 * result + lng.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + marker.hashCode()
        result = 31 * result + address.hashCode()
        // publisher and telNumber may be null; a null adds 0 to the hash, and equals treats two
        // nulls as equal.
        result = 31 * result + (publisher?.hashCode() ?: 0)
        result = 31 * result + openingHours.hashCode()
        result = 31 * result + (telNumber?.hashCode() ?: 0)
        result = 31 * result + additionalInformation.hashCode()
        result = 31 * result + logo.hashCode()
        result = 31 * result + hasBrochures.hashCode()
        return result
    }

    /**
     * Prints every property in declaration order, including address and phone number.
     */
    override fun toString(): String {
          return "Store(id=$id, lat=$lat, lng=$lng, name=$name, marker=$marker, address=$address, publisher=$publisher, openingHours=$openingHours, telNumber=$telNumber, additionalInformation=$additionalInformation, logo=$logo, hasBrochures=$hasBrochures)"
    }
}
