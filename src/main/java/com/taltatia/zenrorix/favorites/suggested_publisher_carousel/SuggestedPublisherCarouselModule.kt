/*
 * Registers the carousel's ViewModel in the Dagger map of ViewModels, keyed by its class, so a
 * factory can build it on request. It also makes an Android injector for the fragment, which fills
 * the fragment's @Inject fields.
 */
package com.taltatia.zenrorix.favorites.suggested_publisher_carousel

import androidx.lifecycle.ViewModel

import com.taltatia.zenrorix.dependency_injection.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class SuggestedPublisherCarouselModule {

    @Binds
    @IntoMap
    @ViewModelKey(SuggestedPublisherCarouselViewModel::class)
    abstract fun bindsSuggestedPublisherCarouselViewModel(
        viewModel: SuggestedPublisherCarouselViewModel
    ): ViewModel

    @ContributesAndroidInjector
    abstract fun contributesSuggestedPublisherCarouselFragment(): SuggestedPublisherCarouselFragment
}
