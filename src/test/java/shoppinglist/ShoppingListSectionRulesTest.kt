package shoppinglist

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.brochure9.AdImage
import app.brochure9.BrochureId
import app.brochure9.PublisherId
import app.list.items.ListItemModel
import app.shoppinglist.domain.BrochureOffer
import app.shoppinglist.domain.ListItem
import app.validity.ValidityFormatter
import java.time.LocalDateTime
import java.time.ZonedDateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The sections of the shopping list tab: one per publisher in name order (case ignored), the
 * custom items last, each closed by its footer, and the filter row only with two groups or more.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShoppingListSectionRulesTest {

    private val context get() = ApplicationProvider.getApplicationContext<Application>()

    private val validity = object : ValidityFormatter {
        override fun formatValidityMillis(validFromMillis: Long, validUntilMillis: Long) = ""
        override fun formatValidityDates(validFrom: LocalDateTime, validUntil: LocalDateTime) = ""
        override fun formatValidUntil(validUntil: ZonedDateTime) = "until ${validUntil.toLocalDate()}"
    }

    private fun bookmark(title: String, publisher: String, days: Long) = ListItem.Bookmark(
        title = title,
        image = AdImage.Static("https://img.test/$title.png", 10, 10),
        clipping = BrochureOffer.BrochureSourcedOffer(
            PublisherId(publisher.lowercase()), publisher, BrochureId("b-$publisher"), 1,
            ZonedDateTime.now().plusDays(days), false, false, 0.5f, 0.5f
        )
    )

    @Test
    fun publishersAreSortedCaseInsensitivelyWithCustomItemsLast() {
        val items = listOf(
            ListItem.Text(title = "milk"),
            bookmark("apples", "zeta", 5),
            bookmark("bread", "Alpha", 3),
            bookmark("butter", "Alpha", 1),
        )

        val models = ShoppingListSectionMapper(context, validity).convert(items)

        val filters = models.first() as ListItemModel.FiltersItemModel
        assertEquals(listOf("Alpha", "zeta"), filters.filters.drop(1).dropLast(1).map { it.title })
        assertEquals(0, filters.filters.last().filterId)
        assertEquals(
            listOf("Alpha", "footer-Alpha", "zeta", "footer-zeta", "custom", "footer-custom"),
            models.filter { it is ListItemModel.ListHeaderItemModel || it is ListItemModel.ListFooterItemModel }
                .map { it.id }
        )
        // Within a section the item that expires first leads.
        val alpha = models.dropWhile { it.id != "Alpha" }.drop(1).takeWhile { it.id != "footer-Alpha" }
        assertEquals(listOf("butter", "bread"), alpha.map { (it as ListItemModel.BookmarkItemModel).title })
    }

    @Test
    fun publishersDifferingOnlyInCaseKeepTheirItems() {
        val items = listOf(
            bookmark("bread", "FreshMart", 3),
            bookmark("butter", "Freshmart", 1),
        )

        val models = ShoppingListSectionMapper(context, validity).convert(items)

        assertEquals(
            listOf("bread", "butter"),
            models.filterIsInstance<ListItemModel.BookmarkItemModel>().map { it.title }.sorted()
        )
    }

    @Test
    fun oneGroupGetsNoFilterRow() {
        val models = ShoppingListSectionMapper(context, validity)
            .convert(listOf(bookmark("bread", "Alpha", 3), bookmark("butter", "Alpha", 1)))

        assertEquals(false, models.any { it is ListItemModel.FiltersItemModel })
    }
}
