/*
 * Tests the offer card that OfferCardAdapterDelegate binds: the text it shows, the height it
 * computes from its item width, and which offer its add button reports. The delegate is built by
 * hand with a silent impression tracker, a real PriceFormatterImpl and an item width of 70. The
 * test creates one view holder and binds two offers into it in turn, so the second bind stands for
 * a recycled card. All checks go through an OfferCardBinding on the holder's item view, so they
 * read the same views the delegate filled.
 */
package offers.adapter2

import analytics.ScreenName
import android.app.Application
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import app.brochure9.AdFormat
import app.brochure9.AdImage
import app.brochure9.AdPlacement
import app.brochure9.BrochureId
import app.brochure9.BrochureItem
import app.brochure9.OfferContext
import app.brochure9.OfferId
import app.brochure9.Price
import app.brochure9.PublisherId
import app.impression.ImpressionTracker
import app.shelf.item.TopicShelfOffer
import app.tracking.model.ExternalTracking
import app.tracking2.TrackingEventProcessor
import com.taltatia.common.event.TrackingEvent
import common.Identifiable
import databinding.OfferCardBinding
import image.loader.ImageLoader
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pricing.PriceFormatterImpl

/**
 * The topic shelf's offer card (OfferCardAdapterDelegate as TopicShelfFragment builds it): the card
 * shows the offer's name and price, its height follows the given width in the designed
 * proportions, and its add button reports the offer bound at click time (a recycled card reports
 * its new offer).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OfferCardAdapterDelegateTest {

    /**
     * Material components require a MaterialComponents theme when they are inflated, so the card
     * is inflated through this themed wrapper rather than the bare application context.
     */
    private val context = ContextThemeWrapper(
        ApplicationProvider.getApplicationContext<Application>(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar,
    )

    /**
     * The processor has no events and drops everything it is given, so the impression tracking the
     * delegate sets up has no effect on what the test observes.
     */
    private val tracker = ImpressionTracker(object : TrackingEventProcessor {
        override val events = emptyFlow<TrackingEvent>()
        override fun track(event: TrackingEvent) = Unit
        override fun updateSuspended(value: Boolean) = Unit
    })

    /**
     * Only the id and name vary between offers. Each call builds a new instance, so the final
     * model check compares by equals, not by identity.
     */
    private fun offer(id: String, name: String) = TopicShelfOffer(
        offer = BrochureItem.Offer(
            offerContext = OfferContext(OfferId(id), BrochureId("77"), 3),
            image = AdImage.Static("https://img.example/$id.jpg", 300, 300),
            name = name,
            retailerName = "FreshMart",
            discountedPriceRange = Price("EUR", "1,99 €", amount = 1.99, isRecommendedRetailPrice = false),
            regularPriceRange = null,
            unitPrice = null,
            publisherId = PublisherId("101"),
            isDynamic = false,
            externalTracking = ExternalTracking(emptyList(), emptyList()),
        ),
        placement = AdPlacement.shelfSector,
        format = AdFormat.OfferCard,
    )

    @Test
    fun cardShowsOfferScalesToWidthAndAddsTheBoundOffer() {
        // No image is fetched in this test: the loader accepts every request and does nothing.
        ImageLoader.setImageLoaderForTests(Proxy.newProxyInstance(
            ImageLoader::class.java.classLoader, arrayOf(ImageLoader::class.java),
        ) { _, _, _ -> null } as ImageLoader)
        val priceFormatter = PriceFormatterImpl(context)
        val added = mutableListOf<String>()
        // The add listener records each reported offer's name in added. The itemWidth of 70 is in
        // the same pixel units as getDimensionPixelSize, which the height check below relies on.
        val delegate = OfferCardAdapterDelegate<TopicShelfOffer, Identifiable>(
            onItemWithPositionClickListener = { _, _ -> },
            onAddToShoppingListListener = { added += it.name },
            getFeatureName = { ScreenName.TopicShelf },
            impressionTracker = tracker,
            priceFormatter = priceFormatter,
            itemWidth = 70,
        )
        val holder = delegate.createViewHolder(FrameLayout(context))
        val binding = OfferCardBinding.bind(holder.itemView)

        delegate.bindViewHolder(holder, offer("1", "Apples"), emptyList())
        assertEquals("Apples", binding.nameView.text.toString())
        // The expected text comes from formatting the amount 1.99 with EUR through the same
        // formatter, not from the Price's own display string "1,99 €".
        assertEquals(priceFormatter.formatPrice(1.99, "EUR").toString(), binding.offerCardPrice.text.toString())
        val designWidth = context.resources.getDimensionPixelSize(app.di8.Dimens.offerCardWidth)
        val designHeight = context.resources.getDimensionPixelSize(app.di8.Dimens.offerCardHeight)
        // Integer arithmetic multiplies before it divides. For example, with a design size of 150
        // × 220 px and a width of 70, the height is 220 × 70 / 150 = 15400 / 150 = 102 after
        // truncation.
        assertEquals(designHeight * 70 / designWidth, binding.card.layoutParams.height)

        delegate.bindViewHolder(holder, offer("2", "Pears"), emptyList())
        // The click comes after the rebind, so the listener must read the offer bound now. A
        // handler that kept the first bind's offer would add "Apples" instead of "Pears".
        binding.offerCardFavoritePlus.performClick()
        assertEquals(listOf("Pears"), added)
        assertEquals(offer("2", "Pears"), delegate.getModelForViewHolder(holder))
    }
}
