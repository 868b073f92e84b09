package com.taltatia.zenrorix.abtest

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import com.taltatia.feature_ab_test.debug.feature_flag.ExperimentDebugActivity
import com.taltatia.zenrorix.host.AppHost
import com.taltatia.zenrorix.host.ownTexts
import com.taltatia.zenrorix.host.testTag
import com.taltatia.zenrorix.host.waitUntil
import com.taltatia.zenrorix.search.SearchSteps.allNodes
import com.taltatia.zenrorix.search.SearchSteps.clickInSheet
import com.taltatia.zenrorix.search.SearchSteps.clickText
import com.taltatia.zenrorix.search.SearchSteps.home
import com.taltatia.zenrorix.storefinder.StoreFinderActivity
import de.zenrorix.android.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Job: A/B tests and feature flags. At start the app takes the variant the SDK assigns: its flag
 * shows the store finder's opening-hours disclaimer, its variable is the value the app reads. The
 * experiment debug screen lists the experiments with their values; a value set there is what the
 * app reads from the next start on.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ExperimentsJobTest {

    /** The SDK stand-in keeps its experiments for the JVM: later tests start without this one's. */
    @After
    fun forgetTheExperiments() = AppHost.forgetExperiments()

    @Test
    fun theAssignedVariantDrivesTheScreensAndTheDebugScreensValueWinsAfterARestart() {
        AppHost.presetExperiments(
            """{"tests":[{"id":7,"name":"StoreFinderAndViewer","type":"dynamic","phase":1,"cycle":1,
                   "variants":[{"id":71,"name":"B","variables":{"infinite_brochure_scroll":3},
                   "flags":["android_feature_opening_hours_disclaimer"]}]}]}""",
        )
        val home = home()
        val finder = AppHost.follow(Intent(home, StoreFinderActivity::class.java), maxSteps = 1, settleMillis = 1000).single().get()
        assertTrue(finder.findViewById<View>(R.id.disclaimerText).isShown)
        finder.finish()

        // The debug screen lists the variant's value; a new value is set in the row's dialog.
        var debug = openDebugScreen("3")
        clickText("InfiniteBrochureScroll")
        waitUntil("the value dialog") { allNodes().any { "OK" in ownTexts(it) } }
        // The dialog is the topmost window: its field is the last one.
        allNodes().last { testTag(it) == "search_field_test_tag" }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("2"))
        clickInSheet("OK")
        debug.finish()

        // After a restart the app reads the value set there.
        AppHost.follow(AppHost.launcherIntent())
        debug = openDebugScreen("2")
        debug.finish()
    }

    /** Opens the experiment debug screen and waits for its InfiniteBrochureScroll row to show [value]. */
    private fun openDebugScreen(value: String): Activity {
        val debug = Robolectric.buildActivity(ExperimentDebugActivity::class.java).setup().get()
        waitUntil({ "InfiniteBrochureScroll $value in " + allNodes().flatMap(::ownTexts) }) {
            val texts = allNodes().flatMap(::ownTexts)
            texts.getOrNull(texts.indexOf("InfiniteBrochureScroll") + 1) == value
        }
        return debug
    }
}
