/*
 * Makes the TrackingHandlerRegistry of AdjustEventHandler from TrackingModule injectable. Only the
 * module is held, and get() invokes it on every call.
 */
package com.taltatia.zenrorix.tracking;

import com.taltatia.common.tracking.TrackingHandlerRegistry;
import com.taltatia.zenrorix.tracking.platforms.adjust.event_handlers.AdjustEventHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrackingModule_ProvidesEventRegistryforAdjustFactory
    implements Factory<TrackingHandlerRegistry<AdjustEventHandler>> {
  private final TrackingModule module;

  public TrackingModule_ProvidesEventRegistryforAdjustFactory(TrackingModule module) {
    this.module = module;
  }

  public static TrackingModule_ProvidesEventRegistryforAdjustFactory create(TrackingModule module) {
    return new TrackingModule_ProvidesEventRegistryforAdjustFactory(module);
  }

  /**
   * Enforces a non-null result: a null registry from the module throws NullPointerException.
   */
  public static TrackingHandlerRegistry<AdjustEventHandler>
      providesEventRegistryforAdjust(TrackingModule module) {
    return Preconditions.checkNotNull(
        module.providesEventRegistryforAdjust(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TrackingHandlerRegistry<AdjustEventHandler> get() {
    return providesEventRegistryforAdjust(module);
  }
}
