/*
 * Dagger module that binds the store finder interfaces to their implementations.
 */
package com.taltatia.zenrorix.storefinder

import com.taltatia.common.dependency_injection.ApplicationScope

import dagger.Binds
import dagger.Module

@Module
internal abstract class StoreFinderModule {

    @Binds
    @ApplicationScope
    internal abstract fun provideStoreFinderInteractor(interactor: StoreFinderInteractor): StoreFinderContract.Interactor

    @Binds
    internal abstract fun providerStoreFinderPresenter(presenter: StoreFinderPresenter): StoreFinderContract.Presenter

    @Binds
    internal abstract fun providerStoreFinderContainerPresenter(presenter: StoreFinderContainerPresenter): StoreFinderContainerContract.Presenter
}
