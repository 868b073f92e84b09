/*
 * Dagger module that generates Android injectors for two interests activities and the picker
 * fragment. It also puts both interests ViewModels into the ViewModel map, keyed by their class
 * through ViewModelKey.
 */
package com.taltatia.zenrorix.interests

import androidx.lifecycle.ViewModel

import com.taltatia.zenrorix.dependency_injection.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class InterestPickerModule {

    @ContributesAndroidInjector
    abstract fun contributesInterestsOnboardingActivityInjector(): InterestsOnboardingActivity

    @ContributesAndroidInjector
    abstract fun contributesInterestsSettingsActivityInjector(): InterestsSettingsActivity

    @ContributesAndroidInjector
    abstract fun contributesInterestPickerFragment(): InterestPickerFragment

    /**
     * Map keys must be unique, and Dagger rejects two bindings with the same ViewModelKey at
     * compile time.
     */
    @Binds
    @IntoMap
    @ViewModelKey(InterestOnboardingViewModel::class)
    abstract fun bindsInterestOnboardingViewModel(interestOnboardingViewModel: InterestOnboardingViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(InterestPickerViewModel::class)
    abstract fun bindsInterestPickerViewModel(interestPickerViewModel: InterestPickerViewModel): ViewModel
}
