package com.taltatia.zenrorix.start

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.taltatia.settings.AppSettings
import com.taltatia.zenrorix.MainApplication
import com.taltatia.zenrorix.SplashActivity
import com.taltatia.zenrorix.host.AppHost
import com.taltatia.zenrorix.host.waitUntil
import com.taltatia.zenrorix.navigation.BrochuresActivity
import com.taltatia.zenrorix.navigation.homev2.HomeActivity
import com.taltatia.zenrorix.onboarding.TourActivity
import experiments.ExperimentClient
import io.reactivex.Single
import io.reactivex.exceptions.OnErrorNotImplementedException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Job 1: the launcher intent starts MainApplication (Koin and the Dagger graph) and SplashActivity,
 * which routes to the tour on a first start, home once onboarding is done, and forwards a
 * deeplink's target activity.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartRoutingTest {

    private fun finishOnboarding() {
        ApplicationProvider.getApplicationContext<MainApplication>()
        GlobalContext.get().get<AppSettings>().preferences.shouldShowTour = false
    }

    @Test
    fun firstStartOpensTheTour() {
        AppHost.startBackend()
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        // The application built both graphs before the splash asks them for its objects.
        assertTrue(GlobalContext.getOrNull() != null)
        app.appComponent
        // Start-up task: the Dagger graph's tracking notifier no longer holds events back.
        assertFalse(app.trackingEventNotifier.isSuspended)

        val steps = AppHost.follow(AppHost.launcherIntent())

        assertEquals(SplashActivity::class.java, steps.first().get().javaClass)
        assertEquals(TourActivity::class.java, steps.last().get().javaClass)
    }

    @Test
    fun startAfterOnboardingOpensHome() {
        AppHost.startBackend()
        finishOnboarding()

        val steps = AppHost.follow(AppHost.launcherIntent())

        assertEquals(HomeActivity::class.java, steps.last().get().javaClass)
    }

    @Test
    fun splashLeftBeforeItRoutesGoesHomeWhenTheUserComesBack() {
        AppHost.startBackend()
        finishOnboarding()
        // Once the start has set up the A/B test client, the splash waits for its experiments.
        waitUntil("the A/B test client's start") { GlobalContext.get().get<ExperimentClient>().isEnabled() }
        val splash = Robolectric.buildActivity(SplashActivity::class.java, AppHost.launcherIntent()).setup()

        // The user leaves the app while the splash still waits for its start-up steps, and returns.
        splash.pause().stop()
        AppHost.settle(splash.get())
        splash.restart().resume()

        assertEquals(HomeActivity::class.java.name, AppHost.nextStarted(splash.get()).component!!.className)
    }

    @Test
    fun deeplinkIsForwardedToItsExportedTarget() {
        AppHost.startBackend()
        finishOnboarding()
        val context = ApplicationProvider.getApplicationContext<MainApplication>()
        val deeplink = Intent(Intent.ACTION_VIEW)
            .setClass(context, SplashActivity::class.java)
            .putExtra("EXTRA_FORWARDING_ACTIVITY_CLASS", BrochuresActivity::class.java)
            .putExtra(BrochuresActivity.EXTRA_BROCHURE_IDS, "5001:1")

        val steps = AppHost.follow(deeplink)

        assertEquals(BrochuresActivity::class.java, steps.last().get().javaClass)
        assertEquals("5001:1", steps.last().get().intent.getStringExtra(BrochuresActivity.EXTRA_BROCHURE_IDS))
    }

    @Test
    fun unknownDeeplinkTargetFallsBackToHome() {
        AppHost.startBackend()
        finishOnboarding()
        val context = ApplicationProvider.getApplicationContext<MainApplication>()
        val deeplink = Intent(Intent.ACTION_VIEW)
            .setClass(context, SplashActivity::class.java)
            .putExtra("extraForwardingActivityClassname", "com.taltatia.zenrorix.NoSuchActivity")

        val steps = AppHost.follow(deeplink)

        assertEquals(HomeActivity::class.java, steps.last().get().javaClass)
    }

    @Test
    fun rxErrorWithoutErrorCallbackReachesTheUncaughtExceptionHandler() {
        // The application's start installs the app's Rx error handler.
        ApplicationProvider.getApplicationContext<MainApplication>()
        val thread = Thread.currentThread()
        val previous = thread.uncaughtExceptionHandler
        val uncaught = mutableListOf<Throwable>()
        thread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, error -> uncaught += error }
        try {
            Single.error<Int>(IllegalStateException("no error callback")).subscribe { _ -> }
        } finally {
            thread.uncaughtExceptionHandler = previous
        }

        assertTrue("uncaught: $uncaught", uncaught.singleOrNull() is OnErrorNotImplementedException)
    }
}
