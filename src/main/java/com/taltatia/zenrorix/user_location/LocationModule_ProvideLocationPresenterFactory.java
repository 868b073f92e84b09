/*
 * Supplies Location.Presenter by fetching a LocationPresenter from implProvider and passing it
 * through LocationModule.provideLocationPresenter. A null result is rejected with the given
 * message. Nothing is cached, so each get() asks implProvider again.
 */
package com.taltatia.zenrorix.user_location;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvideLocationPresenterFactory
        implements Factory<Location.Presenter> {
    private final LocationModule module;

    private final Provider<LocationPresenter> implProvider;

    public LocationModule_ProvideLocationPresenterFactory(
            LocationModule module, Provider<LocationPresenter> implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    public static LocationModule_ProvideLocationPresenterFactory create(
            LocationModule module, Provider<LocationPresenter> implProvider) {
        return new LocationModule_ProvideLocationPresenterFactory(module, implProvider);
    }

    public static Location.Presenter provideLocationPresenter(
            LocationModule instance, LocationPresenter impl) {
        return Preconditions.checkNotNull(
                instance.provideLocationPresenter(impl),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Location.Presenter get() {
        return provideLocationPresenter(module, implProvider.get());
    }
}
