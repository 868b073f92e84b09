/*
 * Exposes KrakenEventProvider to Dagger by handing a KrakenEventProviderImpl from implProvider to
 * TrackingModule.providesKrakenEventProvider and returning its non-null result. Each get() fetches
 * the impl and calls the module again, so any sharing of instances comes from the provider or
 * module, not from this class.
 */
package com.taltatia.zenrorix.tracking;

import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenEventProvider;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenEventProviderImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackingModule_ProvidesKrakenEventProviderFactory implements Factory<KrakenEventProvider> {
  private final TrackingModule module;

  private final Provider<KrakenEventProviderImpl> implProvider;

  public TrackingModule_ProvidesKrakenEventProviderFactory(TrackingModule module,
      Provider<KrakenEventProviderImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public KrakenEventProvider get() {
    // The provider is queried on every call, so this line builds or looks up the impl each time
    // the binding is requested.
    return providesKrakenEventProvider(module, implProvider.get());
  }

  public static TrackingModule_ProvidesKrakenEventProviderFactory create(TrackingModule module,
      Provider<KrakenEventProviderImpl> implProvider) {
    return new TrackingModule_ProvidesKrakenEventProviderFactory(module, implProvider);
  }

  public static KrakenEventProvider providesKrakenEventProvider(TrackingModule instance,
      KrakenEventProviderImpl impl) {
    // If the module method returns null, checkNotNull throws a NullPointerException with the given
    // message rather than letting null reach the caller.
    return Preconditions.checkNotNull(instance.providesKrakenEventProvider(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
