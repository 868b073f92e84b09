/*
 * Dagger factory for TrackingEventNotifierImpl: each get() pulls a SchedulersProvider from the
 * injected Provider and passes it to newInstance, so every get() builds a new notifier.
 */
package com.taltatia.common.tracking.notifier;

import com.taltatia.zenrorix.rx.SchedulersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackingEventNotifierImpl_Factory implements Factory<TrackingEventNotifierImpl> {
  private final Provider<SchedulersProvider> schedulersProvider;

  public TrackingEventNotifierImpl_Factory(Provider<SchedulersProvider> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public TrackingEventNotifierImpl get() {
    return newInstance(schedulersProvider.get());
  }

  public static TrackingEventNotifierImpl_Factory create(Provider<SchedulersProvider> schedulersProvider) {
    return new TrackingEventNotifierImpl_Factory(schedulersProvider);
  }

  /**
   * Lets a caller that already holds a SchedulersProvider build the notifier without going through
   * a Provider.
   */
  public static TrackingEventNotifierImpl newInstance(SchedulersProvider schedulersProvider) {
    return new TrackingEventNotifierImpl(schedulersProvider);
  }
}
