/*
 * Dagger module that registers the GDPR screens, dialogs and activity for Android injection and
 * binds their view models. Each ViewModel binding goes into a map keyed by its class. Two
 * interfaces, the opt-in state repository and the manager, are bound to their implementations once
 * per application scope.
 */
package com.taltatia.zenrorix.onboarding.gdpr

import androidx.lifecycle.ViewModel
import com.taltatia.common.dependency_injection.ApplicationScope
import com.taltatia.zenrorix.commongdpr.dialogs.PrivacyDialogFragment
import com.taltatia.zenrorix.dependency_injection.ViewModelKey
import com.taltatia.zenrorix.shelf.gdpr.GdprFragment
import com.taltatia.zenrorix.shelf.gdpr.GdprSelectionActivity
import com.taltatia.zenrorix.shelf.gdpr.GdprShelfLocationViewModel
import com.taltatia.zenrorix.shelf.gdpr.GdprShelfSdkSelectionFragment
import com.taltatia.zenrorix.shelf.gdpr.GdprShelfViewModel
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class GdprModule {
    /**
     * For each ContributesAndroidInjector method, Dagger generates a subcomponent so that
     * instances of the returned type can receive member injection.
     */
    @ContributesAndroidInjector
    abstract fun contributesOnboardingGdprVar3Fragment(): OnboardingGdprFragment

    @ContributesAndroidInjector
    abstract fun contributesGdprFragment(): GdprFragment

    @ContributesAndroidInjector
    abstract fun contributesGdprSelectionActivityInjector(): GdprSelectionActivity

    @ContributesAndroidInjector
    abstract fun contributesGdprSdkSelectionFragment(): GdprSdkSelectionFragment

    @ContributesAndroidInjector
    internal abstract fun contributesGdprShelfSdkSelectionFragment(): GdprShelfSdkSelectionFragment

    @ContributesAndroidInjector
    abstract fun contributesPrivacyDialogFragment(): PrivacyDialogFragment

    /**
     * IntoMap with ViewModelKey adds the view model under its class, and a duplicate key in the
     * same map fails at compile time.
     */
    @ViewModelKey(GdprViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindsGdprViewModel(viewModel: GdprViewModel): ViewModel

    @ViewModelKey(GdprShelfViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindsGdprShelfViewModel(viewModel: GdprShelfViewModel): ViewModel

    @ViewModelKey(GdprDialogViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindsGdprDialogViewModel(viewModel: GdprDialogViewModel): ViewModel

    /**
     * A scoped binding gives one shared implementation instance within the application scope
     * instead of a new one per request.
     */
    @ApplicationScope
    @Binds
    abstract fun bindsGdprSdkListManager(
        thirdPartyOptInStateRepository: ThirdPartyOptInStateRepositoryImpl
    ): ThirdPartyOptInStateRepository

    @ApplicationScope
    @Binds
    abstract fun bindsSdkHandler(thirdPartyManager: ThirdPartyManagerImpl): ThirdPartyManager

    /**
     * This registration lets GdprDialogFragment receive its dependencies through Android
     * injection.
     */
    @ContributesAndroidInjector
    abstract fun contributesGdprDialogFragment(): GdprDialogFragment

    @ViewModelKey(GdprLocationViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindsGdprLocationViewModel(viewModel: GdprLocationViewModel): ViewModel

    @ViewModelKey(GdprShelfLocationViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindsGdprShelfLocationViewModel(viewModel: GdprShelfLocationViewModel): ViewModel
}
