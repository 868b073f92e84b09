package search

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import com.taltatia.feature.search.view.UnifiedSearchActivity
import com.taltatia.settings.AppSettings
import com.taltatia.zenrorix.MainApplication
import com.taltatia.zenrorix.host.AppHost
import com.taltatia.zenrorix.navigation.homev2.HomeActivity
import com.taltatia.zenrorix.quamebex.BrochureActivity
import com.taltatia.zenrorix.searchsuggestions.SearchSuggestionsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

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
        waitFor({ "brochure results in " + nodes(root).map { tag(it) to it.config.getOrNull(SemanticsProperties.Text) } }) {
            nodes(root).any { tag(it) == "BrochureCard" }
        }
        val shown = nodes(root).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        assertTrue(shown.toString(), shown.contains("Weekly deals"))

        // Open a brochure of the results.
        perform(nodes(root).first { tag(it) == "BrochureCard" }, SemanticsActions.OnClick)
        val opened = next(results)
        assertEquals(BrochureActivity::class.java.name, opened.component?.className)
        assertTrue(opened.getStringExtra("navController_deeplink").orEmpty().startsWith("brochure/5001/"))
    }

    @Test
    fun aQueryTheBackendDoesNotKnowShowsTheNoResultsContent() {
        val results = searchFromHome("zzzz", suggested = null)
        val root = results.window.decorView
        waitFor({ "no-results content in " + nodes(root).map { tag(it) to it.config.getOrNull(SemanticsProperties.Text) } }) {
            nodes(root).any { tag(it) == "EmptyResultWithNoSuggestions" }
        }
        assertTrue(nodes(root).none { tag(it) == "BrochureCard" })
    }

    /**
     * From home (onboarding done): taps the header's search field, types [query] into the
     * suggestions screen (waiting for the backend's suggestion [suggested], if any), submits it
     * and returns the results screen.
     */
    private fun searchFromHome(query: String, suggested: String?): Activity {
        AppHost.startBackend()
        ApplicationProvider.getApplicationContext<MainApplication>()
        GlobalContext.get().get<AppSettings>().preferences.apply {
            shouldShowTour = false
            shouldShowWelcomeShelfTourTutorial = false
        }
        val home = AppHost.follow(AppHost.launcherIntent()).last().get() as HomeActivity

        // Tap on the header's search field.
        perform(node(home, "search_field_test_tag"), SemanticsActions.OnClick)
        val toSuggestions = next(home)
        assertEquals(SearchSuggestionsActivity::class.java.name, toSuggestions.component?.className)
        val suggestions = Robolectric.buildActivity(SearchSuggestionsActivity::class.java, toSuggestions).setup().get()

        // Typed text: the backend's suggestion appears in the list.
        val field = node(suggestions, "search_field_test_tag")
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(query))
        if (suggested != null) {
            waitFor({ "suggestion $suggested in " + texts(suggestions.window.decorView) }) {
                texts(suggestions.window.decorView).contains(suggested)
            }
        }

        // Submit: the results screen for the query.
        perform(node(suggestions, "search_field_test_tag"), SemanticsActions.OnImeAction)
        val toResults = next(suggestions)
        assertEquals(UnifiedSearchActivity::class.java.name, toResults.component?.className)
        return Robolectric.buildActivity(UnifiedSearchActivity::class.java, toResults).setup().get()
    }

    private fun waitFor(what: () -> String, condition: () -> Boolean) {
        // Up to 20 s: the results are reduced on Dispatchers.Default, which a loaded machine may hold up.
        repeat(200) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("no " + what())
    }

    private fun next(activity: Activity): Intent =
        AppHost.settle(activity) ?: throw AssertionError("nothing started from\n" + AppHost.describe(activity))

    @OptIn(ExperimentalComposeUiApi::class)
    private fun nodes(root: View): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            out += node
            node.children.forEach(::walk)
        }
        fun walk(view: View) {
            if (view is ViewRootForTest) {
                // Robolectric draws no frames: lay out what Compose changed, as a frame would.
                view.measureAndLayoutForTest()
                walk(view.semanticsOwner.unmergedRootSemanticsNode)
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return out
    }

    private fun tag(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.TestTag)

    private fun node(activity: Activity, tag: String): SemanticsNode {
        ShadowLooper.idleMainLooper()
        return nodes(activity.window.decorView).firstOrNull { tag(it) == tag }
            ?: throw AssertionError("no $tag in\n" + AppHost.describe(activity))
    }

    private fun perform(node: SemanticsNode, action: SemanticsPropertyKey<AccessibilityAction<() -> Boolean>>) {
        node.config[action].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    private fun texts(root: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(view: View) {
            if (view.visibility != View.VISIBLE) return
            (view as? TextView)?.text?.let { out += it.toString() }
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return out
    }
}
