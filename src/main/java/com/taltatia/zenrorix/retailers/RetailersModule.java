/*
 * Binds the Retailers.Interactor and Retailers.Presenter interfaces to RetailersInteractor and
 * RetailersPresenter. Each method returns the injected concrete instance unchanged, so anything
 * that asks for an interface gets that class.
 */
package com.taltatia.zenrorix.retailers;

import dagger.Module;
import dagger.Provides;

@Module
public class RetailersModule {

    @Provides
    Retailers.Interactor provideRetailersInteractor(RetailersInteractor instance) {
        return instance;
    }

    @Provides
    Retailers.Presenter provideRetailersPresenter(RetailersPresenter instance) {
        return instance;
    }

}
