/*
 * Builds ThirdPartyImpressionTrackerImpl for Dagger from five dependencies: an event notifier, a
 * tracking API, a network configuration provider, a schedulers provider and an impression parser.
 * The providers are stored at construction, and each get() resolves all five and passes them, in
 * that fixed order, through newInstance to the tracker constructor.
 */
package com.taltatia.zenrorix.tracking.impressions;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.network.connectivity.NetworkConfigurationProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThirdPartyImpressionTrackerImpl_Factory implements Factory<ThirdPartyImpressionTrackerImpl> {
  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  private final Provider<ThirdPartyTrackingApi> thirdPartyTrackingApiProvider;

  private final Provider<NetworkConfigurationProvider> networkConfigurationProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  /**
   * Typed as the ThirdPartyImpressionParser interface rather than an implementation, so whatever
   * implementation the component binds decides which parser the tracker receives.
   */
  private final Provider<ThirdPartyImpressionParser> thirdPartyImpressionParserProvider;

  public ThirdPartyImpressionTrackerImpl_Factory(Provider<TrackingEventNotifier> trackingEventNotifierProvider, Provider<ThirdPartyTrackingApi> thirdPartyTrackingApiProvider, Provider<NetworkConfigurationProvider> networkConfigurationProvider, Provider<SchedulersProvider> schedulersProvider, Provider<ThirdPartyImpressionParser> thirdPartyImpressionParserProvider) {
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.thirdPartyTrackingApiProvider = thirdPartyTrackingApiProvider;
    this.networkConfigurationProvider = networkConfigurationProvider;
    this.schedulersProvider = schedulersProvider;
    this.thirdPartyImpressionParserProvider = thirdPartyImpressionParserProvider;
  }

  @Override
  public ThirdPartyImpressionTrackerImpl get() {
    // The five provider calls run left to right in argument order, and a new tracker is
    // constructed on every call; nothing is cached in this factory.
    return newInstance(trackingEventNotifierProvider.get(), thirdPartyTrackingApiProvider.get(), networkConfigurationProvider.get(), schedulersProvider.get(), thirdPartyImpressionParserProvider.get());
  }

  public static ThirdPartyImpressionTrackerImpl_Factory create(Provider<TrackingEventNotifier> trackingEventNotifierProvider, Provider<ThirdPartyTrackingApi> thirdPartyTrackingApiProvider, Provider<NetworkConfigurationProvider> networkConfigurationProvider, Provider<SchedulersProvider> schedulersProvider, Provider<ThirdPartyImpressionParser> thirdPartyImpressionParserProvider) {
    return new ThirdPartyImpressionTrackerImpl_Factory(trackingEventNotifierProvider, thirdPartyTrackingApiProvider, networkConfigurationProvider, schedulersProvider, thirdPartyImpressionParserProvider);
  }

  /**
   * The arguments are positional, but all five parameters have distinct types, so passing them in
   * the wrong order fails at compile time rather than silently swapping dependencies.
   */
  public static ThirdPartyImpressionTrackerImpl newInstance(TrackingEventNotifier trackingEventNotifier, ThirdPartyTrackingApi thirdPartyTrackingApi, NetworkConfigurationProvider networkConfigurationProvider, SchedulersProvider schedulersProvider, ThirdPartyImpressionParser thirdPartyImpressionParser) {
    return new ThirdPartyImpressionTrackerImpl(trackingEventNotifier, thirdPartyTrackingApi, networkConfigurationProvider, schedulersProvider, thirdPartyImpressionParser);
  }
}
