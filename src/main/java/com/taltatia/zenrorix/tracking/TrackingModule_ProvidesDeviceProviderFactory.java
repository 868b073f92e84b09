/*
 * Supplies a DeviceSnippetProvider straight from TrackingModule.providesDeviceProvider, which
 * takes no arguments, so the factory holds only the module. Every get() calls the module again and
 * throws NullPointerException if it returns null.
 */
package com.taltatia.zenrorix.tracking;

import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers.DeviceSnippetProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrackingModule_ProvidesDeviceProviderFactory
    implements Factory<DeviceSnippetProvider> {
  private final TrackingModule module;

  public TrackingModule_ProvidesDeviceProviderFactory(TrackingModule module) {
    this.module = module;
  }

  public static TrackingModule_ProvidesDeviceProviderFactory create(TrackingModule module) {
    return new TrackingModule_ProvidesDeviceProviderFactory(module);
  }

  /**
   * Static form used when no factory instance is needed. It performs the same non-null check.
   */
  public static DeviceSnippetProvider providesDeviceProvider(TrackingModule module) {
    return Preconditions.checkNotNull(
        module.providesDeviceProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DeviceSnippetProvider get() {
    return providesDeviceProvider(module);
  }
}
