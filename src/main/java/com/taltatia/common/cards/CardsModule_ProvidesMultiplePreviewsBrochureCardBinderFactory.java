package com.taltatia.common.cards;

import android.support.v4.media.session.MediaSessionCompat;

import i.d.d;

import k.a.a;

public final class CardsModule_ProvidesMultiplePreviewsBrochureCardBinderFactory implements d<MultiplePreviewsBrochureCardBinder> {
  private final CardsModule module;

  private final a<MultiplePreviewsBrochureCardBinderImpl> multiplePreviewsBrochureCardBinderImplProvider;

  public CardsModule_ProvidesMultiplePreviewsBrochureCardBinderFactory(CardsModule module, a<MultiplePreviewsBrochureCardBinderImpl> multiplePreviewsBrochureCardBinderImplProvider) {  
    this.module = module;
    this.multiplePreviewsBrochureCardBinderImplProvider = multiplePreviewsBrochureCardBinderImplProvider;
  }

  @Override
  public MultiplePreviewsBrochureCardBinder get() {  
    // The impl is fetched from its provider on each get(), so sharing binders depends entirely on
    // how that provider is scoped.
    return providesMultiplePreviewsBrochureCardBinder(module, multiplePreviewsBrochureCardBinderImplProvider.get());
  }

  public static CardsModule_ProvidesMultiplePreviewsBrochureCardBinderFactory create(CardsModule module, a<MultiplePreviewsBrochureCardBinderImpl> multiplePreviewsBrochureCardBinderImplProvider) {  
    return new CardsModule_ProvidesMultiplePreviewsBrochureCardBinderFactory(module, multiplePreviewsBrochureCardBinderImplProvider);
  }

  /**
   * Static so callers can apply the module method to an existing impl without building this
   * factory; the binder is returned unchanged.
   */
  public static MultiplePreviewsBrochureCardBinder providesMultiplePreviewsBrochureCardBinder(CardsModule instance, MultiplePreviewsBrochureCardBinderImpl multiplePreviewsBrochureCardBinderImpl) {
    MultiplePreviewsBrochureCardBinder binder = instance.providesMultiplePreviewsBrochureCardBinder(multiplePreviewsBrochureCardBinderImpl);
    MediaSessionCompat.a(binder, "Cannot return null from a non-@Nullable @Provides method");
    return binder;
  }
}
