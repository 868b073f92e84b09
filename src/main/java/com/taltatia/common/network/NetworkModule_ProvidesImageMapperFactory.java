/*
 * Dagger factory that builds an ImageMapper through NetworkModule.providesImageMapper. On each
 * get() call it resolves the preview size id and the column count from two providers, then runs
 * the module method again.
 */
package com.taltatia.common.network;

import com.taltatia.zenrorix.repository.brochures.ImageMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesImageMapperFactory implements Factory<ImageMapper> {
  private final NetworkModule module;

  private final Provider<String> previewSizeIdProvider;

  private final Provider<Integer> numColumnsProvider;

  public NetworkModule_ProvidesImageMapperFactory(
      NetworkModule module,
      Provider<String> previewSizeIdProvider,
      Provider<Integer> numColumnsProvider) {
    this.module = module;
    this.previewSizeIdProvider = previewSizeIdProvider;
    this.numColumnsProvider = numColumnsProvider;
  }

  public static NetworkModule_ProvidesImageMapperFactory create(NetworkModule module,
      Provider<String> previewSizeIdProvider, Provider<Integer> numColumnsProvider) {
    return new NetworkModule_ProvidesImageMapperFactory(module, previewSizeIdProvider, numColumnsProvider);
  }

  public static ImageMapper providesImageMapper(NetworkModule instance, String previewSizeId,
      int numColumns) {
    // A null mapper from the module is rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providesImageMapper(previewSizeId, numColumns),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ImageMapper get() {
    // numColumnsProvider yields an Integer that is auto-unboxed to int here, so a null value
    // throws a NullPointerException before the module method runs.
    return providesImageMapper(module, previewSizeIdProvider.get(), numColumnsProvider.get());
  }
}
