package com.taltatia.zenrorix.api.images;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import com.taltatia.common.util.DeviceUtils;

import i.d.d;

import k.a.a;

public final class ImagesApiModule_ProvidesImageUrlMapperFactory implements d<ImageUrlMapper> {
  private final ImagesApiModule module;

  private final a<Context> contextProvider;

  private final a<DeviceUtils> deviceUtilsProvider;

  public ImagesApiModule_ProvidesImageUrlMapperFactory(ImagesApiModule module, a<Context> contextProvider, a<DeviceUtils> deviceUtilsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
  }

  /**
   * Context and DeviceUtils are read again on every call, so each call asks the module for a new
   * mapper.
   */
  @Override
  public ImageUrlMapper get() {
    return providesImageUrlMapper(module, contextProvider.get(), deviceUtilsProvider.get());
  }

  public static ImagesApiModule_ProvidesImageUrlMapperFactory create(ImagesApiModule module, a<Context> contextProvider, a<DeviceUtils> deviceUtilsProvider) {
    return new ImagesApiModule_ProvidesImageUrlMapperFactory(module, contextProvider, deviceUtilsProvider);
  }

  /**
   * This static form lets a caller that already holds the module, context and device utils get a
   * mapper without building providers.
   */
  public static ImageUrlMapper providesImageUrlMapper(ImagesApiModule instance, Context context, DeviceUtils deviceUtils) {
    ImageUrlMapper provided = instance.providesImageUrlMapper(context, deviceUtils);
    MediaSessionCompat.a(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
