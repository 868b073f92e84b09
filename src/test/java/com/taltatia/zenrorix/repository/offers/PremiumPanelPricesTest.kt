package com.taltatia.zenrorix.repository.offers

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.taltatia.api.destinations.data.model.DealNetworkModel
import com.taltatia.zenrorix.util.price.PriceFormatterImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The price line of the premium panel's offers (the offers repository maps each deal of the
 * panel's answer through DealsToPriceMapper): one amount when both bounds agree, a "from - to"
 * range when they differ, EUR when the deal names no currency, and no price without bounds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PremiumPanelPricesTest {

    private val formatter = PriceFormatterImpl(ApplicationProvider.getApplicationContext<Application>())
    private val mapper = DealsToPriceMapper(formatter)

    private fun deal(min: Double?, max: Double?, currency: String? = "EUR") =
        DealNetworkModel("SALES_PRICE", null, null, null, max, min, currency)

    @Test
    fun equalBoundsGiveOneAmountAndDifferentBoundsARange() {
        val single = mapper.map(deal(1.29, 1.29))!!
        assertEquals(1.29, single.amount!!, 0.0)
        assertEquals(formatter.formatPrice(1.29, "EUR"), single.displayAmount)
        assertFalse(single.isRange)

        val range = mapper.map(deal(2.0, 5.0))!!
        assertNull(range.amount)
        assertTrue(range.isRange)
        assertEquals(formatter.formatPrice(2.0, "EUR") + " - " + formatter.formatPrice(5.0, "EUR"), range.displayAmount)
    }

    @Test
    fun aDealWithoutCurrencyIsInEurosAndOneWithoutBoundsHasNoPrice() {
        val noCurrency = mapper.map(deal(3.0, 3.0, currency = null))!!
        assertEquals("EUR", noCurrency.currencyCode)
        assertEquals(formatter.formatPrice(3.0, "EUR"), noCurrency.displayAmount)

        assertNull(mapper.map(deal(null, null)))
    }
}
