package com.taltatia.settings

import com.taltatia.settings.storage.SharedPreferencesStorageBackend
import org.koin.core.KoinComponent
import org.koin.core.context.loadKoinModules
import org.koin.core.inject
import org.koin.dsl.module

/**
 * Creating an instance registers the AppSettings definition with Koin, so Koin must already be
 * started.
 */
class SettingsModule(
    defaultTrackingOption: Boolean
) : KoinComponent {

    /**
     * Resolved lazily on first access, after init has loaded the module.
     */
    val appSettings: AppSettings by inject()

    init {
        loadKoinModules(
            module {
                // single gives one AppSettings and one set of backends per Koin context.
                single {
                    // Each get() needs an Android Context registered in Koin. File names must stay
                    // fixed or saved data is no longer read. "stager" must match
                    // StageServerSettings.SHARED_PREFERENCES_NAME.
                    AppSettings(
                        defaultTrackingEnable = defaultTrackingOption,
                        mainPreferences = SharedPreferencesStorageBackend(
                            context = get(), name = "main_prefs"
                        ),
                        abTestSharedPreferences = SharedPreferencesStorageBackend(
                            context = get(), name = "ab_tests"
                        ),
                        debugFeatureFlagsPreferences = SharedPreferencesStorageBackend(
                            context = get(), name = "debug_feature_flags"
                        ),
                        userLocationSharedPreferences = SharedPreferencesStorageBackend(
                            context = get(), name = LocationSettings.SHARED_PREFERENCES_NAME
                        ),
                        legacyUserLocationHistorySharedPreferences = SharedPreferencesStorageBackend(
                            context = get(), name = LocationSettings.LEGACY_HISTORY_SHARED_PREFERENCES_NAME
                        ),
                        legacyUserLocationSharedPreferences = SharedPreferencesStorageBackend(
                            context = get(), name = LocationSettings.LEGACY_SELECTED_LOCATION_SHARED_PREFERENCES_NAME
                        ),
                        trackingSharedPreferences = SharedPreferencesStorageBackend(
                            context = get(), name = "tracking_preferences"
                        ),
                        legacyAnalyticsSettingsBackend = SharedPreferencesStorageBackend(
                            context = get(), name = "de.zenrorix.android.analytics"
                        ),
                        legacyReferralSettingsBackend = SharedPreferencesStorageBackend(
                            context = get(), name = "PREF_INSTALL_PARAMS_NEW"
                        ),
                        stageServerSettingsBackend = SharedPreferencesStorageBackend(
                            context = get(), name = "stager"
                        ),
                    )
                }
            }
        )
    }
}
