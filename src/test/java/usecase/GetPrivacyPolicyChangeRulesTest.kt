package usecase

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.language4.AppConfig
import app.language4.UriScheme
import app.language5.Language
import app.location4.Location2
import app.privacy.DataProcessor
import app.privacy.PrivacyChange
import app.privacy.PrivacyPolicyMigration
import app.privacy.ProcessorAction
import com.taltatia.settings.SettingsModule
import com.taltatia.settings.TrackingSettings
import de.zenrorix.android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import resources.NotificationChannels

/**
 * The privacy update shows only while the stored consent is for an older policy version, with the
 * processors of every newer migration up to the app's version and the newest migration's texts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GetPrivacyPolicyChangeRulesTest {

    private lateinit var tracking: TrackingSettings
    private val context get() = ApplicationProvider.getApplicationContext<Application>()
    private val config = AppConfig(
        80.0, Language.German, Location2.DefaultLocation(0.0, 0.0, Location2.Address2("", "", "", null, "")),
        UriScheme("app"), "app", 9, false, false, "",
    )
    private val migrations = listOf(
        PrivacyPolicyMigration(8, R.string.privacy_update_deny, R.string.privacy_update_deny, listOf(ProcessorAction.AddOptional(DataProcessor.Radar))),
        PrivacyPolicyMigration(9, R.string.privacy_update_accept, R.string.privacy_update_accept, listOf(ProcessorAction.AddOptional(DataProcessor.Adjust))),
        PrivacyPolicyMigration(10, R.string.privacy_update_deny, R.string.privacy_update_deny, listOf(ProcessorAction.AddOptional(DataProcessor.Zendesk))),
    )

    @Before
    fun setUp() {
        startKoin { androidContext(context) }
        tracking = SettingsModule(false).appSettings.tracking
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun change() = runBlocking {
        GetPrivacyPolicyChangeUseCase(tracking, config, migrations, NotificationChannels(context, Dispatchers.Unconfined))()
    }

    @Test
    fun noChangeForTheCurrentVersion() {
        tracking.gdprVersion = 9
        assertNull(change())
    }

    @Test
    fun newerMigrationsAreJoinedUnderTheNewestTexts() {
        tracking.gdprVersion = 7
        val change = change() as PrivacyChange.MultipleChanges
        assertEquals(context.getString(R.string.privacy_update_accept), change.title)
        assertEquals(
            listOf(DataProcessor.Radar, DataProcessor.Adjust),
            change.actions.map { (it as PrivacyChange.ChangeAction.AddOptional).dataProcessor },
        )
    }
}
