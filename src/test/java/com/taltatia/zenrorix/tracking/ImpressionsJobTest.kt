package com.taltatia.zenrorix.tracking

import android.net.Uri
import androidx.recyclerview.widget.LinearLayoutManager
import app.shelf3.ShelfItemBase
import brochure.list.BrochureAdapter
import com.taltatia.zenrorix.host.AppHost
import com.taltatia.zenrorix.host.shelfAdapter
import com.taltatia.zenrorix.host.shelfList
import com.taltatia.zenrorix.host.waitUntil
import com.taltatia.zenrorix.navigation.homev2.HomeActivity
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Job 4.2: a brochure card that stays on the home shelf is counted as an impression, which reaches the
 * Kraken collector with the screen it was seen on.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ImpressionsJobTest {

    @Test
    fun aBrochureCardShownOnTheShelfReachesTheCollectorAsAnImpression() {
        val collector = backend.BackendServer.running(Uri.parse(AppHost.startBackend()).port)
        AppHost.skipOnboarding()
        val home = AppHost.follow(AppHost.launcherIntent()).last().get() as HomeActivity
        val list = shelfList(home)
        // The brochures of the cards that at least half show in the window.
        fun shown() = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
            .filterIsInstance<BrochureAdapter.BrochureViewHolder<*>>().filter { it.visibleFraction >= 0.5f }
            .mapNotNull { it.trackingData?.brochureId?.stringId }
        // The shelf opens on its premium carousel, which fills the small window: the user scrolls to the brochures.
        waitUntil("a brochure card on screen") {
            val first = shelfAdapter(list).currentList.indexOfFirst { it is ShelfItemBase.ShelfBrochureItemModel }
            if (first >= 0) (list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(first, 0)
            shown().isNotEmpty()
        }
        val brochureId = shown().first()

        // The card counts once it has shown for a second; the Koin tracker's dispatcher sends its store every 30 s.
        fun impressions() = collector.trackedBatches().flatMap { batch ->
            runCatching { JSONObject(batch.body).getJSONArray("events") }.getOrNull()
                ?.let { events -> (0 until events.length()).map { events.getJSONObject(it) } }.orEmpty()
        }.filter { it.optString("eventName") == "brochure_impression" }
        waitUntil({ "an impression of brochure $brochureId among ${impressions()}" }, 60_000) {
            impressions().any { it.toString().contains("\"contentId\":\"$brochureId\"") && it.getJSONObject("screen").getString("name") == "shelf" }
        }
    }
}
