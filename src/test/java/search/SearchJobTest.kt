package search

import android.app.Activity
import android.view.KeyEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.taltatia.feature.search.view.UnifiedSearchActivity
import com.taltatia.zenrorix.host.AppHost
import com.taltatia.zenrorix.host.click
import com.taltatia.zenrorix.host.semanticsNodeTagged
import com.taltatia.zenrorix.host.semanticsNodes
import com.taltatia.zenrorix.host.testTag
import com.taltatia.zenrorix.host.textViewTexts
import com.taltatia.zenrorix.host.waitUntil
import com.taltatia.zenrorix.quamebex.BrochureActivity
import com.taltatia.zenrorix.searchsuggestions.SearchSuggestionsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper

/**
 * Job: search from home. The header's search field opens the suggestions screen, typed text shows
 * the backend's suggestions, submitting opens the results for the query (the backend's brochures),
 * and a tap on a brochure of the results opens it. A query the backend finds nothing for shows the
 * no-results content instead of a grid.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SearchJobTest {

    @Test
    fun headerSearchSuggestsThenShowsResultsAndOpensABrochure() {
        val results = searchFromHome("coffee", suggested = "Coffee")
        val root = results.window.decorView
        waitUntil({ "brochure results in " + semanticsNodes(root).map { testTag(it) to it.config.getOrNull(SemanticsProperties.Text) } }) {
            semanticsNodes(root).any { testTag(it) == "BrochureCard" }
        }
        val shown = semanticsNodes(root).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        assertTrue(shown.toString(), shown.contains("Weekly deals"))

        // Open a brochure of the results.
        click(semanticsNodes(root).first { testTag(it) == "BrochureCard" })
        val opened = AppHost.nextStarted(results)
        assertEquals(BrochureActivity::class.java.name, opened.component?.className)
        assertTrue(opened.getStringExtra("navController_deeplink").orEmpty().startsWith("brochure/5001/"))
    }

    @Test
    fun aQueryTheBackendDoesNotKnowShowsTheNoResultsContent() {
        val results = searchFromHome("zzzz", suggested = null)
        val root = results.window.decorView
        waitUntil({ "no-results content in " + semanticsNodes(root).map { testTag(it) to it.config.getOrNull(SemanticsProperties.Text) } }) {
            semanticsNodes(root).any { testTag(it) == "EmptyResultWithNoSuggestions" }
        }
        assertTrue(semanticsNodes(root).none { testTag(it) == "BrochureCard" })
    }

    @Test
    fun aQueryWithAPercentSignOpensItsResults() {
        val results = searchFromHome("50%", suggested = null)
        val root = results.window.decorView
        waitUntil({ "the query in " + semanticsNodes(root).map { it.config.getOrNull(SemanticsProperties.EditableText) } }) {
            semanticsNodes(root).any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "50%" }
        }
    }

    @Test
    fun theQueryTypedBeforeTheSuggestionsScreenIsRecreatedIsSearched() {
        val home = AppHost.startHome()
        click(semanticsNodeTagged(home.window.decorView, "search_field_test_tag"))
        val suggestions = Robolectric.buildActivity(SearchSuggestionsActivity::class.java, AppHost.nextStarted(home)).setup()
        semanticsNodeTagged(suggestions.get().window.decorView, "search_field_test_tag").config[SemanticsActions.SetText].action!!
            .invoke(AnnotatedString("coffee"))

        // A configuration change recreates the screen; the field keeps "coffee", and submitting searches it.
        suggestions.recreate()
        semanticsNodeTagged(suggestions.get().window.decorView, "search_field_test_tag").config[SemanticsActions.OnImeAction].action!!.invoke()
        val toResults = AppHost.nextStarted(suggestions.get())
        val results = Robolectric.buildActivity(UnifiedSearchActivity::class.java, toResults).setup().get()
        waitUntil({ "the query in " + semanticsNodes(results.window.decorView).map { it.config.getOrNull(SemanticsProperties.EditableText) } }) {
            semanticsNodes(results.window.decorView).any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "coffee" }
        }
    }

    @Test
    fun oneHardwareEnterInTheSuggestionsFieldOpensTheResultsOnce() {
        val home = AppHost.startHome()
        click(semanticsNodeTagged(home.window.decorView, "search_field_test_tag"))
        val suggestions = Robolectric.buildActivity(SearchSuggestionsActivity::class.java, AppHost.nextStarted(home)).setup().get()
        semanticsNodeTagged(suggestions.window.decorView, "search_field_test_tag").config[SemanticsActions.SetText].action!!
            .invoke(AnnotatedString("coffee"))
        semanticsNodeTagged(suggestions.window.decorView, "search_field_test_tag").config[SemanticsActions.RequestFocus].action!!.invoke()
        ShadowLooper.idleMainLooper()

        // One press of a hardware keyboard's Enter key: its key-down and key-up events.
        suggestions.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        suggestions.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        assertEquals(UnifiedSearchActivity::class.java.name, AppHost.nextStarted(suggestions).component?.className)
        assertNull(AppHost.settle(suggestions, 1000))
    }

    /**
     * From home (onboarding done): taps the header's search field, types [query] into the
     * suggestions screen (waiting for the backend's suggestion [suggested], if any), submits it
     * and returns the results screen.
     */
    private fun searchFromHome(query: String, suggested: String?): Activity {
        val home = AppHost.startHome()

        // Tap on the header's search field.
        click(semanticsNodeTagged(home.window.decorView, "search_field_test_tag"))
        val toSuggestions = AppHost.nextStarted(home)
        assertEquals(SearchSuggestionsActivity::class.java.name, toSuggestions.component?.className)
        val suggestions = Robolectric.buildActivity(SearchSuggestionsActivity::class.java, toSuggestions).setup().get()

        // Typed text: the backend's suggestion appears in the list.
        val field = semanticsNodeTagged(suggestions.window.decorView, "search_field_test_tag")
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(query))
        if (suggested != null) {
            waitUntil({ "suggestion $suggested in " + textViewTexts(suggestions.window.decorView) }) {
                textViewTexts(suggestions.window.decorView).contains(suggested)
            }
        }

        // Submit: the results screen for the query.
        semanticsNodeTagged(suggestions.window.decorView, "search_field_test_tag").config[SemanticsActions.OnImeAction].action!!.invoke()
        val toResults = AppHost.nextStarted(suggestions)
        assertEquals(UnifiedSearchActivity::class.java.name, toResults.component?.className)
        return Robolectric.buildActivity(UnifiedSearchActivity::class.java, toResults).setup().get()
    }
}
