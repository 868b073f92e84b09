/*
 * Dagger factory for the GcmTokenObservableGenerator binding. get() pulls a
 * GcmTokenObservableGeneratorImpl from its provider and returns it through GcmModule's provides
 * method, so callers that ask for the interface receive the Impl.
 */
package com.taltatia.zenrorix.gcm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GcmModule_ProvidesGcmTokenObserveableGeneratorFactory implements Factory<GcmTokenObservableGenerator> {
  private final GcmModule module;

  private final Provider<GcmTokenObservableGeneratorImpl> gcmTokenObservableGeneratorImplProvider;

  public GcmModule_ProvidesGcmTokenObserveableGeneratorFactory(GcmModule module,
      Provider<GcmTokenObservableGeneratorImpl> gcmTokenObservableGeneratorImplProvider) {
    this.module = module;
    this.gcmTokenObservableGeneratorImplProvider = gcmTokenObservableGeneratorImplProvider;
  }

  @Override
  public GcmTokenObservableGenerator get() {
    return providesGcmTokenObserveableGenerator(module, gcmTokenObservableGeneratorImplProvider.get());
  }

  /**
   * Stores the module and the provider only; the Impl is not created until get() is called.
   */
  public static GcmModule_ProvidesGcmTokenObserveableGeneratorFactory create(GcmModule module,
      Provider<GcmTokenObservableGeneratorImpl> gcmTokenObservableGeneratorImplProvider) {
    return new GcmModule_ProvidesGcmTokenObserveableGeneratorFactory(module, gcmTokenObservableGeneratorImplProvider);
  }

  public static GcmTokenObservableGenerator providesGcmTokenObserveableGenerator(
      GcmModule instance, GcmTokenObservableGeneratorImpl gcmTokenObservableGeneratorImpl) {
    // A null result throws NullPointerException with this message instead of reaching
    // GcmManagerImpl.
    return Preconditions.checkNotNull(instance.providesGcmTokenObserveableGenerator(gcmTokenObservableGeneratorImpl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
