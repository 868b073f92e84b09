/*
 * Exposes the module's registry of Consumer<TrackingEvent> handlers, named for Google Analytics,
 * to the graph. The module method takes no inputs, so only the module is stored. Each get() calls
 * it again, and the registry is not kept here.
 */
package com.taltatia.zenrorix.tracking;

import com.taltatia.common.tracking.TrackingHandlerRegistry;
import com.taltatia.common.tracking.events.TrackingEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.functions.Consumer;

public final class TrackingModule_ProvidesEventAndScreenRegistryforGoogleAnalyticsFactory
    implements Factory<TrackingHandlerRegistry<Consumer<TrackingEvent>>> {
  private final TrackingModule module;

  public TrackingModule_ProvidesEventAndScreenRegistryforGoogleAnalyticsFactory(
      TrackingModule module) {
    this.module = module;
  }

  public static TrackingModule_ProvidesEventAndScreenRegistryforGoogleAnalyticsFactory create(
      TrackingModule module) {
    return new TrackingModule_ProvidesEventAndScreenRegistryforGoogleAnalyticsFactory(module);
  }

  /**
   * The registry returned by the module is passed through unchanged. A null one throws
   * NullPointerException with the message below.
   */
  public static TrackingHandlerRegistry<Consumer<TrackingEvent>>
      providesEventAndScreenRegistryforGoogleAnalytics(TrackingModule module) {
    return Preconditions.checkNotNull(
        module.providesEventAndScreenRegistryforGoogleAnalytics(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TrackingHandlerRegistry<Consumer<TrackingEvent>> get() {
    return providesEventAndScreenRegistryforGoogleAnalytics(module);
  }
}
