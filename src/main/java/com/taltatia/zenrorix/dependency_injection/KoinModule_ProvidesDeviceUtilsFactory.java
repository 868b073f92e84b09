/*
 * Asks the held KoinModule for a DeviceUtils on each get(); create is the same as the constructor.
 */
package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.common.util.DeviceUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds no DeviceUtils itself. Every get() calls the module again.
 */
public final class KoinModule_ProvidesDeviceUtilsFactory implements Factory<DeviceUtils> {
  private final KoinModule module;

  public KoinModule_ProvidesDeviceUtilsFactory(KoinModule module) {
    this.module = module;
  }

  public static KoinModule_ProvidesDeviceUtilsFactory create(KoinModule module) {
    return new KoinModule_ProvidesDeviceUtilsFactory(module);
  }

  public static DeviceUtils providesDeviceUtils(KoinModule instance) {
    // A null from the module throws a NullPointerException here rather than reaching the caller.
    return Preconditions.checkNotNull(instance.providesDeviceUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DeviceUtils get() {
    return providesDeviceUtils(module);
  }
}
