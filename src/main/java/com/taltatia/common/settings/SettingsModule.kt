/*
 * Dagger module that binds three interfaces to their concrete classes, so requests for
 * UserSettings, SettingsStorage and InstallationManager resolve to the shared-preferences and Impl
 * types; each binding carries ApplicationScope, so the component reuses one instance within that
 * scope.
 */
package com.taltatia.common.settings

import com.taltatia.common.dependency_injection.ApplicationScope
import com.taltatia.common.installation.InstallationManager
import com.taltatia.common.installation.InstallationManagerImpl
import dagger.Binds

@dagger.Module
abstract class SettingsModule {

    @ApplicationScope
    @Binds
    abstract fun providesUserSettings(userSettingsSharedPreferences: UserSettingsSharedPreferences): UserSettings

    @ApplicationScope
    @Binds
    abstract fun providesSettingsStorage(settingsStorageSharedPreferences: SettingsStorageSharedPreferences): SettingsStorage

    @ApplicationScope
    @Binds
    abstract fun providesInstallationManager(installationManagerImpl: InstallationManagerImpl): InstallationManager
}
