package com.taltatia.zenrorix.start

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.taltatia.settings.AppSettings
import com.taltatia.zenrorix.MainApplication
import com.taltatia.zenrorix.SplashActivity
import com.taltatia.zenrorix.host.AppHost
import com.taltatia.zenrorix.navigation.BrochuresActivity
import com.taltatia.zenrorix.navigation.fragment.ResultBrochuresFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper

/**
 * Job 3: the brochure list of a set of brochures (BrochuresActivity with ResultBrochuresFragment),
 * reached from the start as a push notification or the category grid's overflow opens it, shows
 * the brochures the backend stand-in serves for those ids.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BrochureListTest {

    @Test
    fun brochureListShowsTheRequestedBrochures() {
        AppHost.startBackend()
        val context = ApplicationProvider.getApplicationContext<MainApplication>()
        GlobalContext.get().get<AppSettings>().preferences.shouldShowTour = false
        val open = Intent(Intent.ACTION_VIEW)
            .setClass(context, SplashActivity::class.java)
            .putExtra("EXTRA_FORWARDING_ACTIVITY_CLASS", BrochuresActivity::class.java)
            .putExtra(BrochuresActivity.EXTRA_TITLE, "Groceries")
            .putExtra(BrochuresActivity.EXTRA_BROCHURE_IDS, "5001:1,5002:1")
            .putExtra("pageType", "MultiNotification")

        val list = AppHost.follow(open).last().get() as BrochuresActivity
        repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }

        assertEquals("Groceries", list.supportActionBar?.title)
        val fragment = list.supportFragmentManager.fragments.single { it is ResultBrochuresFragment }
        val cards = fragment.requireView().findViewById<RecyclerView>(
            fr.taltatia.android.R.id.brochureGridView,
        )
        assertEquals(2, cards.adapter?.itemCount)
        assertTrue(AppHost.describe(list).isNotEmpty())
    }
}
