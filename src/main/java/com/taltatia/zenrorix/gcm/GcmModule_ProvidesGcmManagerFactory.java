/*
 * Dagger factory for the GcmManager binding. get() takes a GcmManagerImpl from its provider and
 * routes it through GcmModule.providesGcmManager.
 */
package com.taltatia.zenrorix.gcm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GcmModule_ProvidesGcmManagerFactory implements Factory<GcmManager> {
  private final GcmModule module;

  private final Provider<GcmManagerImpl> gcmManagerImplProvider;

  public GcmModule_ProvidesGcmManagerFactory(GcmModule module,
      Provider<GcmManagerImpl> gcmManagerImplProvider) {
    this.module = module;
    this.gcmManagerImplProvider = gcmManagerImplProvider;
  }

  @Override
  public GcmManager get() {
    return providesGcmManager(module, gcmManagerImplProvider.get());
  }

  public static GcmModule_ProvidesGcmManagerFactory create(GcmModule module,
      Provider<GcmManagerImpl> gcmManagerImplProvider) {
    return new GcmModule_ProvidesGcmManagerFactory(module, gcmManagerImplProvider);
  }

  public static GcmManager providesGcmManager(GcmModule instance,
      GcmManagerImpl gcmManagerImpl) {
    // The module returns its argument, so this check fails only if the provider supplied null. It
    // then throws NullPointerException with the given message.
    return Preconditions.checkNotNull(instance.providesGcmManager(gcmManagerImpl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
