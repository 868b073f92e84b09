/*
 * Dagger factory behind CardsModule.providesCardLocationInfoBinder. get takes a
 * CardLocationInfoBinderImpl from the provider and passes it, with the module, to the static
 * method. That method calls the module and checks the result with Preconditions.checkNotNull,
 * which throws a NullPointerException carrying the given message if the module returned null.
 */
package com.taltatia.common.cards;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CardsModule_ProvidesCardLocationInfoBinderFactory implements Factory<CardLocationInfoBinder> {

    private final CardsModule module;
    private final Provider<CardLocationInfoBinderImpl> implementationProvider;

    public CardsModule_ProvidesCardLocationInfoBinderFactory(CardsModule module,
                                                             Provider<CardLocationInfoBinderImpl> implementationProvider) {
        this.module = module;
        this.implementationProvider = implementationProvider;
    }

    public static CardsModule_ProvidesCardLocationInfoBinderFactory create(CardsModule module,
                                                                           Provider<CardLocationInfoBinderImpl> implementationProvider) {
        return new CardsModule_ProvidesCardLocationInfoBinderFactory(module, implementationProvider);
    }

    public static CardLocationInfoBinder providesCardLocationInfoBinder(CardsModule module,
                                                                        CardLocationInfoBinderImpl implementation) {
        return Preconditions.checkNotNull(
                module.providesCardLocationInfoBinder(implementation),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CardLocationInfoBinder get() {
        return providesCardLocationInfoBinder(
                module,
                implementationProvider.get());
    }
}
