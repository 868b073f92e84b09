/*
 * Constructs an ExternalTrackerImpl for Dagger from four dependencies: an event notifier, a
 * schedulers provider, a system wrapper and an OkHttpClient. The constructor and create only keep
 * the Providers. get resolves all four on each call and passes them to newInstance. newInstance
 * calls the ExternalTrackerImpl constructor directly, so it can also be called with instances
 * already in hand.
 */
package com.taltatia.zenrorix.tracking.external;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.common.utils.SystemWrapper;
import com.taltatia.zenrorix.rx.SchedulersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ExternalTrackerImpl_Factory implements Factory<ExternalTrackerImpl> {
  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<SystemWrapper> systemWrapperProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ExternalTrackerImpl_Factory(Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<SystemWrapper> systemWrapperProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.schedulersProvider = schedulersProvider;
    this.systemWrapperProvider = systemWrapperProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ExternalTrackerImpl get() {
    // Providers are read in constructor-argument order, and no instance is cached, so each get
    // returns a new ExternalTrackerImpl.
    return newInstance(trackingEventNotifierProvider.get(), schedulersProvider.get(), systemWrapperProvider.get(), okHttpClientProvider.get());
  }

  public static ExternalTrackerImpl_Factory create(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<SystemWrapper> systemWrapperProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ExternalTrackerImpl_Factory(trackingEventNotifierProvider, schedulersProvider, systemWrapperProvider, okHttpClientProvider);
  }

  /**
   * Values are passed positionally to ExternalTrackerImpl's constructor with no null checks at
   * this level.
   */
  public static ExternalTrackerImpl newInstance(TrackingEventNotifier trackingEventNotifier,
      SchedulersProvider schedulersProvider, SystemWrapper systemWrapper,
      OkHttpClient httpClient) {
    return new ExternalTrackerImpl(trackingEventNotifier, schedulersProvider, systemWrapper, httpClient);
  }
}
