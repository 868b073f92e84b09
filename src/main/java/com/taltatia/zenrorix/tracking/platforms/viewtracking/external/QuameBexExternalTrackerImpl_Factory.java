/*
 * Supplies QuameBexExternalTrackerImpl instances for dependency injection. The factory holds five
 * providers, and get() resolves each one and passes the results to newInstance, which calls the
 * tracker's constructor. create is a static alternative to the constructor. newInstance serves
 * callers that already hold resolved dependencies.
 */
package com.taltatia.zenrorix.tracking.platforms.viewtracking.external;

import com.taltatia.common.installation.InstallationManager;
import com.taltatia.common.tracking.GoogleAdvertiserIdProvider;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.tracking.impressions.ThirdPartyTrackingApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. It keeps the providers and resolves them only when get() is called, so each
 * get() constructs a new QuameBexExternalTrackerImpl. Any reuse of dependencies comes from
 * the bindings behind the providers, not from this class.
 */
public final class QuameBexExternalTrackerImpl_Factory implements Factory<QuameBexExternalTrackerImpl> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  private final Provider<ThirdPartyTrackingApi> trackingApiProvider;

  private final Provider<InstallationManager> installationManagerProvider;

  private final Provider<GoogleAdvertiserIdProvider> googleAdvertiserIdProvider;

  public QuameBexExternalTrackerImpl_Factory(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<ThirdPartyTrackingApi> trackingApiProvider,
      Provider<InstallationManager> installationManagerProvider,
      Provider<GoogleAdvertiserIdProvider> googleAdvertiserIdProvider) {
    // Nothing here checks for null, so a null provider surfaces only later, as a
    // NullPointerException inside get().
    this.schedulersProvider = schedulersProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.trackingApiProvider = trackingApiProvider;
    this.installationManagerProvider = installationManagerProvider;
    this.googleAdvertiserIdProvider = googleAdvertiserIdProvider;
  }

  public static QuameBexExternalTrackerImpl_Factory create(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<ThirdPartyTrackingApi> trackingApiProvider,
      Provider<InstallationManager> installationManagerProvider,
      Provider<GoogleAdvertiserIdProvider> googleAdvertiserIdProvider) {
    // This is equivalent to calling the constructor directly, and each call returns a separate
    // factory.
    return new QuameBexExternalTrackerImpl_Factory(schedulersProvider, trackingEventNotifierProvider, trackingApiProvider, installationManagerProvider, googleAdvertiserIdProvider);
  }

  /**
   * This skips the providers entirely, so the caller decides which dependency instances the
   * tracker receives.
   */
  public static QuameBexExternalTrackerImpl newInstance(SchedulersProvider schedulersProvider, TrackingEventNotifier trackingEventNotifier, ThirdPartyTrackingApi trackingApi, InstallationManager installationManager, GoogleAdvertiserIdProvider googleAdvertiserIdProvider) {
    return new QuameBexExternalTrackerImpl(schedulersProvider, trackingEventNotifier, trackingApi, installationManager, googleAdvertiserIdProvider);
  }

  @Override
  public QuameBexExternalTrackerImpl get() {
    // Java evaluates the arguments left to right, in constructor order. If any provider's get()
    // throws, no tracker is built and the exception propagates.
    return newInstance(schedulersProvider.get(), trackingEventNotifierProvider.get(), trackingApiProvider.get(), installationManagerProvider.get(), googleAdvertiserIdProvider.get());
  }
}
