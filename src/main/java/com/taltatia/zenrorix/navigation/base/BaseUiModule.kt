/*
 * Dagger module that binds presenter interfaces to concrete classes, so a request for either
 * Presenter type receives the implementation named in its parameter.
 */
package com.taltatia.zenrorix.navigation.base

import com.taltatia.common.dependency_injection.ApplicationScope
import com.taltatia.zenrorix.brochures.Brochures
import com.taltatia.zenrorix.brochures.BrochuresPresenter
import com.taltatia.zenrorix.shelf.ShelfTabContract
import com.taltatia.zenrorix.shelf.ShelfTabPresenterImpl

import dagger.Binds
import dagger.Module

@Module
abstract class BaseUiModule {

    @Binds
    abstract fun providesBrochuresPresenter(impl: BrochuresPresenter): Brochures.Presenter


    /**
     * Only this binding carries ApplicationScope; the brochures binding has no scope annotation.
     */
    @ApplicationScope
    @Binds
    abstract fun providesShelfTabPresenter(shelfTabContractPresenter : ShelfTabPresenterImpl): ShelfTabContract.Presenter
}
