/*
 * Turns a store listing into a domain Store for one market. buildAddress formats the single
 * address line. toStore chooses the marker and logo images, appends resize policies to their base
 * URLs, and falls back to placeholder resources when images are missing.
 */
package app.brochure2

import app.brochure9.AdImage
import app.brochure9.Store
import app.brochure9.StoreId
import app.brochure9.StoreMarker
import app.di.Placeholders
import app.language4.Language

// The market decides whether the street number goes before or after the street name.
fun buildAddress(
    market: Language,
    zip: String,
    inputStreet: String,
    inputStreetNumber: String?,
    city: String,
): String {
    val part = "$zip $city"
    val sep = ", "
    // Trimming drops the space left by an empty zip or city, e.g. zip "" and city "Town" give
    // "Town".
    var address = part.trim { it <= ' ' }
    var street = inputStreet
    if (!inputStreetNumber.isNullOrBlank()) {
        // E.g. street "Main St" with number "5" gives "Main St 5" for German and "5 Main St" for
        // French.
        street = when (market) {
            Language.German -> "$street $inputStreetNumber"
            Language.French -> "$inputStreetNumber $street"
        }
    }
    if (street.isNotBlank()) {
        // The street leads, e.g. "Main St 5, 12345 Town"; a blank locality leaves just the street.
        address = if (address.isBlank()) street else street + sep + address
    }
    return address
}

fun ListingSource.toStore(market: Language): Store {
    val typeString = when (market) {
        Language.German -> ""
        Language.French -> "-fr"
    }
    // The marker is the storeMapMarker image, else the first image; the logo is the 128x128
    // storeLogo, else the last image.
    val markerImage = images.firstOrNull { it.type == "storeMapMarker" } ?: images.firstOrNull()
    val markerImageBaseUrl = markerImage?.toImage()?.baseUrl
    val logoImage = images.firstOrNull { it.type == "storeLogo" && it.size == "128x128" } ?: images.lastOrNull()
    val logoImageBaseUrl = logoImage?.toImage()?.baseUrl

    val markerStatic = markerImageBaseUrl?.let {
        AdImage.Static("${it}?impolicy=marker_94x138&imformat=chrome", 94, 138)
    }
    // The -pub policies, which get the -fr suffix in French markets, feed the with-brochures
    // icons.
    val markerStaticPub = markerImageBaseUrl?.let {
        AdImage.Static("${it}?impolicy=marker_94x138-pub$typeString&imformat=chrome", 94, 138)
    }
    val logoStatic = logoImageBaseUrl?.let {
        AdImage.Static("${it}?impolicy=128x128&imformat=chrome", 128, 128)
    }
    val logoStaticPub = logoImageBaseUrl?.let {
        AdImage.Static("${it}?impolicy=128x128-pub$typeString&imformat=chrome", 128, 128)
    }
    // The logo falls back to the 80x50 map image, then the first map image, then the default; a
    // size that does not parse makes toSizedImage throw.
    val placeholder: AdImage = this.map?.images?.firstOrNull { it.size == "80x50" }
        ?.toSizedImage()
        ?: this.map?.images?.firstOrNull()
            ?.toSizedImage()
        ?: AdImage.Resource(Placeholders.DEFAULT_IMAGE)

    return Store(
        id = StoreId(id),
        lat = lat,
        lng = lng,
        name = name!!,
        marker = StoreMarker(
            iconWithoutBrochures = markerStatic ?: AdImage.Resource(Placeholders.DEFAULT_MARKER),
            iconWithBrochures = markerStaticPub ?: AdImage.Resource(Placeholders.DEFAULT_MARKER_PUB)
        ),
        address = buildAddress(market, zip, street, streetNumber, city),
        publisher = this.publisher?.toPublisher(),
        openingHours = this.openingHours.toOpeningHours(),
        telNumber = this.contactDetails.telephoneNumbers?.firstOrNull()?.number,
        additionalInformation = this.additionalInformation.orEmpty(),
        logo = StoreMarker(
            iconWithoutBrochures = logoStatic ?: placeholder,
            iconWithBrochures = logoStaticPub ?: placeholder
        ),
        hasBrochures = this.hasContent,
    )
}
