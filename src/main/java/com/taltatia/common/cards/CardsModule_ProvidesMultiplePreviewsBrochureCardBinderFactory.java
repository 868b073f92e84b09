/*
 * Dagger factory for the MultiplePreviewsBrochureCardBinder binding. On each get it takes a
 * MultiplePreviewsBrochureCardBinderImpl from its provider and passes it to the CardsModule
 * provides method. The binder that method returns is handed back to the caller. The static create
 * and provides methods give the same steps without a factory instance.
 */
package com.taltatia.common.cards;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardsModule_ProvidesMultiplePreviewsBrochureCardBinderFactory implements Factory<MultiplePreviewsBrochureCardBinder> {
  private final CardsModule module;

  private final Provider<MultiplePreviewsBrochureCardBinderImpl> multiplePreviewsBrochureCardBinderImplProvider;

  public CardsModule_ProvidesMultiplePreviewsBrochureCardBinderFactory(CardsModule module, Provider<MultiplePreviewsBrochureCardBinderImpl> multiplePreviewsBrochureCardBinderImplProvider) {  
    this.module = module;
    this.multiplePreviewsBrochureCardBinderImplProvider = multiplePreviewsBrochureCardBinderImplProvider;
  }

  @Override
  public MultiplePreviewsBrochureCardBinder get() {  
    // A new implementation is requested from the provider on every call, so any reuse or scoping
    // is decided by that provider, not here.
    return providesMultiplePreviewsBrochureCardBinder(module, multiplePreviewsBrochureCardBinderImplProvider.get());
  }

  public static CardsModule_ProvidesMultiplePreviewsBrochureCardBinderFactory create(CardsModule module, Provider<MultiplePreviewsBrochureCardBinderImpl> multiplePreviewsBrochureCardBinderImplProvider) {  
    return new CardsModule_ProvidesMultiplePreviewsBrochureCardBinderFactory(module, multiplePreviewsBrochureCardBinderImplProvider);
  }

  public static MultiplePreviewsBrochureCardBinder providesMultiplePreviewsBrochureCardBinder(CardsModule instance, MultiplePreviewsBrochureCardBinderImpl multiplePreviewsBrochureCardBinderImpl) {
    MultiplePreviewsBrochureCardBinder binder = instance.providesMultiplePreviewsBrochureCardBinder(multiplePreviewsBrochureCardBinderImpl);
    // Throws if the module method returns null, so callers never receive a null binder from this
    // binding.
    Preconditions.checkNotNullFromProvides(binder);
    return binder;
  }
}
