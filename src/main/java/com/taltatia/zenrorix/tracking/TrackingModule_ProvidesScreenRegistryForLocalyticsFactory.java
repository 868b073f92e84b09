/*
 * Exposes a TrackingHandlerRegistry of LocalyticsScreenHandler to Dagger by calling
 * TrackingModule.providesScreenRegistryForLocalytics, which takes no arguments. Each get() calls
 * the module again, so whether callers share one registry depends on the module.
 */
package com.taltatia.zenrorix.tracking;

import com.taltatia.common.tracking.TrackingHandlerRegistry;
import com.taltatia.common.tracking.platforms.localytics.event_handlers.LocalyticsScreenHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrackingModule_ProvidesScreenRegistryForLocalyticsFactory implements Factory<TrackingHandlerRegistry<LocalyticsScreenHandler>> {
  /**
   * Only dependency; unlike the neighbouring factories there is no Provider, since the module
   * method needs no inputs.
   */
  private final TrackingModule module;

  public TrackingModule_ProvidesScreenRegistryForLocalyticsFactory(TrackingModule module) {
    this.module = module;
  }

  @Override
  public TrackingHandlerRegistry<LocalyticsScreenHandler> get() {
    // Delegates straight to the static method with the stored module; no caching happens here.
    return providesScreenRegistryForLocalytics(module);
  }

  public static TrackingModule_ProvidesScreenRegistryForLocalyticsFactory create(
      TrackingModule module) {
    return new TrackingModule_ProvidesScreenRegistryForLocalyticsFactory(module);
  }

  public static TrackingHandlerRegistry<LocalyticsScreenHandler> providesScreenRegistryForLocalytics(
      TrackingModule instance) {
    // A null registry from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesScreenRegistryForLocalytics(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
