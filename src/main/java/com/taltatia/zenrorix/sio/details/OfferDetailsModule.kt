/*
 * Registers the offer details screen with Dagger: it generates an Android injector for
 * OfferDetailsFragment and binds OfferDetailsViewModel into the ViewModel multibinding map under
 * its class key.
 */
package com.taltatia.zenrorix.sio.details

import androidx.lifecycle.ViewModel

import com.taltatia.zenrorix.dependency_injection.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class OfferDetailsModule {

    @ContributesAndroidInjector
    abstract fun contributesOfferDetailsFragmentInjector(): OfferDetailsFragment

    @Binds
    @IntoMap
    @ViewModelKey(OfferDetailsViewModel::class)
    abstract fun bindsOfferDetailsViewModel(viewModel: OfferDetailsViewModel): ViewModel
}
