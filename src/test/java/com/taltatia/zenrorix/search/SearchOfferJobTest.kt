package com.taltatia.zenrorix.search

import com.taltatia.zenrorix.host.AppHost
import com.taltatia.zenrorix.search.SearchSteps.home
import com.taltatia.zenrorix.search.SearchSteps.openSuggestions
import com.taltatia.zenrorix.search.SearchSteps.shownAfter
import com.taltatia.zenrorix.search.SearchSteps.submit
import com.taltatia.zenrorix.search.SearchSteps.type
import com.taltatia.zenrorix.search.SearchSteps.waitFor
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Job: search. Typed text shows the backend's suggestions; the submitted query shows the
 * brochures and the offers that match it (an unknown query's empty state: search.SearchJobTest).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h2400dp")
class SearchOfferJobTest {

    @Test
    fun aSubmittedQueryShowsItsBrochuresAndOffers() {
        val suggestions = openSuggestions(home())
        type(suggestions, "coffee")
        waitFor({ "suggestion Coffee in " + AppHost.describe(suggestions) }) { "\"Coffee\"" in AppHost.describe(suggestions) }

        val shown = shownAfter(submit(suggestions), null)
        println("SHOWN $shown")
        assertTrue(shown.toString(), shown.any { it.startsWith("BrochureCard:") })
        assertTrue(shown.toString(), "OfferItem:Ground coffee 500 g" in shown)
    }
}
