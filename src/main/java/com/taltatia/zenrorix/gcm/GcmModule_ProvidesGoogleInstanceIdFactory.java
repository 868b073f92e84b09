/*
 * Dagger factory for the GoogleInstanceId binding. It returns the GoogleInstanceIdImpl from its
 * provider through GcmModule.providesGoogleInstanceId.
 */
package com.taltatia.zenrorix.gcm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GcmModule_ProvidesGoogleInstanceIdFactory implements Factory<GoogleInstanceId> {
  private final GcmModule module;

  private final Provider<GoogleInstanceIdImpl> googleInstanceIdImplProvider;

  public GcmModule_ProvidesGoogleInstanceIdFactory(GcmModule module,
      Provider<GoogleInstanceIdImpl> googleInstanceIdImplProvider) {
    this.module = module;
    this.googleInstanceIdImplProvider = googleInstanceIdImplProvider;
  }

  @Override
  public GoogleInstanceId get() {
    return providesGoogleInstanceId(module, googleInstanceIdImplProvider.get());
  }

  public static GcmModule_ProvidesGoogleInstanceIdFactory create(GcmModule module,
      Provider<GoogleInstanceIdImpl> googleInstanceIdImplProvider) {
    return new GcmModule_ProvidesGoogleInstanceIdFactory(module, googleInstanceIdImplProvider);
  }

  public static GoogleInstanceId providesGoogleInstanceId(GcmModule instance,
      Object googleInstanceIdImpl) {
    // The Impl arrives typed as Object and is cast before the module call. A null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesGoogleInstanceId((GoogleInstanceIdImpl) googleInstanceIdImpl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
