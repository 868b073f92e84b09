package app.experiments

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.experiments.repository.DynamicVariablesRepository
import app.language4.AppConfig
import app.language5.Language
import app.language4.UriScheme
import app.location4.Location2
import app.serialization.GsonHelper
import apptimize.ApptimizeExperimentClient
import com.taltatia.ab_test.debug.feature_flag.domain.usecase.UpdateDynamicVariableUseCase
import com.taltatia.settings.SettingsModule
import com.taltatia.zenrorix.host.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The experiment debug screen's rules that the job test (abtest/ExperimentsJobTest) does not take: a
 * value that does not fit the test's type is refused, and clearing a value set there gives the
 * variant that the SDK assigns back from the next start on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AbTestOverrideTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        // The app's logger reports through Crashlytics, which the app's start initialises.
        AppHost.startFirebase(app)
        startKoin { androidContext(app) }
        app.getSharedPreferences("apptimize_stand_in", 0).edit().putString(
            "metadata",
            """{"tests":[{"id":7,"name":"InfiniteScroll","type":"dynamic","phase":1,"cycle":1,
               "variants":[{"id":71,"name":"B","variables":{"infinite_brochure_scroll":1}}]}]}""",
        ).commit()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /** One start of the app's A/B test layer: the SDK client set up, the variables over the settings. */
    private fun start(): DynamicVariablesRepository {
        val appConfig = AppConfig(
            80.0,
            Language.German,
            Location2.DefaultLocation(52.52, 13.40, Location2.Address2("Street 1", "Berlin", "Berlin", "10115", "de")),
            UriScheme("zenrorix"),
            "zenrorix",
            9,
            isDebugBuild = true,
            isSnowplowDebugEnabled = false,
            apiKey = "local-braze-key",
        )
        val client = ApptimizeExperimentClient(app, appConfig)
        client.initialize("local-apptimize-key", false)
        ShadowLooper.idleMainLooper()
        return DynamicVariablesRepository(SettingsModule(false).appSettings.abTestsOverride, client)
    }

    @Test
    fun aValueThatDoesNotFitTheTestsTypeIsRefusedAndAClearedValueGivesTheVariantBack() {
        val variables = start()
        val debugScreen = UpdateDynamicVariableUseCase(variables, GsonHelper())
        assertFalse(debugScreen.updateValue(AbTest.InfiniteBrochureScroll, "two"))
        assertEquals(1, start().getInteger(AbTest.InfiniteBrochureScroll))

        assertTrue(debugScreen.updateValue(AbTest.InfiniteBrochureScroll, "2"))
        assertTrue(debugScreen.updateValue(AbTest.InfiniteBrochureScroll, null))
        assertEquals(1, start().getInteger(AbTest.InfiniteBrochureScroll))
    }
}
