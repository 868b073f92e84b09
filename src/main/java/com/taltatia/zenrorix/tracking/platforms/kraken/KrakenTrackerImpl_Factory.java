/*
 * Dagger factory for KrakenTrackerImpl that holds one provider per constructor argument, including
 * the String compound event url the tracker posts to when a performance event names no url of its
 * own. get resolves all four providers on each call and builds a new tracker.
 */
package com.taltatia.zenrorix.tracking.platforms.kraken;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KrakenTrackerImpl_Factory implements Factory<KrakenTrackerImpl> {
  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  private final Provider<SchedulersProvider> schedulersProviderProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Provides the compound event url, the fallback target for events that carry no url of their
   * own.
   */
  private final Provider<String> compoundEventUrlProvider;

  public KrakenTrackerImpl_Factory(Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<SchedulersProvider> schedulersProviderProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> compoundEventUrlProvider) {
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.schedulersProviderProvider = schedulersProviderProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.compoundEventUrlProvider = compoundEventUrlProvider;
  }

  @Override
  public KrakenTrackerImpl get() {
    // Each call builds a new tracker, whose init sets the schedulers and the HTTP client on
    // HttpRequestTracker before anything can be posted.
    return newInstance(trackingEventNotifierProvider.get(), schedulersProviderProvider.get(), okHttpClientProvider.get(), compoundEventUrlProvider.get());
  }

  public static KrakenTrackerImpl_Factory create(Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<SchedulersProvider> schedulersProviderProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> compoundEventUrlProvider) {
    return new KrakenTrackerImpl_Factory(trackingEventNotifierProvider, schedulersProviderProvider, okHttpClientProvider, compoundEventUrlProvider);
  }

  /**
   * Takes ready values instead of providers; get routes through here, so both paths build the
   * tracker the same way.
   */
  public static KrakenTrackerImpl newInstance(TrackingEventNotifier trackingEventNotifier, SchedulersProvider schedulersProvider, OkHttpClient okHttpClient, String compoundEventUrl) {
    return new KrakenTrackerImpl(trackingEventNotifier, schedulersProvider, okHttpClient, compoundEventUrl);
  }
}
