/*
 * Runs the real OfferDetailsToListItemMapper, with real image, price and share-copy helpers, over
 * an OfferDetailsModel whose fields are fixed except for its deals, and checks the row models it
 * returns. offer() varies only the deals and deal() builds one deal with its price text formatted
 * from the amount, so any difference between results comes from the deals alone. The checks pick
 * rows by model subtype with single(), so each one also requires exactly one row of that kind.
 */
package com.taltatia.zenrorix.sio

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.taltatia.images.scaling.ImageUrlMapperImpl
import com.taltatia.images.scaling.ScreenDensity
import com.taltatia.model.Deal
import com.taltatia.model.DealType
import com.taltatia.model.Image
import com.taltatia.model.Price
import com.taltatia.zenrorix.sharing.SharingCopyProviderImpl
import com.taltatia.zenrorix.shoppinglist.database.model.Clipping
import com.taltatia.zenrorix.sio.details.domain.mapper.OfferDetailsToListItemMapper
import com.taltatia.zenrorix.sio.details.domain.model.OfferDetailsListItemModel
import com.taltatia.zenrorix.sio.details.domain.model.OfferDetailsModel
import com.taltatia.zenrorix.util.price.PriceFormatterImpl
import fr.taltatia.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The rows of the offer details sheet that the viewer opens from an offer overlay: the regular
 * price is struck through only next to a discount, a loyalty-card deal says so, and the buttons
 * row carries the share text of this offer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OfferDetailsRowsTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * The helpers are built directly instead of being taken from an app graph, which is why a
     * plain Application is enough for this test.
     */
    private val mapper = OfferDetailsToListItemMapper(
        app,
        ImageUrlMapperImpl(ScreenDensity.XHDPI, 1080),
        PriceFormatterImpl(app),
        SharingCopyProviderImpl(app),
    )

    /**
     * Page 1, brochure 5001 and id 7001 are the values the share link's deeplink is built from.
     */
    private fun offer(deals: List<Deal>) = OfferDetailsModel(
        id = "7001",
        brochureId = 5001L,
        macroMessage = null,
        page = 1,
        name = "Bananas 1 kg",
        images = listOf(Image("http://127.0.0.1/images/offer/7001.png", 300, 300)),
        publisherId = 101L,
        publisherName = "FreshMart",
        linkouts = emptyList(),
        products = emptyList(),
        deals = deals,
        clipping = Clipping(101L, "FreshMart", 5001L, 1, 0.05f, 0.05f, 0.45f, 0.4f, "7001", null, 1.79, 1.29, "EUR", false, false),
    )

    /**
     * The price text comes from String.format in the default locale, so 1.29 becomes "1.29 €" in
     * an English locale; the condition "per kg" becomes the first line of a deal row's conditions.
     */
    private fun deal(type: DealType, amount: Double, loyaltyCard: Boolean = false) = Deal(
        type = type,
        description = "",
        condition = "per kg",
        frequency = null,
        requiresLoyaltyCard = loyaltyCard,
        loyaltyProgramName = null,
        price = Price("EUR", "%.2f €".format(amount), amount = amount),
    )

    @Test
    fun regularPriceIsStruckThroughOnlyBesideADiscount() {
        // A sale at 1.29 next to a regular price of 1.79: the prices row gets an old price, the
        // special row stays plain and the regular row is struck through.
        val rows = mapper.map(offer(listOf(deal(DealType.SALES_PRICE, 1.29), deal(DealType.REGULAR_PRICE, 1.79))))

        val prices = rows.filterIsInstance<OfferDetailsListItemModel.PricesItemModel>().single()
        assertTrue(prices.oldPrice != null)
        val dealRows = rows.filterIsInstance<OfferDetailsListItemModel.DealItemModel>()
        // single { it.isSpecial } also requires that exactly one of the two deal rows counts as
        // special.
        assertTrue(dealRows.single { it.isSpecial }.let { !it.isPriceStrikethrough })
        assertTrue(dealRows.single { !it.isSpecial }.isPriceStrikethrough)

        // With the regular price alone there is nothing to compare it with, so nothing is struck
        // through and oldPrice is null.
        val regularOnly = mapper.map(offer(listOf(deal(DealType.REGULAR_PRICE, 1.79))))
        assertFalse(regularOnly.filterIsInstance<OfferDetailsListItemModel.DealItemModel>().single().isPriceStrikethrough)
        assertEquals(null, regularOnly.filterIsInstance<OfferDetailsListItemModel.PricesItemModel>().single().oldPrice)
    }

    @Test
    fun loyaltyCardDealNamesTheCardAndButtonsShareTheOffer() {
        val rows = mapper.map(offer(listOf(deal(DealType.SPECIAL_PRICE, 0.99, loyaltyCard = true))))

        val dealRow = rows.filterIsInstance<OfferDetailsListItemModel.DealItemModel>().single()
        // The loyalty-card notice is appended to the deal's own condition on a new line, so here
        // the text is "per kg", a line break, then the notice.
        assertEquals("per kg\n" + app.getString(R.string.sio_details_deal_condition_available_with_loyaltycard), dealRow.conditions)

        val buttons = rows.filterIsInstance<OfferDetailsListItemModel.ButtonsItemModel>().single()
        assertEquals("7001", buttons.offerId)
        // shareText is passed as the failure message, so a failing check prints the whole text.
        assertTrue(buttons.shareText, buttons.shareText.contains("Bananas 1 kg"))
        // The offer's deeplink (brochure 5001, page 1, offer 7001) travels URL-encoded inside the share link..
        assertTrue(buttons.shareText, buttons.shareText.contains("quamebex%2F5001%2F1%2F7001"))
    }
}
