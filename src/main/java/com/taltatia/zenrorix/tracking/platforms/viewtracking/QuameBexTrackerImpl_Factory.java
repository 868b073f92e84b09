/*
 * Supplies QuameBexTrackerImpl objects through Dagger's Factory interface. create or the
 * constructor keeps eight dependency providers. get hands them to provideInstance, which resolves
 * each provider and passes the results to the tracker's constructor in a fixed order.
 * newQuameBexTrackerImpl takes already resolved dependencies instead, for callers that hold the
 * objects themselves. Whether a resolved dependency is shared or fresh is decided by each
 * provider, not here.
 */
package com.taltatia.zenrorix.tracking.platforms.viewtracking;

import com.taltatia.common.installation.InstallationManager;
import com.taltatia.common.location.LocationHelper;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.repository.tracking.ViewTrackingRepository;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.tracking.platforms.agof.AgofManager;
import com.taltatia.zenrorix.tracking.platforms.google_analytics.GoogleAnalyticsManager;
import com.taltatia.zenrorix.tracking.platforms.mam.MamTrackingStarter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a QuameBexTrackerImpl from eight injected providers. Nothing is cached here, so
 * every get() yields a new tracker. Any sharing of one instance must come from the component's
 * scoping.
 */
public final class QuameBexTrackerImpl_Factory implements Factory<QuameBexTrackerImpl> {
  /**
   * The provider fields stay unresolved after construction. Nothing is fetched until get() runs,
   * and each get() asks every provider again.
   */
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  private final Provider<ViewTrackingRepository> viewTrackingRepositoryProvider;

  private final Provider<AgofManager> agofManagerProvider;

  private final Provider<GoogleAnalyticsManager> googleAnalyticsManagerProvider;

  private final Provider<MamTrackingStarter> mamTrackingStarterProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  private final Provider<InstallationManager> installationManagerProvider;

  /**
   * The providers are stored as given. A null provider is not rejected here; it would fail with a
   * NullPointerException on the first get().
   */
  public QuameBexTrackerImpl_Factory(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<ViewTrackingRepository> viewTrackingRepositoryProvider,
      Provider<AgofManager> agofManagerProvider,
      Provider<GoogleAnalyticsManager> googleAnalyticsManagerProvider,
      Provider<MamTrackingStarter> mamTrackingStarterProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<InstallationManager> installationManagerProvider) {
    this.schedulersProvider = schedulersProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.viewTrackingRepositoryProvider = viewTrackingRepositoryProvider;
    this.agofManagerProvider = agofManagerProvider;
    this.googleAnalyticsManagerProvider = googleAnalyticsManagerProvider;
    this.mamTrackingStarterProvider = mamTrackingStarterProvider;
    this.locationHelperProvider = locationHelperProvider;
    this.installationManagerProvider = installationManagerProvider;
  }

  @Override
  public QuameBexTrackerImpl get() {
    // Routing through the static method means an injected get() and a direct provideInstance call
    // build the tracker in exactly the same way.
    return provideInstance(
        schedulersProvider,
        trackingEventNotifierProvider,
        viewTrackingRepositoryProvider,
        agofManagerProvider,
        googleAnalyticsManagerProvider,
        mamTrackingStarterProvider,
        locationHelperProvider,
        installationManagerProvider);
  }

  public static QuameBexTrackerImpl provideInstance(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<ViewTrackingRepository> viewTrackingRepositoryProvider,
      Provider<AgofManager> agofManagerProvider,
      Provider<GoogleAnalyticsManager> googleAnalyticsManagerProvider,
      Provider<MamTrackingStarter> mamTrackingStarterProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<InstallationManager> installationManagerProvider) {
    // The argument order must match the QuameBexTrackerImpl constructor's parameter order. Since
    // several dependencies are distinct types, a swap would fail to compile, but adding a
    // parameter means updating every builder method here. Each provider is called once per
    // tracker.
    return new QuameBexTrackerImpl(
        schedulersProvider.get(),
        trackingEventNotifierProvider.get(),
        viewTrackingRepositoryProvider.get(),
        agofManagerProvider.get(),
        googleAnalyticsManagerProvider.get(),
        mamTrackingStarterProvider.get(),
        locationHelperProvider.get(),
        installationManagerProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same eight providers in the same order.
   */
  public static QuameBexTrackerImpl_Factory create(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<ViewTrackingRepository> viewTrackingRepositoryProvider,
      Provider<AgofManager> agofManagerProvider,
      Provider<GoogleAnalyticsManager> googleAnalyticsManagerProvider,
      Provider<MamTrackingStarter> mamTrackingStarterProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<InstallationManager> installationManagerProvider) {
    return new QuameBexTrackerImpl_Factory(
        schedulersProvider,
        trackingEventNotifierProvider,
        viewTrackingRepositoryProvider,
        agofManagerProvider,
        googleAnalyticsManagerProvider,
        mamTrackingStarterProvider,
        locationHelperProvider,
        installationManagerProvider);
  }

  /**
   * Builds a tracker from objects the caller has already resolved, with no providers involved.
   * Each call makes a new tracker.
   */
  public static QuameBexTrackerImpl newQuameBexTrackerImpl(
      SchedulersProvider schedulersProvider,
      TrackingEventNotifier trackingEventNotifier,
      ViewTrackingRepository viewTrackingRepository,
      AgofManager agofManager,
      GoogleAnalyticsManager googleAnalyticsManager,
      MamTrackingStarter mamTrackingStarter,
      LocationHelper locationHelper,
      InstallationManager installationManager) {
    return new QuameBexTrackerImpl(
        schedulersProvider,
        trackingEventNotifier,
        viewTrackingRepository,
        agofManager,
        googleAnalyticsManager,
        mamTrackingStarter,
        locationHelper,
        installationManager);
  }
}
