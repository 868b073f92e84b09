/*
 * Dagger module that supplies TaltatiaViewModelFactory wherever a ViewModelProvider.Factory is
 * requested. It also puts each listed ViewModel into a multibound map keyed by its class.
 */
package com.taltatia.zenrorix.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.taltatia.common.dependency_injection.ApplicationScope
import com.taltatia.zenrorix.dependency_injection.ViewModelKey
import com.taltatia.zenrorix.navigation.homev2.HomeActivityViewModel
import com.taltatia.zenrorix.sio.overview.OverviewViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class ViewModelModule {
    /**
     * Scoped to ApplicationScope, so the component reuses one factory instance.
     */
    @Binds
    @ApplicationScope
    abstract fun bindViewModelFactory(viewModelFactory: TaltatiaViewModelFactory): ViewModelProvider.Factory

    // Activity ViewModels
    @Binds
    @IntoMap
    @ViewModelKey(HomeActivityViewModel::class)
    abstract fun bindsHomeActivityViewModel(homeActivityViewModel: HomeActivityViewModel): ViewModel

    /**
     * A ViewModel gets a map entry only through a binding of this shape.
     */
    @Binds
    @IntoMap
    @ViewModelKey(OverviewViewModel::class)
    internal abstract fun bindsOverviewViewModel(overviewViewModel: OverviewViewModel): ViewModel
}
