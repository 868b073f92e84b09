package com.taltatia.zenrorix.onboarding

import androidx.lifecycle.ViewModel

import com.taltatia.zenrorix.dependency_injection.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

/**
 * Dagger module for onboarding.
 */
@Module
abstract class OnboardingModule {

    /**
     * Puts SyteLorViewModel into the multibound map under its class key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SyteLorViewModel::class)
    abstract fun bindsSyteLorViewModel(viewModel: SyteLorViewModel): ViewModel

    /**
     * Generates an injector so SuggestedPublisherListFragment can receive its dependencies.
     */
    @ContributesAndroidInjector
    abstract fun contributesPublishersFragment(): SuggestedPublisherListFragment
}
