/*
 * Binds Location.Interactor and Location.Presenter to LocationInteractor and LocationPresenter by
 * returning the injected implementation unchanged.
 */
package com.taltatia.zenrorix.user_location;

import dagger.Module;
import dagger.Provides;

@Module
public class LocationModule {

    @Provides
    Location.Interactor provideLocationInteractor(LocationInteractor impl) {
        return impl;
    }

    @Provides
    Location.Presenter provideLocationPresenter(LocationPresenter impl) {
        return impl;
    }
}
