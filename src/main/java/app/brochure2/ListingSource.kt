/*
 * Holds one store listing as a HAL resource: its location, address, publisher, opening hours,
 * contact details, images and extras. The serializer fills the fields through their SerializedName
 * keys. The lateinit fields throw UninitializedPropertyAccessException if read before they are
 * set, and equals, hashCode and toString read all of them, so those calls need a fully populated
 * object. equals and hashCode use the same fields in the same order, so equal objects get equal
 * hashes.
 */
package app.brochure2

import app.search.dto.HalResource
import app.serialization.SerializedName

class ListingSource : HalResource() {

    @SerializedName("id")
    lateinit var id: String

    /**
     * Starts at 0.0, and equals and hashCode see that value when deserialization never sets it.
     */
    @SerializedName("lat")
    var lat = 0.0

    @SerializedName("lng")
    var lng = 0.0

    @SerializedName("city")
    lateinit var city: String

    @SerializedName("street")
    lateinit var street: String

    @SerializedName("streetNumber")
    var streetNumber: String? = null

    @SerializedName("area")
    lateinit var area: String

    @SerializedName("zip")
    lateinit var zip: String

    @SerializedName("name")
    var name: String? = null

    @SerializedName("publisher")
    var publisher: PublisherDto? = null

    @SerializedName("openingHours")
    lateinit var openingHours: OpeningHoursDto

    @SerializedName("contactDetails")
    lateinit var contactDetails: ContactDetailsDto

    @SerializedName("images")
    lateinit var images: List<MediaDto>

    @SerializedName("hasContent")
    var hasContent = false

    @SerializedName("additionalInformation")
    var additionalInformation: String? = null

    @SerializedName("sector")
    var sector: SectorDto? = null

    @SerializedName("map")
    var map: ListingMapDto? = null

    /**
     * Compares only the fields declared here, so nothing inherited from HalResource takes part.
     * Lists and nested DTOs compare by their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListingSource) return false

        if (id != other.id) return false
        // Uses compareTo rather than == so that NaN equals NaN and 0.0 differs from -0.0, which
        // matches the Double.hashCode used in hashCode.
        if (lat.compareTo(other.lat) != 0) return false
        if (lng.compareTo(other.lng) != 0) return false
        if (city != other.city) return false
        if (street != other.street) return false
        if (streetNumber != other.streetNumber) return false
        if (area != other.area) return false
        if (zip != other.zip) return false
        if (name != other.name) return false
        if (publisher != other.publisher) return false
        if (openingHours != other.openingHours) return false
        if (contactDetails != other.contactDetails) return false
        if (images != other.images) return false
        if (hasContent != other.hasContent) return false
        if (additionalInformation != other.additionalInformation) return false
        if (sector != other.sector) return false
        if (map != other.map) return false

        return true
    }

    /**
     * Folds the same fields as equals with a multiplier of 31. A null nullable field adds 0, and
     * Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + lat.hashCode()
        result = 31 * result + lng.hashCode()
        result = 31 * result + city.hashCode()
        result = 31 * result + street.hashCode()
        result = 31 * result + (streetNumber?.hashCode() ?: 0)
        result = 31 * result + area.hashCode()
        result = 31 * result + zip.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (publisher?.hashCode() ?: 0)
        result = 31 * result + openingHours.hashCode()
        result = 31 * result + contactDetails.hashCode()
        result = 31 * result + images.hashCode()
        result = 31 * result + hasContent.hashCode()
        result = 31 * result + (additionalInformation?.hashCode() ?: 0)
        result = 31 * result + (sector?.hashCode() ?: 0)
        result = 31 * result + (map?.hashCode() ?: 0)
        return result
    }


    override fun toString(): String {
        return "StoreDto(id=$id, lat=$lat, lng=$lng, city=$city, street=$street, streetNumber=$streetNumber, area=$area, zip=$zip, name=$name, publisher=$publisher, openingHours=$openingHours, contactDetails=$contactDetails, storeImages=$images, hasContent=$hasContent, additionalInformation=$additionalInformation, sector=$sector)"
    }
}
