/*
 * Registers a Koin module that builds one AppSettings with its storage backends, and exposes it
 * through a lazily injected property. The module is loaded in init, so it exists before the first
 * access to appSettings. Each backend wraps its own SharedPreferences file. Each get() resolves a
 * Context from Koin, so a Context must already be registered before AppSettings is first resolved.
 */
package com.taltatia.settings

import com.taltatia.settings.storage.SharedPreferencesStorageBackend
import org.koin.core.component.KoinComponent
import org.koin.core.context.loadKoinModules
import org.koin.core.component.inject
import org.koin.dsl.module

class SettingsModule(
    defaultTrackingOption: Boolean
) : KoinComponent {

    /**
     * inject() resolves lazily, so AppSettings and all its backends are created on the first read
     * of this property, not when SettingsModule is constructed.
     */
    val appSettings: AppSettings by inject()

    init {
        loadKoinModules(
            module {
                // single keeps one AppSettings per Koin container, so every injection shares the
                // same backends and the same defaultTrackingOption captured from the constructor.
                single {
                    AppSettings(
                        defaultTrackingOption = defaultTrackingOption,
                        defaultSettingsStorageBackend = SharedPreferencesStorageBackend(
                            context = get(), sharedPreferencesName = "main_prefs"
                        ),
                        abTestsStorageBackend = SharedPreferencesStorageBackend(
                            context = get(), sharedPreferencesName = "ab_tests"
                        ),
                        featureFlagDebugStorageBackend = SharedPreferencesStorageBackend(
                            context = get(), sharedPreferencesName = "debug_feature_flags"
                        ),
                        userLocationHistoryStorageBackend = SharedPreferencesStorageBackend(
                            context = get(), sharedPreferencesName = LocationSettings.SHARED_PREFERENCES_NAME
                        ),
                        legacyUserLocationHistoryStorageBackend = SharedPreferencesStorageBackend(
                            context = get(), sharedPreferencesName = LocationSettings.LEGACY_HISTORY_SHARED_PREFERENCES_NAME
                        ),
                        legacyUserLocationStorageBackend = SharedPreferencesStorageBackend(
                            context = get(), sharedPreferencesName = LocationSettings.LEGACY_SELECTED_LOCATION_SHARED_PREFERENCES_NAME
                        ),
                        trackingSettingsStorageBackend = SharedPreferencesStorageBackend(
                            context = get(), sharedPreferencesName = "tracking_preferences"
                        ),
                        legacyTrackingSettingsStorageBackend = SharedPreferencesStorageBackend(
                            context = get(), sharedPreferencesName = "de.zenrorix.android.analytics"
                        ),
                        legacyInstallationSettingsStorageBackend = SharedPreferencesStorageBackend(
                            context = get(), sharedPreferencesName = "PREF_INSTALL_PARAMS_NEW"
                        ),
                        stageServerHistoryStorageBackend = SharedPreferencesStorageBackend(
                            context = get(), sharedPreferencesName = "stager"
                        ),
                    )
                }
            }
        )
    }
}
