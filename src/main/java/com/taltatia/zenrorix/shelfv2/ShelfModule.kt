/*
 * Dagger module for the shelf screen. It binds the switcher interface to its implementation,
 * generates an Android injector for ShelfFragment, and puts ShelfViewModel into the multibound
 * view-model map under its class key.
 */
package com.taltatia.zenrorix.shelfv2

import androidx.lifecycle.ViewModel
import app.shelf2.ShelfFragment

import com.taltatia.common.dependency_injection.ApplicationScope
import com.taltatia.zenrorix.dependency_injection.ViewModelKey
import com.taltatia.zenrorix.shelfv2.dornetec.DornetecSwitcher
import com.taltatia.zenrorix.shelfv2.dornetec.DornetecSwitcherImpl

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class ShelfModule {

    /**
     * Application-scoped, so every DornetecSwitcher request gets the same
     * DornetecSwitcherImpl instance.
     */
    @ApplicationScope
    @Binds
    abstract fun providesDorneTecSwitcher(dorneTecSwitcher: DornetecSwitcherImpl): DornetecSwitcher

    @ContributesAndroidInjector
    abstract fun contributesShelfFragment(): ShelfFragment

    /**
     * The map entry lets a map-based factory build ShelfViewModel from its class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ShelfViewModel::class)
    abstract fun bindsShelfViewModel(viewModel: ShelfViewModel): ViewModel
}
