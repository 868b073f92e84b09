package com.taltatia.zenrorix.search

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import com.taltatia.feature.search.view.UnifiedSearchActivity
import com.taltatia.zenrorix.host.AppHost
import com.taltatia.zenrorix.host.click
import com.taltatia.zenrorix.host.ownTexts
import com.taltatia.zenrorix.host.semanticsNodeTagged
import com.taltatia.zenrorix.host.semanticsNodes
import com.taltatia.zenrorix.host.semanticsTexts
import com.taltatia.zenrorix.host.testTag
import com.taltatia.zenrorix.host.waitUntil
import com.taltatia.zenrorix.navigation.homev2.HomeActivity
import com.taltatia.zenrorix.searchsuggestions.SearchSuggestionsActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The user's steps through search, from the app's start: home, its search field, suggestions, results. */
object SearchSteps {

    /** Starts the app from its launcher intent against the backend stand-in, onboarding done; returns home. */
    fun home(): HomeActivity {
        opened.clear()
        AppHost.startBackend()
        AppHost.skipOnboarding()
        return AppHost.follow(AppHost.launcherIntent()).also { opened += it }.last().get() as HomeActivity
    }

    /** The screens these steps opened: the app's navigator may start the next one from any of them. */
    private val opened = mutableListOf<ActivityController<out Activity>>()

    /** Ends the screens that finished (the system destroys them), as their lifecycle goes on a device. */
    private fun closeFinished() {
        opened.filter { it.get().isFinishing && !it.get().isDestroyed }.forEach {
            val state = (it.get() as ComponentActivity).lifecycle.currentState
            if (state.isAtLeast(Lifecycle.State.RESUMED)) it.pause()
            if (state.isAtLeast(Lifecycle.State.STARTED)) it.stop()
            it.destroy()
        }
        ShadowLooper.idleMainLooper()
    }

    /** Taps the search field of [from] (home's header); returns the suggestions screen it opens. */
    fun openSuggestions(from: Activity): SearchSuggestionsActivity {
        closeFinished()
        click(semanticsNodeTagged(from.window.decorView, "search_field_test_tag"))
        val intent = next(from)
        assertEquals(SearchSuggestionsActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(SearchSuggestionsActivity::class.java, intent).setup().also { opened += it }.get()
    }

    fun type(suggestions: Activity, text: String) {
        semanticsNodeTagged(suggestions.window.decorView, "search_field_test_tag").config[SemanticsActions.SetText].action!!
            .invoke(AnnotatedString(text))
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    }

    /** Submits the typed query; returns the results screen. */
    fun submit(suggestions: Activity): UnifiedSearchActivity {
        semanticsNodeTagged(suggestions.window.decorView, "search_field_test_tag").config[SemanticsActions.OnImeAction].action!!.invoke()
        return results(suggestions)
    }

    /** The results screen that [from] started. */
    fun results(from: Activity): UnifiedSearchActivity {
        val intent = next(from)
        assertEquals(UnifiedSearchActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(UnifiedSearchActivity::class.java, intent).setup().also { opened += it }.get()
    }

    /** Types [query] into the suggestions screen, waits for the backend's suggestion of it and submits it. */
    fun search(home: Activity, query: String): UnifiedSearchActivity {
        val suggestions = openSuggestions(home)
        type(suggestions, query)
        waitUntil({ "suggestion $query in " + AppHost.describe(suggestions) }) {
            AppHost.describe(suggestions).contains("\"$query\"", ignoreCase = true)
        }
        return submit(suggestions)
    }

    /** The results shown, in order: the first text of each brochure card and offer item. */
    fun shown(results: Activity): List<String> = semanticsNodes(results.window.decorView)
        .filter { testTag(it) == "BrochureCard" || testTag(it) == "OfferItem" }
        .map { testTag(it) + ":" + semanticsTexts(it).firstOrNull() }

    /** Waits until the results screen shows something other than [before] and not nothing; returns it. */
    fun shownAfter(results: Activity, before: List<String>?): List<String> {
        var now = emptyList<String>()
        waitUntil({ "new results than $before; now $now; screen " + allNodes().flatMap(::ownTexts) }) {
            now = shown(results)
            now.isNotEmpty() && now != before
        }
        return now
    }

    /** Clicks the nearest clickable node that holds [text] (a text or a content description) in the topmost window that has one. */
    fun clickText(text: String) = clickIn(text) { true }

    /** Waits for a bottom sheet (a dialog window) that holds [text] and clicks it there. */
    fun clickInSheet(text: String) = clickIn(text) { window -> semanticsNodes(window).any { SemanticsProperties.IsDialog in it.config } }

    private fun clickIn(text: String, window: (View) -> Boolean) {
        var found: SemanticsNode? = null
        waitUntil({ "'$text' in " + allNodes().flatMap(::ownTexts) }) {
            found = windows().reversed().filter(window).firstNotNullOfOrNull { root ->
                val holding = semanticsNodes(root).filter { text in ownTexts(it) || it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true }
                // A node clickable itself (an icon button) comes before one inside a clickable.
                holding.firstOrNull { SemanticsActions.OnClick in it.config } ?: holding.firstOrNull()
            }
            found != null
        }
        var n: SemanticsNode? = found
        while (n != null && SemanticsActions.OnClick !in n.config) n = n.parent
        click(n ?: throw AssertionError("nothing clickable holds '$text'"))
        // A sheet that opens or closes animates for a few frames.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    fun next(activity: Activity): Intent {
        var intent: Intent? = null
        waitUntil({ "screen started from\n" + AppHost.describe(activity) }) {
            intent = (listOf(activity) + opened.map { it.get() }).firstNotNullOfOrNull { shadowOf(it).nextStartedActivity }
                ?: shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
            intent != null
        }
        return intent!!
    }

    /** The semantics nodes of every window (bottom sheets are windows of their own). */
    fun allNodes(): List<SemanticsNode> = windows().flatMap { semanticsNodes(it) }

    /** The root views of the windows shown, the topmost last. */
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>
        return views.filterIsInstance<View>()
    }
}
