/*
 * Exposes the TrackingHandlerRegistry of LocalyticsEventHandler produced by TrackingModule. The
 * factory has no dependencies besides the module, and it keeps no result between get() calls.
 */
package com.taltatia.zenrorix.tracking;

import com.taltatia.common.tracking.TrackingHandlerRegistry;
import com.taltatia.common.tracking.platforms.localytics.event_handlers.LocalyticsEventHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrackingModule_ProvidesEventRegistryForLocalyticsFactory
    implements Factory<TrackingHandlerRegistry<LocalyticsEventHandler>> {
  private final TrackingModule module;

  public TrackingModule_ProvidesEventRegistryForLocalyticsFactory(TrackingModule module) {
    this.module = module;
  }

  public static TrackingModule_ProvidesEventRegistryForLocalyticsFactory create(
      TrackingModule module) {
    return new TrackingModule_ProvidesEventRegistryForLocalyticsFactory(module);
  }

  /**
   * Returns the module's registry as is. A null from the module raises NullPointerException with
   * the message shown.
   */
  public static TrackingHandlerRegistry<LocalyticsEventHandler>
      providesEventRegistryForLocalytics(TrackingModule module) {
    return Preconditions.checkNotNull(
        module.providesEventRegistryForLocalytics(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TrackingHandlerRegistry<LocalyticsEventHandler> get() {
    return providesEventRegistryForLocalytics(module);
  }
}
