/*
 * Wraps a KoinModule so Dagger can request AppSettings through get(), which forwards to the
 * module's providesAppSettings each time it is called.
 */
package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KoinModule_ProvidesAppSettingsFactory implements Factory<AppSettings> {
  private final KoinModule module;

  public KoinModule_ProvidesAppSettingsFactory(KoinModule module) {
    this.module = module;
  }

  public static KoinModule_ProvidesAppSettingsFactory create(KoinModule module) {
    return new KoinModule_ProvidesAppSettingsFactory(module);
  }

  public static AppSettings providesAppSettings(KoinModule instance) {
    // Null from the module becomes an immediate NullPointerException here rather than a later
    // failure in a consumer.
    return Preconditions.checkNotNull(instance.providesAppSettings(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AppSettings get() {
    return providesAppSettings(module);
  }
}
