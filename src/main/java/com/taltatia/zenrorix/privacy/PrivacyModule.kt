/*
 * Dagger module that binds PrivacySettingsImpl as the PrivacySettings implementation in
 * ApplicationScope and generates the injector PrivacyService needs for its fields.
 */
package com.taltatia.zenrorix.privacy

import com.taltatia.common.dependency_injection.ApplicationScope
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class PrivacyModule {

    @ApplicationScope
    @Binds
    abstract fun bindsPrivacySettings(privacySettings: PrivacySettingsImpl): PrivacySettings

    @ContributesAndroidInjector
    abstract fun contributesPrivacyServiceInjector(): PrivacyService
}
