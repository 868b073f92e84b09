/*
 * Dagger factory that exposes BrochureParserImpl as the BrochureParser interface. get builds the
 * implementation through its provider and returns what the module's providesBrochureParser method
 * returns for it.
 */
package com.taltatia.common.brochures;

import android.support.v4.media.session.MediaSessionCompat;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrochuresModule_ProvidesBrochureParserFactory implements Factory<BrochureParser> {
  private final BrochuresModule module;
  private final Provider<BrochureParserImpl> brochureParserImplProvider;

  public BrochuresModule_ProvidesBrochureParserFactory(BrochuresModule module,
      Provider<BrochureParserImpl> brochureParserImplProvider) {
    this.module = module;
    this.brochureParserImplProvider = brochureParserImplProvider;
  }

  @Override
  public BrochureParser get() {
    // The provider is read on every call before the module maps the implementation to the
    // interface.
    return providesBrochureParser(module, brochureParserImplProvider.get());
  }

  public static BrochuresModule_ProvidesBrochureParserFactory create(BrochuresModule module,
      Provider<BrochureParserImpl> brochureParserImplProvider) {
    return new BrochuresModule_ProvidesBrochureParserFactory(module, brochureParserImplProvider);
  }

  /**
   * Static form of the binding, usable without a factory instance.
   */
  public static BrochureParser providesBrochureParser(BrochuresModule instance,
      BrochureParserImpl brochureParserImpl) {
    BrochureParser brochureParser = instance.providesBrochureParser(brochureParserImpl);
    MediaSessionCompat.a(brochureParser, "Cannot return null from a non-@Nullable @Provides method");
    return brochureParser;
  }
}
