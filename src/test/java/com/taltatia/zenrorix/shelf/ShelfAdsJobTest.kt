package com.taltatia.zenrorix.shelf

import app.shelf3.ShelfItemBase
import androidx.recyclerview.widget.LinearLayoutManager
import com.taltatia.zenrorix.host.AppHost
import com.taltatia.zenrorix.host.findView
import com.taltatia.zenrorix.host.carouselAt
import com.taltatia.zenrorix.host.shelfAdapter
import com.taltatia.zenrorix.host.shelfList
import com.taltatia.zenrorix.host.tapFirstCarouselTile
import com.taltatia.zenrorix.host.waitUntil
import com.taltatia.zenrorix.quamebex.BrochureActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Ads on the shelf: the running shelf's ad slot is the DorneTec superbanner carousel, which the
 * backend's shelf names while its feature flag is on (AppNexus banners belong to the older shelfv2,
 * which no screen shows). The stand-in's data set holds two banners: the carousel shows them one
 * page each, scrolls from the first to the second, and a tap on each opens what it links to.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ShelfAdsJobTest {

    /** The SDK stand-in keeps its experiments for the JVM: later tests start without this one's. */
    @After
    fun forgetTheFlag() = AppHost.forgetExperiments()

    @Test
    fun superbannersOnTheShelfScrollAndOpenWhatTheyLinkTo() {
        AppHost.presetExperiments(
            """{"tests":[{"id":8,"name":"Superbanners","type":"dynamic","phase":1,"cycle":1,
                "variants":[{"id":81,"name":"B","variables":{},"flags":["android_feature_dornetec_carousel"]}]}]}""",
        )
        val home = AppHost.startHome()
        val list = shelfList(home)
        val adapter = shelfAdapter(list)
        waitUntil({ "a superbanner carousel in " + adapter.currentList.map { it::class.simpleName } }, stepMillis = 0) {
            adapter.currentList.any { it is ShelfItemBase.SuperbannersItemModel }
        }
        val banners = adapter.currentList.filterIsInstance<ShelfItemBase.SuperbannersItemModel>().single()
        assertEquals(listOf("barbecue-banner", "garden-banner"), banners.items.map { it.id })

        val position = adapter.currentList.indexOf(banners)
        tapFirstCarouselTile(list, position)
        assertTrue(AppHost.nextStarted(home).getStringExtra("navController_deeplink").orEmpty().startsWith("brochure/5002"))

        // The next banner is one carousel width on, as a swipe brings it.
        val carousel = carouselAt(list, position)
        val first = carousel.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(carousel.width, first.width)
        carousel.scrollBy(carousel.width, 0)
        assertEquals(1, (carousel.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition())
        findView(carousel.findViewHolderForAdapterPosition(1)!!.itemView) { it.hasOnClickListeners() }!!.performClick()

        val opened = AppHost.nextStarted(home)
        assertEquals(BrochureActivity::class.java.name, opened.component?.className)
        assertTrue(opened.getStringExtra("navController_deeplink").orEmpty().startsWith("brochure/5005"))
    }
}
