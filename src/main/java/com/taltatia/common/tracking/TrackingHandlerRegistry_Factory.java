/*
 * Dagger factory for TrackingHandlerRegistry: one shared factory serves every handler type T, and
 * each get() builds a new, empty registry.
 */
package com.taltatia.common.tracking;

import com.taltatia.common.tracking.events.TrackingEvent;

import dagger.internal.Factory;

import io.reactivex.functions.Consumer;

public final class TrackingHandlerRegistry_Factory<T extends Consumer<TrackingEvent>>
    implements Factory<TrackingHandlerRegistry<T>> {
  @Override
  public TrackingHandlerRegistry<T> get() {
    return newInstance();
  }

  public static <T extends Consumer<TrackingEvent>>
      TrackingHandlerRegistry_Factory<T> create() {
    return InstanceHolder.INSTANCE;
  }

  public static <T extends Consumer<TrackingEvent>> TrackingHandlerRegistry<T> newInstance() {
    return new TrackingHandlerRegistry<T>();
  }

  private static final class InstanceHolder {
    /**
     * Held as a raw type so this single instance can be returned by create() for any T.
     */
    private static final TrackingHandlerRegistry_Factory INSTANCE = new TrackingHandlerRegistry_Factory();
  }
}
