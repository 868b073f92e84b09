/*
 * Supplies Location.Interactor by fetching a LocationInteractor from implProvider and passing it
 * through LocationModule.provideLocationInteractor. A null result is rejected with the given
 * message. Nothing is cached, so each get() asks implProvider again.
 */
package com.taltatia.zenrorix.user_location;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvideLocationInteractorFactory
        implements Factory<Location.Interactor> {
    private final LocationModule module;

    private final Provider<LocationInteractor> implProvider;

    public LocationModule_ProvideLocationInteractorFactory(
            LocationModule module, Provider<LocationInteractor> implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    public static LocationModule_ProvideLocationInteractorFactory create(
            LocationModule module, Provider<LocationInteractor> implProvider) {
        return new LocationModule_ProvideLocationInteractorFactory(module, implProvider);
    }

    public static Location.Interactor provideLocationInteractor(
            LocationModule instance, LocationInteractor impl) {
        return Preconditions.checkNotNull(
                instance.provideLocationInteractor(impl),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Location.Interactor get() {
        return provideLocationInteractor(module, implProvider.get());
    }
}
