/*
 * Wraps one SimpleBrochure in feed items, passes them through a single BrochureCardMapper and
 * checks the card's format, placement, brand target, dynamic flag and distance text. In
 * createCardUi the second argument is the caller's placement. The feed item takes its own
 * placement as its second constructor argument and a distance as its third.
 */
package app.brochure7

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.brochure9.AdFormat
import app.brochure9.AdImage
import app.brochure9.AdPlacement
import app.brochure9.Brochure.SimpleBrochure
import app.brochure9.BrochureId
import app.brochure9.BrochureType
import app.brochure9.FeedItem
import app.brochure9.Publisher
import app.brochure9.PublisherId
import app.brochure9.SearchTarget
import app.tracking.model.ExternalTracking
import app.validity.AndroidValidityFormatter
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The shelf's brochure cards (ShelfLoader maps each brochure tile of the feed through
 * BrochureCardMapper): a premium tile becomes a premium card, the placement is the shelf's own,
 * else the tile's, else the fallback one; a manufacturer is favourited by name, a retailer by id;
 * a dynamic brochure is flagged and an unknown distance shows as "-".
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShelfBrochureCardTest {

    /**
     * The validity formatter is given the application context that Robolectric supplies for this
     * test instance. The same mapper serves every case in the test.
     */
    private val mapper = BrochureCardMapper(AndroidValidityFormatter(ApplicationProvider.getApplicationContext()), 2)

    /**
     * Only the brochure type and the publisher's type vary between calls. The brand assertions
     * compare against publisher id "101" and name "FreshMart", and the card's owner is expected to
     * be the brochure id "301".
     */
    private fun brochure(type: BrochureType, publisherType: String) = SimpleBrochure(
        id = BrochureId("301"),
        title = "Weekly deals",
        type = type,
        pageCount = 12,
        hideValidityDate = false,
        validFrom = LocalDateTime.of(2026, 12, 14, 0, 0),
        validUntil = LocalDateTime.of(2026, 12, 20, 23, 59),
        publishedFrom = LocalDateTime.of(2026, 12, 13, 0, 0),
        publishedUntil = LocalDateTime.of(2026, 12, 20, 23, 59),
        previewImage = AdImage.Static("https://img.example/301.jpg", 300, 420),
        publisher = Publisher(PublisherId("101"), AdImage.Static("https://img.example/r.png", 200, 100),
            AdImage.Static("https://img.example/s.png", 128, 128), "FreshMart", publisherType),
        externalTracking = ExternalTracking(emptyList(), emptyList()),
        badge = null,
    )

    @Test
    fun premiumTilesBecomePremiumCardsAndThePlacementFallsBackInOrder() {
        // The premium tile carries shelfSector, but the caller passes shelfSortDistance, and the
        // caller's placement is the one the card gets.
        val premium = mapper.createCardUi(FeedItem.PremiumBrochureItem(brochure(BrochureType.BROCHURE, "RETAILER"), AdPlacement.shelfSector, 1.2), AdPlacement.shelfSortDistance)
        assertEquals(AdFormat.PremiumBrochureCard, premium.adFormat)
        assertTrue(premium.isPremium)
        assertEquals(AdPlacement.shelfSortDistance, premium.placement)
        assertEquals("301", premium.owner)

        val regular = mapper.createCardUi(FeedItem.BrochureItem(brochure(BrochureType.BROCHURE, "RETAILER"), AdPlacement.shelfSector, 1.2), null)
        assertEquals(AdFormat.BrochureCardCover, regular.adFormat)
        assertFalse(regular.isPremium)
        assertEquals(AdPlacement.shelfSector, regular.placement)

        // When neither the tile nor the caller gives a placement, the card gets
        // AdPlacement.fallback().
        val untold = mapper.createCardUi(FeedItem.BrochureItem(brochure(BrochureType.BROCHURE, "RETAILER"), null, 1.2), null)
        assertEquals(AdPlacement.fallback(), untold.placement)
    }

    @Test
    fun manufacturersAreFavouritedByNameAndDynamicBrochuresAreFlagged() {
        val retailer = mapper.createCardUi(FeedItem.BrochureItem(brochure(BrochureType.BROCHURE, "RETAILER"), null, 1.2), null)
        assertEquals(SearchTarget.PUBLISHER, retailer.brandType)
        assertEquals("101", retailer.brandId)
        assertFalse(retailer.isDynamic)

        // The publisher type, not the brochure type, decides the brand. A MANUFACTURER is targeted
        // by search with the name "FreshMart", while a RETAILER is targeted by publisher with the
        // id "101". A NaN distance is expected to yield "-".
        val manufacturer = mapper.createCardUi(FeedItem.BrochureItem(brochure(BrochureType.DYNAMIC, "MANUFACTURER"), null, Double.NaN), null)
        assertEquals(SearchTarget.SEARCH, manufacturer.brandType)
        assertEquals("FreshMart", manufacturer.brandId)
        assertTrue(manufacturer.isDynamic)
        assertEquals("-", manufacturer.distanceText)
    }
}
