/*
 * Binds the Appnexus interface to an AppnexusImpl taken from its provider. The impl is routed
 * through TrackingModule.providesAppnexus, and the result is checked for null.
 */
package com.taltatia.zenrorix.tracking;

import com.taltatia.zenrorix.appnexus.Appnexus;
import com.taltatia.zenrorix.appnexus.AppnexusImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackingModule_ProvidesAppnexusFactory
    implements Factory<Appnexus> {
  private final TrackingModule module;

  private final Provider<AppnexusImpl> appNexusImplProvider;

  public TrackingModule_ProvidesAppnexusFactory(
      TrackingModule module,
      Provider<AppnexusImpl> appNexusImplProvider) {
    this.module = module;
    this.appNexusImplProvider = appNexusImplProvider;
  }

  public static TrackingModule_ProvidesAppnexusFactory create(
      TrackingModule module,
      Provider<AppnexusImpl> appNexusImplProvider) {
    return new TrackingModule_ProvidesAppnexusFactory(module, appNexusImplProvider);
  }

  /**
   * Whatever the module returns is handed back unchanged, except that null throws
   * NullPointerException with the message shown.
   */
  public static Appnexus providesAppnexus(TrackingModule module, AppnexusImpl appNexusImpl) {
    return Preconditions.checkNotNull(
        module.providesAppnexus(appNexusImpl),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Appnexus get() {
    // The provider is queried on every call, so this factory adds no caching of its own.
    return providesAppnexus(module, appNexusImplProvider.get());
  }
}
