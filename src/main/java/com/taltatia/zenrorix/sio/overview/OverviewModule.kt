/*
 * Dagger module that generates an Android injector for OverviewFragment and includes
 * ViewModelModule in the same graph.
 */
package com.taltatia.zenrorix.sio.overview

import com.taltatia.zenrorix.mvvm.ViewModelModule

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module(
    includes = [
        ViewModelModule::class
    ]
)
internal abstract class OverviewModule {

    @ContributesAndroidInjector
    abstract fun contributesOverviewFragmentInjector(): OverviewFragment
}
