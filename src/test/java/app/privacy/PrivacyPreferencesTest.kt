/*
 * Checks the stored data processor choices through the privacy Koin module and
 * DataPrivacyDatabase: what a first load stores, that a later save drives internal tracking, and
 * what a read does when only Kraken's consent is stored. setUp starts Koin with a French
 * ApplicationInfo and a tracker that records each event, then constructs SettingsModule and
 * PrivacyKoinModule, whose objects the tests fetch through get. Koin is stopped after each test,
 * since startKoin fails while a global context runs.
 */
package app.privacy

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.gdpr2.GdprConsentChangeEvent
import app.language4.AppDisplayName
import app.language4.AppName
import app.language4.ApplicationInfo
import app.language4.BuildType
import app.language4.DevicePlatform
import app.language4.FeatureFlags
import app.language4.Language
import app.language4.PackageName
import app.privacy2.PreferencesMigrator
import app.storefinder.preferences.DataProcessorPreferenceSaver
import app.tracking12.IsInternalTrackingEnabledUseCase
import app.tracking2.TrackingEventProcessor
import com.taltatia.common.event.TrackingEvent
import com.taltatia.settings.AppSettings
import com.taltatia.settings.SettingsModule
import consent3.ConsentChoice
import java.util.Locale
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

/**
 * The data privacy choices as the consent screens and the trackers read them, through the app's
 * privacy Koin module and its Room database: the defaults of a first start, a choice saved later
 * that internal tracking follows, and the one-time remarketing migration.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PrivacyPreferencesTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Every tracked event; the tests look only for GdprConsentChangeEvent instances in it.
     */
    private val tracked = mutableListOf<TrackingEvent>()

    @Before
    fun setUp() {
        startKoin {
            androidContext(app)
            modules(module {
                // Locale.FRANCE and Language.French make this the French market; the package name
                // is the Robolectric application's own.
                single {
                    ApplicationInfo(
                        PackageName(app.packageName), "Zenrorix", false, AppName("taltatia"), DevicePlatform.TALTATIA,
                        "1.0", 1, "android", BuildType.RELEASE, AppDisplayName("Zenrorix"), Language.French,
                        Locale.FRANCE, "phone.native", "15", 35, FeatureFlags(true, true, false), "test", "android",
                    )
                }
                single<TrackingEventProcessor> {
                    object : TrackingEventProcessor {
                        override val events = emptyFlow<TrackingEvent>()
                        override fun track(event: TrackingEvent) { tracked += event }
                        override fun updateSuspended(value: Boolean) {}
                    }
                }
            })
        }
        SettingsModule(false)
        PrivacyKoinModule()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    @Test
    fun aChoiceSavedLaterIsWhatInternalTrackingFollows() = runBlocking {
        // Set before the first load, so the preferences are read as on a first start with the tour
        // still pending.
        get<AppSettings>().preferences.shouldShowTour = true
        val applicationInfo = get<ApplicationInfo>()

        // First start: every processor gets its market default, stored without a correction event.
        val defaults = get<PreferencesMigrator>().loadAllPreferences()
        // The first load yields exactly one preference per DataProcessor entry.
        assertEquals(DataProcessor.entries.size, defaults.size)
        // Before any save, internal tracking equals Kraken's isAvailableFor answer for this
        // install's ApplicationInfo.
        assertEquals(DataProcessor.Kraken.isAvailableFor(applicationInfo), get<IsInternalTrackingEnabledUseCase>()())
        assertTrue(tracked.none { it is GdprConsentChangeEvent })

        // Saving Kraken off through DataProcessorPreferenceSaver turns internal tracking off on
        // the next check.
        get<DataProcessorPreferenceSaver>().save(listOf(DataProcessorPreference(DataProcessor.Kraken, false)))
        assertFalse(get<IsInternalTrackingEnabledUseCase>()())
        // The save reaches the database too; the !! turns a missing getConsent(0) value into a
        // test failure.
        assertFalse(get<DataPrivacyDatabase>().getConsent(0)!!)
    }

    @Test
    fun theStoredTrackingConsentIsCopiedToRemarketingOnce() = runBlocking {
        // A French install updated from a version that stored only the tracking consent, the tour
        // already done.
        get<AppSettings>().preferences.shouldShowTour = false
        // Only Kraken is written, straight into the database with enabled true, before any read
        // through the migrator.
        get<DataPrivacyDatabase>().savePreference(DataProcessorPreference(DataProcessor.Kraken, true))

        // Reading one remarketing processor is enough: it comes back enabled, and the Facebook row
        // is stored as enabled as well.
        val remarketing = get<PreferencesMigrator>().getPreference(DataProcessor.RemarketingGoogle)

        assertTrue(remarketing.enabled)
        assertTrue(get<DataPrivacyDatabase>().getPreference(DataProcessor.RemarketingFacebook)!!.enabled)
        // The migration status then says it started from a previously enabled consent.
        assertEquals(MigrationStatus.StartedWithPreviouslyEnabled, get<AppSettings>().tracking.toStatus())
        // single() requires exactly one consent change event, and it must be a CORRECTION.
        assertEquals(ConsentChoice.CORRECTION, tracked.filterIsInstance<GdprConsentChangeEvent>().single().userGdprAction)
    }
}
