package com.taltatia.zenrorix.search

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.taltatia.zenrorix.host.waitUntil
import com.taltatia.zenrorix.search.SearchSteps.home
import com.taltatia.zenrorix.search.SearchSteps.openSuggestions
import com.taltatia.zenrorix.search.SearchSteps.results
import com.taltatia.zenrorix.search.SearchSteps.search
import com.taltatia.zenrorix.search.SearchSteps.shownAfter
import databinding.SuggestionItemBinding
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Job: search history. A submitted query is listed when the search field is empty; a tap on it
 * searches again, and its delete button takes it off the list.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h2400dp")
class SearchHistoryJobTest {

    @Test
    fun aPastQueryShowsForAnEmptyFieldSearchesAgainAndCanBeDeleted() {
        val home = home()
        search(home, "coffee").let { shownAfter(it, null); it.finish() }

        // The field is empty: the past query is listed; one tap shows its results again.
        var suggestions = openSuggestions(home)
        historyRow(suggestions, "coffee").performClick()
        results(suggestions).let { assertTrue("OfferItem:Ground coffee 500 g" in shownAfter(it, null)); it.finish() }

        // Its delete button takes it off the list.
        suggestions = openSuggestions(home)
        SuggestionItemBinding.bind(historyRow(suggestions, "coffee").parent as View).deleteHistoryItemButton.performClick()
        waitUntil("coffee gone from the history") { rows(suggestions.window.decorView).none { it.text == "coffee" } }
    }

    private fun historyRow(suggestions: Activity, query: String): TextView {
        var row: TextView? = null
        waitUntil({ "history row $query in " + rows(suggestions.window.decorView).map { "${it.text} ${it.tag}" } }) {
            row = rows(suggestions.window.decorView)
                .firstOrNull { it.text == query && it.tag.toString().startsWith("suggestionHistory") }
            row != null
        }
        return row!!
    }

    private fun rows(view: View): List<TextView> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { rows(view.getChildAt(it)) }
        else -> emptyList()
    }
}
