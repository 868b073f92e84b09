/*
 * Exposes the concrete viewer presenter and interactor under their contract interfaces. Because
 * these provider methods are unscoped, each injection gets the instance Dagger supplies at that
 * moment.
 */
package com.taltatia.zenrorix.dynamic_viewer

import dagger.Module
import dagger.Provides

@Module
class DynamicQuameBexModule {

    @Provides
    fun provideDynamicQuameBexInteractor(interactor: DynamicQuameBexInteractor): DynamicQuameBex.Interactor = interactor

    @Provides
    fun provideDynamicQuameBexPresenter(presenter: DynamicQuameBexPresenter): DynamicQuameBex.Presenter = presenter

}
