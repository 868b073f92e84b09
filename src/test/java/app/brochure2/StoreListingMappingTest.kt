/*
 * Builds one Berlin store listing, maps it through toStore for a chosen Language and compares the
 * resulting store's fields with fixed values. Each test starts from the same helper and changes
 * only the images, the map, the content flag or the contact details, so any difference in the
 * assertions comes from that one input.
 */
package app.brochure2

import android.app.Application
import app.brochure9.AdImage
import app.brochure9.StoreId
import app.di.Placeholders
import app.language4.Language
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A store of the content API as the store lists and the store finder show it (ListingSource.toStore):
 * the street comes before zip and city, the house number after the street in German markets and
 * before it in French ones; a store without images gets the bundled marker and placeholder logo,
 * one with a map preview shows that preview as its logo; a store without content has no brochures.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StoreListingMappingTest {

    /**
     * Every field except images, map and hasContent is fixed, so the expected address and phone
     * can be written out literally. Because the builder sets properties inside apply, a test can
     * still override other fields afterwards, as the telephone test does.
     */
    private fun listing(images: List<MediaDto>, map: ListingMapDto? = null, hasContent: Boolean = true) = ListingSource().apply {
        id = "201"
        lat = 52.5219
        lng = 13.4132
        city = "Berlin"
        street = "Alexanderplatz"
        streetNumber = "3"
        area = "Mitte"
        zip = "10178"
        name = "FreshMart Alexanderplatz"
        publisher = PublisherDto("101", emptyList(), "FreshMart", "RETAILER")
        openingHours = OpeningHoursDto(null, null)
        contactDetails = ContactDetailsDto(listOf(TelephoneNumberDto("+49", "30 1110001")))
        this.images = images
        this.map = map
        this.hasContent = hasContent
    }

    @Test
    fun theHouseNumberFollowsTheMarketsOrder() {
        val german = listing(emptyList()).toStore(Language.German)
        assertEquals("Alexanderplatz 3, 10178 Berlin", german.address)
        assertEquals(StoreId("201"), german.id)
        assertEquals("FreshMart Alexanderplatz", german.name)
        // The listing's telephone entry holds "+49" and "30 1110001", and only the second part is
        // expected in telNumber.
        assertEquals("30 1110001", german.telNumber)
        assertTrue(german.hasBrochures)

        // This is the same listing in the French market: the number moves in front of the street,
        // while zip and city still follow the comma.
        assertEquals("3 Alexanderplatz, 10178 Berlin", listing(emptyList()).toStore(Language.French).address)
        assertFalse(listing(emptyList(), hasContent = false).toStore(Language.German).hasBrochures)
    }

    @Test
    fun missingImagesFallBackToTheBundledMarkerAndTheMapPreview() {
        val bare = listing(emptyList()).toStore(Language.German)
        assertEquals(AdImage.Resource(Placeholders.DEFAULT_MARKER), bare.marker.iconWithoutBrochures)
        assertEquals(AdImage.Resource(Placeholders.DEFAULT_MARKER_PUB), bare.marker.iconWithBrochures)
        assertEquals(AdImage.Resource(Placeholders.DEFAULT_IMAGE), bare.logo.iconWithoutBrochures)

        val preview = MediaDto("https://img.example/map-80.png", "80x50", "map")
        // The map holds a 160x100 image first and an 80x50 one second. The logo is expected to be
        // the 80x50 one, with its size string split into width 80 and height 50, and to be the
        // same image whether or not the store has brochures.
        val withMap = listing(emptyList(), ListingMapDto(listOf(MediaDto("https://img.example/map-160.png", "160x100", "map"), preview)))
            .toStore(Language.German)
        assertEquals(AdImage.Static("https://img.example/map-80.png", 80, 50), withMap.logo.iconWithoutBrochures)
        assertEquals(withMap.logo.iconWithoutBrochures, withMap.logo.iconWithBrochures)
    }

    @Test
    fun aStoreMarkerImageGetsTheMarketsPublisherPolicy() {
        // The marker's own query "?v=2" is not kept. The expected URL carries an impolicy
        // parameter built from the size, and "-pub-fr" is added for the with-brochures icon in the
        // French market. The "store" image listed before it is not used for the marker.
        val marker = MediaDto("https://img.example/marker.png?v=2", "94x138", "storeMapMarker")
        val french = listing(listOf(MediaDto("https://img.example/store.jpg", "400x300", "store"), marker)).toStore(Language.French)
        assertEquals(
            AdImage.Static("https://img.example/marker.png?impolicy=marker_94x138&imformat=chrome", 94, 138),
            french.marker.iconWithoutBrochures,
        )
        assertEquals(
            AdImage.Static("https://img.example/marker.png?impolicy=marker_94x138-pub-fr&imformat=chrome", 94, 138),
            french.marker.iconWithBrochures,
        )
    }

    @Test
    fun aStoreWithoutTelephoneNumbersHasNoPhone() {
        val store = listing(emptyList()).apply { contactDetails = ContactDetailsDto(emptyList()) }.toStore(Language.German)
        assertEquals("FreshMart Alexanderplatz", store.name)
        assertNull(store.telNumber)
    }
}
