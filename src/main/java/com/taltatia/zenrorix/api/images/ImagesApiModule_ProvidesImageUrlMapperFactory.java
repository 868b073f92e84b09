/*
 * Dagger factory that supplies ImageUrlMapper by calling ImagesApiModule.providesImageUrlMapper.
 * It holds one module instance plus providers for the Context and DeviceUtils, and it resolves
 * both providers again on every get() call. The static helper carries out the actual module call,
 * so get() and direct callers share the same null check.
 */
package com.taltatia.zenrorix.api.images;

import android.content.Context;
import dagger.internal.Preconditions;

import com.taltatia.common.util.DeviceUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImagesApiModule_ProvidesImageUrlMapperFactory implements Factory<ImageUrlMapper> {
  private final ImagesApiModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DeviceUtils> deviceUtilsProvider;

  public ImagesApiModule_ProvidesImageUrlMapperFactory(ImagesApiModule module, Provider<Context> contextProvider, Provider<DeviceUtils> deviceUtilsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
  }

  /**
   * Resolves the Context and DeviceUtils on each call and delegates to the static helper with the
   * stored module.
   */
  @Override
  public ImageUrlMapper get() {
    return providesImageUrlMapper(module, contextProvider.get(), deviceUtilsProvider.get());
  }

  public static ImagesApiModule_ProvidesImageUrlMapperFactory create(ImagesApiModule module, Provider<Context> contextProvider, Provider<DeviceUtils> deviceUtilsProvider) {
    return new ImagesApiModule_ProvidesImageUrlMapperFactory(module, contextProvider, deviceUtilsProvider);
  }

  /**
   * checkNotNullFromProvides throws if the module returns null, so callers never receive a null
   * mapper.
   */
  public static ImageUrlMapper providesImageUrlMapper(ImagesApiModule instance, Context context, DeviceUtils deviceUtils) {
    ImageUrlMapper provided = instance.providesImageUrlMapper(context, deviceUtils);
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
