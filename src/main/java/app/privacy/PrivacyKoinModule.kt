package app.privacy

import android.content.Context
import androidx.room.Room
import app.privacy2.PreferencesMigrator
import app.storefinder.preferences.DataProcessorPreferenceSaver
import app.tracking12.IsInternalTrackingEnabledUseCase
import app.tracking12.IsPersonalisationEnabledUseCase
import app.tracking12.RemarketingConsentUpdater
import app.tracking12.ThemeProvider
import com.taltatia.privacy.db.DataPrivacyRoomDatabase
import com.taltatia.settings.AppSettings
import consent.DataProcessorConsentUpdater
import consent.PersonalizationConsentUpdater
import consent.PrivacyPolicyChangeChecker
import org.koin.androidx.viewmodel.dsl.viewModel
import privacy.update.PrivacyUpdateViewModel
import usecase.GetPrivacyPolicyChangeUseCase
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

/**
 * Registers the data privacy preferences with Koin: their database, the repository that fills in
 * the defaults and runs the remarketing migration, and the use cases the consent screens and the
 * trackers read, and the privacy policy update. Creating an instance registers the definitions, so Koin must already be started.
 */
class PrivacyKoinModule {
    init {
        loadKoinModules(
            module {
                single {
                    Room.databaseBuilder(get<Context>(), DataPrivacyRoomDatabase::class.java, DATABASE_NAME).build()
                }
                single { DataPrivacyDatabase(get()) }

                factory {
                    RemarketingConsentUpdater(get(), get(), get<AppSettings>().tracking, get<AppSettings>().preferences, get())
                }
                // One repository, so the migration runs once per process.
                single { PreferencesMigrator(get(), get(), get<AppSettings>().tracking, get(), get()) }

                factory { DataProcessorPreferenceSaver(get()) }
                factory { IsInternalTrackingEnabledUseCase(get()) }
                factory { IsPersonalisationEnabledUseCase(get()) }
                factory { ThemeProvider(get()) }

                // The privacy policy change the start asks about and the update screen shows. The
                // code holds no policy migrations, so a change is found only once some are listed.
                factory { GetPrivacyPolicyChangeUseCase(get<AppSettings>().tracking, get(), emptyList(), get()) }
                factory { PrivacyPolicyChangeChecker(get()) }
                factory { DataProcessorConsentUpdater(get(), get(), get<AppSettings>().tracking, get(), get(), get()) }
                factory { PersonalizationConsentUpdater(get<AppSettings>().tracking, get(), get()) }
                viewModel { PrivacyUpdateViewModel(get(), get(), get(), get()) }
            }
        )
    }

    companion object {
        const val DATABASE_NAME = "data_privacy"
    }
}
