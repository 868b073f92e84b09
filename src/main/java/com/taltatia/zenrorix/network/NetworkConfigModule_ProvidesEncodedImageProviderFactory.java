/*
 * Each get() resolves the implementation from its provider and routes it through the static
 * providesEncodedImageProvider. There the module's answer is checked for null before it is
 * returned.
 */
package com.taltatia.zenrorix.network;

import com.taltatia.zenrorix.network.config.TaltatiaApiSecretKeyImageProvider;
import app.image.EncodedImageProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wraps the module method that turns a TaltatiaApiSecretKeyImageProvider into the
 * EncodedImageProvider type. The same module instance serves every call.
 */
public final class NetworkConfigModule_ProvidesEncodedImageProviderFactory implements Factory<EncodedImageProvider> {
  private final NetworkConfigModule module;

  private final Provider<TaltatiaApiSecretKeyImageProvider> implProvider;

  public NetworkConfigModule_ProvidesEncodedImageProviderFactory(NetworkConfigModule module,
      Provider<TaltatiaApiSecretKeyImageProvider> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public EncodedImageProvider get() {
    // The implementation is fetched anew on each call; whether that yields a new object depends on
    // its provider.
    return providesEncodedImageProvider(module, implProvider.get());
  }

  public static NetworkConfigModule_ProvidesEncodedImageProviderFactory create(
      NetworkConfigModule module, Provider<TaltatiaApiSecretKeyImageProvider> implProvider) {
    return new NetworkConfigModule_ProvidesEncodedImageProviderFactory(module, implProvider);
  }

  public static EncodedImageProvider providesEncodedImageProvider(NetworkConfigModule instance,
      TaltatiaApiSecretKeyImageProvider impl) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if the module
    // method returns null, so callers of get() never receive null.
    return Preconditions.checkNotNull(instance.providesEncodedImageProvider(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
