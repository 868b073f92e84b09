/*
 * Dagger factory behind CardsModule.providesBrochureCardBinder. get asks the
 * BrochureCardBinderImpl provider for an instance and passes it, with the module, to the static
 * method. That method calls the module and checks the result with Preconditions.checkNotNull,
 * which throws a NullPointerException with the given message if the module returned null.
 */
package com.taltatia.common.cards;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CardsModule_ProvidesBrochureCardBinderFactory implements Factory<BrochureCardBinder> {

    private final CardsModule module;
    private final Provider<BrochureCardBinderImpl> brochureCardBinderImplProvider;

    public CardsModule_ProvidesBrochureCardBinderFactory(CardsModule module,
                                                         Provider<BrochureCardBinderImpl> brochureCardBinderImplProvider) {
        this.module = module;
        this.brochureCardBinderImplProvider = brochureCardBinderImplProvider;
    }

    public static CardsModule_ProvidesBrochureCardBinderFactory create(CardsModule module,
                                                                       Provider<BrochureCardBinderImpl> brochureCardBinderImplProvider) {
        return new CardsModule_ProvidesBrochureCardBinderFactory(module, brochureCardBinderImplProvider);
    }

    public static BrochureCardBinder providesBrochureCardBinder(CardsModule module,
                                                                BrochureCardBinderImpl implementation) {
        return Preconditions.checkNotNull(
                module.providesBrochureCardBinder(implementation),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public BrochureCardBinder get() {
        return providesBrochureCardBinder(
                module,
                brochureCardBinderImplProvider.get());
    }
}
