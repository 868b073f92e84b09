/*
 * Drives the onboarding consent view model against the real settings and privacy Koin modules and
 * checks what a deny choice and the openDataProcessors path leave in storage, in tracking and in
 * the tour's next message. setUp starts Koin with the Robolectric application, the fixed
 * ApplicationInfo and a tracker that records each event, then constructs SettingsModule and
 * PrivacyKoinModule; the tests fetch everything else through the get helper. consentPage builds a
 * fresh view model on those objects, and saved pumps the main looper until the page's message
 * LiveData emits. Koin is stopped after every test because startKoin fails while a global context
 * is already running.
 */
package app.onboarding

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.gdpr2.GdprConsentChangeEvent
import app.language4.AppConfig
import app.language4.AppDisplayName
import app.language4.AppName
import app.language4.ApplicationInfo
import app.language4.BuildType
import app.language4.DevicePlatform
import app.language4.FeatureFlags
import app.language4.Language
import app.language4.PackageName
import app.language4.UriScheme
import app.language5.Language as MarketLanguage
import app.location4.Location2
import app.permissions.PermissionChecker
import app.permissions.PermissionRequester
import app.privacy.DataProcessor
import app.privacy.DataProcessorPreference
import app.privacy.PrivacyKoinModule
import app.privacy.isOptIn
import app.privacy2.PreferencesMigrator
import app.tracking12.IsInternalTrackingEnabledUseCase
import app.tracking2.TrackingEventProcessor
import app.usecase.TrackOnboardingCompletedUseCase
import com.taltatia.common.event.TrackingEvent
import com.taltatia.settings.AppSettings
import com.taltatia.settings.SettingsModule
import consent3.ChangeSource
import consent3.ConsentChoice
import domain.LocationPermissionStatusUseCase
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import privacy.consent.DataProcessorPreferenceUpdater

/**
 * The consent page of the first start's tour (its view model, on the app's privacy module): a
 * choice stores the data processors, records the privacy policy version it was given for and
 * tells the third parties; internal tracking then follows the stored choice.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnboardingConsentTest {

    /**
     * The Robolectric application; Koin receives it as androidContext, and the permission classes
     * in consentPage use it too.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Every event passed to the tracker, in call order; the deny test reads the last
     * GdprConsentChangeEvent in it.
     */
    private val tracked = mutableListOf<TrackingEvent>()
    /**
     * Each ChangeSource the page hands to applyChangeSource; after one deny it must hold exactly
     * one Manual.
     */
    private val appliedSources = mutableListOf<ChangeSource>()
    /**
     * Given to the view model only; after a choice the stored gdprVersion must equal its
     * privacyPolicyVersion.
     */
    private val appConfig = AppConfig(
        80.0, MarketLanguage.German,
        Location2.DefaultLocation(52.52, 13.40, Location2.Address2("Street 1", "Berlin", "Berlin", "10115", "de")),
        UriScheme("zenrorix"), "zenrorix", 9, isDebugBuild = true, isSnowplowDebugEnabled = false, apiKey = "key",
    )
    /**
     * The same instance is registered in Koin and passed to the view model directly, so both sides
     * read one ApplicationInfo.
     */
    private val applicationInfo = ApplicationInfo(
        PackageName("de.zenrorix.android"), "Zenrorix", false, AppName("taltatia"), DevicePlatform.TALTATIA,
        "1.0", 1, "android", BuildType.RELEASE, AppDisplayName("Zenrorix"), Language.German,
        Locale.GERMANY, "phone.native", "15", 35, FeatureFlags(true, true, false), "test", "android",
    )
    /**
     * Only track has an effect: events is an empty flow and updateSuspended does nothing.
     */
    private val tracker = object : TrackingEventProcessor {
        override val events = emptyFlow<TrackingEvent>()
        override fun track(event: TrackingEvent) { tracked += event }
        override fun updateSuspended(value: Boolean) {}
    }

    @Before
    fun setUp() {
        startKoin {
            androidContext(app)
            modules(module {
                single { applicationInfo }
                single<TrackingEventProcessor> { tracker }
            })
        }
        // Constructed only after startKoin; AppSettings, PreferencesMigrator and
        // IsInternalTrackingEnabledUseCase, which the tests fetch, are not declared in the module
        // above.
        SettingsModule(false)
        PrivacyKoinModule()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Resolves by reified type from the global Koin context; a type that nothing registered makes
     * Koin throw and the test fail.
     */
    private inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    /**
     * Builds a new view model per call; the bare get() takes its type from the constructor
     * parameter. Dispatchers.Unconfined runs launched work on the calling thread until its first
     * suspension, so saving starts inside the call that triggers it.
     */
    private fun consentPage(): OnboardingConsentViewModel {
        val settings = get<AppSettings>()
        // The third parties are told through the consent manager; here it records what it is told.
        val thirdParties = object : DataProcessorPreferenceUpdater {
            // Both update calls only report success; applyChangeSource is the one call this
            // updater records.
            override suspend fun updatePreferences(dataProcessorPreferences: List<DataProcessorPreference>, changeSource: ChangeSource) = Result.success(true)
            override suspend fun updatePreference(dataProcessorPreference: DataProcessorPreference, changeSource: ChangeSource) = Result.success(true)
            override fun resetState() {}
            override suspend fun applyChangeSource(changeSource: ChangeSource) { appliedSources += changeSource }
        }
        return OnboardingConsentViewModel(
            get<PreferencesMigrator>(), get(), tracker, settings.tracking, appConfig, applicationInfo,
            TrackOnboardingCompletedUseCase(
                tracker,
                LocationPermissionStatusUseCase(PermissionRequester(app, PermissionChecker(app), applicationInfo), settings.location),
            ),
            thirdParties, CoroutineScope(Dispatchers.Unconfined),
        )
    }

    /** Runs the main looper until the page reports the choice saved (the tour's next step). */
    private fun saved(page: OnboardingConsentViewModel): List<String?> {
        val events = mutableListOf<String?>()
        // observeForever needs no lifecycle owner, so every emitted value lands in events.
        page.getMessageEvent().observeForever { events += it }
        // At most 100 rounds of idling plus a 50 ms sleep, about five seconds; with no event by
        // then the empty list is returned and the caller's assertions decide.
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (events.isNotEmpty()) return events
            Thread.sleep(50)
        }
        return events
    }

    @Test
    fun denyingAllKeepsOnlyTheOptOutProcessorsAndTrackingFollows() = runBlocking {
        val page = consentPage()
        page.denyAllConsent()
        val events = saved(page)

        // One row per DataProcessor entry is required, since single fails on a missing or
        // duplicated row. After denying, a processor is enabled exactly when isOptIn() is true for
        // it; the processor name labels the failing entry.
        val stored = get<PreferencesMigrator>().loadAllPreferences()
        DataProcessor.entries.forEach { processor ->
            assertEquals(processor.name, processor.isOptIn(), stored.single { it.dataProcessor == processor }.enabled)
        }
        // The use case is invoked as a function; after the deny it must report internal tracking
        // off.
        assertFalse(get<IsInternalTrackingEnabledUseCase>()())
        val settings = get<AppSettings>().tracking
        assertEquals(appConfig.privacyPolicyVersion, settings.gdprVersion)
        assertTrue(settings.hasSeenGdprOnboarding)
        // last() tolerates earlier consent events; only the most recent action must be DENY_ALL.
        assertEquals(ConsentChoice.DENY_ALL, tracked.filterIsInstance<GdprConsentChangeEvent>().last().userGdprAction)
        assertEquals(listOf(ChangeSource.Manual), appliedSources)
        // The tour moves on to the location step.
        assertEquals("PostPrivacyOptions", events.last())
    }

    @Test
    fun acceptingAllEnablesInternalTracking() = runBlocking {
        val page = consentPage()
        page.openDataProcessors()
        // The message returned by saved is ignored here; the call only waits for the page to
        // finish saving.
        saved(page)

        // After openDataProcessors internal tracking must be on and the tracking opt-out flag
        // cleared.
        assertTrue(get<IsInternalTrackingEnabledUseCase>()())
        assertFalse(get<AppSettings>().tracking.isTrackingOptOut)
    }
}
