package com.taltatia.zenrorix.themedlanding

import androidx.recyclerview.widget.RecyclerView
import com.taltatia.zenrorix.host.AppHost
import com.taltatia.zenrorix.host.findView
import com.taltatia.zenrorix.host.layOut
import com.taltatia.zenrorix.host.textViewTexts
import com.taltatia.zenrorix.host.waitUntil
import de.zenrorix.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Job 9.2: a themed landing page, opened as the app opens it (ThemedLandingActivity.launch with the
 * campaign's id), shows the campaign from the backend (its title) and the brochures near the user that
 * match the campaign's tags; a tap on one opens it.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ThemedLandingJobTest {

    @Test
    fun themedLandingShowsTheCampaignsBrochures() {
        val home = AppHost.startHome()
        val intent = ThemedLandingActivity.launch(home, "barbecue", null, ThemedLandingActivity.ENTRY_POINT_NOTIFICATION)
        val landing = AppHost.follow(intent, maxSteps = 1).single().get() as ThemedLandingActivity
        val grid = landing.findViewById<RecyclerView>(R.id.brochureGrid)
        waitUntil({ "the campaign's brochures\n" + AppHost.describe(landing) }) {
            layOut(landing.window.decorView)
            "Barbecue season" in textViewTexts(grid)
        }
        assertEquals("Fire up the grill", landing.supportActionBar?.title)
        assertFalse(textViewTexts(grid).toString(), "Tech week" in textViewTexts(grid))

        findView(grid) { it.parent === grid && "Barbecue season" in textViewTexts(it) }!!.performClick()
        assertEquals(5002L, AppHost.nextStarted(landing).getLongExtra("id", 0))
    }
}
