/*
 * Supplies the LocationFormatterContract binding by calling
 * ApplicationModule.providesLocationFormatter, which takes no inputs, so the factory holds only
 * the module. Each get() call runs the module method again.
 */
package com.taltatia.common.dependency_injection;

import dagger.internal.Preconditions;

import com.taltatia.common.location.LocationFormatterContract;

import dagger.internal.Factory;

public final class ApplicationModule_ProvidesLocationFormatterFactory
    implements Factory<LocationFormatterContract> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesLocationFormatterFactory(ApplicationModule module) {
    this.module = module;
  }

  public static ApplicationModule_ProvidesLocationFormatterFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvidesLocationFormatterFactory(module);
  }

  public static LocationFormatterContract providesLocationFormatter(ApplicationModule instance) {
    LocationFormatterContract contract = instance.providesLocationFormatter();
    // A null from the module throws a NullPointerException carrying this message instead of being
    // injected.
    Preconditions.checkNotNull(
        contract,
        "Cannot return null from a non-@Nullable @Provides method");
    return contract;
  }

  public LocationFormatterContract get() {
    return providesLocationFormatter(module);
  }
}
