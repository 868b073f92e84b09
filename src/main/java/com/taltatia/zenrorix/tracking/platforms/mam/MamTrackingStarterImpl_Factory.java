/*
 * Dagger factory that builds MamTrackingStarterImpl from four providers. Factories are obtained
 * through create. The get method pulls a value from each provider on every call and passes them to
 * newInstance, which runs the constructor. Callers that already hold the dependencies can call
 * newInstance directly.
 */
package com.taltatia.zenrorix.tracking.platforms.mam;

import android.content.Context;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.tracking.TrackingServiceContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MamTrackingStarterImpl_Factory
    implements Factory<MamTrackingStarterImpl> {
  /**
   * Providers are kept unresolved, so dependencies are looked up only when get runs, not when the
   * factory is made.
   */
  private final Provider<Context> contextProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  private final Provider<TrackingServiceContract> trackingServiceWrapperProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public MamTrackingStarterImpl_Factory(
      Provider<Context> contextProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<TrackingServiceContract> trackingServiceWrapperProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.contextProvider = contextProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.trackingServiceWrapperProvider = trackingServiceWrapperProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public MamTrackingStarterImpl get() {
    // Each call constructs a new MamTrackingStarterImpl, and because its constructor subscribes to
    // the event stream, each instance adds its own listeners; keeping a single instance is up to
    // whatever holds this factory.
    return newInstance(
        contextProvider.get(),
        trackingEventNotifierProvider.get(),
        trackingServiceWrapperProvider.get(),
        schedulersProvider.get());
  }

  public static MamTrackingStarterImpl_Factory create(
      Provider<Context> contextProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<TrackingServiceContract> trackingServiceWrapperProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new MamTrackingStarterImpl_Factory(
        contextProvider,
        trackingEventNotifierProvider,
        trackingServiceWrapperProvider,
        schedulersProvider);
  }

  public static MamTrackingStarterImpl newInstance(
      Context context,
      TrackingEventNotifier trackingEventNotifier,
      TrackingServiceContract trackingServiceWrapper,
      SchedulersProvider schedulersProvider) {
    return new MamTrackingStarterImpl(
        context, trackingEventNotifier, trackingServiceWrapper, schedulersProvider);
  }
}
