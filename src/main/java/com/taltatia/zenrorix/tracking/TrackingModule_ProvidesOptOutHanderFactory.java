/*
 * Supplies OptOutHandler for Dagger by passing an OptOutHandlerImpl from its provider to
 * TrackingModule.providesOptOutHander and returning the non-null result. Each get() repeats the
 * lookup and the module call without caching anything.
 */
package com.taltatia.zenrorix.tracking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackingModule_ProvidesOptOutHanderFactory implements Factory<OptOutHandler> {
  private final TrackingModule module;

  /**
   * Resolved on each get(), so the handler impl is not built when the factory is created.
   */
  private final Provider<OptOutHandlerImpl> optOutHandlerImplProvider;

  public TrackingModule_ProvidesOptOutHanderFactory(TrackingModule module,
      Provider<OptOutHandlerImpl> optOutHandlerImplProvider) {
    this.module = module;
    this.optOutHandlerImplProvider = optOutHandlerImplProvider;
  }

  @Override
  public OptOutHandler get() {
    // The impl is obtained first and forwarded as the module method's only argument.
    return providesOptOutHander(module, optOutHandlerImplProvider.get());
  }

  public static TrackingModule_ProvidesOptOutHanderFactory create(TrackingModule module,
      Provider<OptOutHandlerImpl> optOutHandlerImplProvider) {
    return new TrackingModule_ProvidesOptOutHanderFactory(module, optOutHandlerImplProvider);
  }

  public static OptOutHandler providesOptOutHander(TrackingModule instance,
      OptOutHandlerImpl optOutHandlerImpl) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesOptOutHander(optOutHandlerImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
