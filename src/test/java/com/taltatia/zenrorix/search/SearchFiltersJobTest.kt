package com.taltatia.zenrorix.search

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.taltatia.zenrorix.host.ownTexts
import com.taltatia.zenrorix.host.waitUntil
import com.taltatia.zenrorix.search.SearchSteps.allNodes
import com.taltatia.zenrorix.search.SearchSteps.clickInSheet
import com.taltatia.zenrorix.search.SearchSteps.clickText
import com.taltatia.zenrorix.search.SearchSteps.home
import com.taltatia.zenrorix.search.SearchSteps.search
import com.taltatia.zenrorix.search.SearchSteps.shownAfter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper

/**
 * Job: filters and sorting. Each of the content, retailer, price and sort chips opens its sheet;
 * what is chosen there narrows or orders the results, and the chip's remove icon restores them.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h2400dp")
class SearchFiltersJobTest {

    @Test
    fun eachFilterNarrowsOrOrdersTheResultsAndClearingRestoresThem() {
        val results = search(home(), "coffee")
        val all = shownAfter(results, null)
        val offers = all.filter { it.startsWith("OfferItem:") }

        fun clearedAfter(narrowed: List<String>) {
            clickText("Remove chip")
            assertEquals(all, shownAfter(results, narrowed))
        }

        // Content: only products.
        clickText("All")
        clickInSheet("Only products")
        clickInSheet("Apply")
        val products = shownAfter(results, all)
        assertEquals(offers, products)
        clearedAfter(products)

        // Retailer: FreshMart's contents only.
        clickText("Retailers")
        clickInSheet("FreshMart")
        clickInSheet("Filter stores")
        val freshMart = shownAfter(results, all)
        assertEquals(listOf("BrochureCard:Weekly deals", "OfferItem:Ground coffee 500 g"), freshMart)
        clearedAfter(freshMart)

        // Price: offers up to 5 EUR.
        clickText("Price")
        waitUntil("the price slider") { allNodes().count { SemanticsActions.SetProgress in it.config } == 2 }
        allNodes().filter { SemanticsActions.SetProgress in it.config }[1].config[SemanticsActions.SetProgress].action!!.invoke(5f)
        ShadowLooper.idleMainLooper()
        clickInSheet("Apply")
        val cheap = shownAfter(results, all)
        assertEquals(listOf("OfferItem:Ground coffee 500 g"), cheap)
        clearedAfter(cheap)

        // Sort: price, high to low.
        clickText("Nearby: closest stores first")
        clickInSheet("Price: high to low")
        clickInSheet("Apply")
        val sorted = shownAfter(results, all)
        assertEquals(offers.reversed(), sorted.filter { it.startsWith("OfferItem:") })
        clearedAfter(sorted)
    }

    @Test
    fun aStoreSearchThatFindsNoRetailerLeavesTheFilterButtonShown() {
        shownAfter(search(home(), "coffee"), null)

        // The retailer sheet's store search matches no retailer: the sheet says so, and its button keeps its room.
        clickText("Retailers")
        waitUntil("the retailer sheet") { allNodes().any { "Filter stores" in ownTexts(it) } }
        allNodes().last { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!
            .invoke(AnnotatedString("no such store"))
        ShadowLooper.idleMainLooper()
        waitUntil("the sheet's no-results note") {
            allNodes().any { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("No results found") == true }
        }
        val button = allNodes().last { "Filter stores" in ownTexts(it) }
        assertTrue("Filter stores is ${button.size}", button.size.height > 0)
    }

    @Test
    fun chipsLeftAsTheyAreShowNoRemoveIcon() {
        shownAfter(search(home(), "coffee"), null)

        // No filter is chosen and the sort is the default nearby one: no chip offers to be removed.
        waitUntil("the sort chip") { allNodes().any { "Nearby: closest stores first" in ownTexts(it) } }
        assertEquals(0, allNodes().count { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Remove chip") == true })
    }
}
