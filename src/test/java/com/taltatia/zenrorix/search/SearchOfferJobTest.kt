package com.taltatia.zenrorix.search

import com.taltatia.zenrorix.search.SearchSteps.home
import com.taltatia.zenrorix.search.SearchSteps.search
import com.taltatia.zenrorix.search.SearchSteps.shownAfter
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Job: search. Typed text shows the backend's suggestions (SearchSteps.search waits for them); the
 * submitted query shows the brochures and the offers that match it (an unknown query's empty
 * state: search.SearchJobTest).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h2400dp")
class SearchOfferJobTest {

    @Test
    fun aSubmittedQueryShowsItsBrochuresAndOffers() {
        val shown = shownAfter(search(home(), "coffee"), null)
        assertTrue(shown.toString(), shown.any { it.startsWith("BrochureCard:") })
        assertTrue(shown.toString(), "OfferItem:Ground coffee 500 g" in shown)
    }
}
