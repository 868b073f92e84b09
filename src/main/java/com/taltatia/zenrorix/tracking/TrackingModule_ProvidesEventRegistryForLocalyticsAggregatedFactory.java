/*
 * Exposes the TrackingHandlerRegistry of AggregatedLocalyticsEventHandler built by TrackingModule.
 * The module method has no parameters, so the factory carries no providers. Every get() delegates
 * to the module afresh.
 */
package com.taltatia.zenrorix.tracking;

import com.taltatia.common.tracking.TrackingHandlerRegistry;
import com.taltatia.common.tracking.platforms.localytics.event_handlers.AggregatedLocalyticsEventHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrackingModule_ProvidesEventRegistryForLocalyticsAggregatedFactory
    implements Factory<TrackingHandlerRegistry<AggregatedLocalyticsEventHandler>> {
  private final TrackingModule module;

  public TrackingModule_ProvidesEventRegistryForLocalyticsAggregatedFactory(
      TrackingModule module) {
    this.module = module;
  }

  public static TrackingModule_ProvidesEventRegistryForLocalyticsAggregatedFactory create(
      TrackingModule module) {
    return new TrackingModule_ProvidesEventRegistryForLocalyticsAggregatedFactory(module);
  }

  /**
   * Shared by get() and by any direct caller. A null registry from the module throws
   * NullPointerException instead of being returned.
   */
  public static TrackingHandlerRegistry<AggregatedLocalyticsEventHandler>
      providesEventRegistryForLocalyticsAggregated(TrackingModule module) {
    return Preconditions.checkNotNull(
        module.providesEventRegistryForLocalyticsAggregated(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TrackingHandlerRegistry<AggregatedLocalyticsEventHandler> get() {
    return providesEventRegistryForLocalyticsAggregated(module);
  }
}
