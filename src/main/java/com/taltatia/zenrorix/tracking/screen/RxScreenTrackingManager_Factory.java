/*
 * Supplies RxScreenTrackingManager instances for dependency injection. The constructor, and the
 * equivalent static create, store four providers. get() resolves them and hands the results to
 * newInstance. newInstance calls the manager's constructor with the schedulers, the notifier, the
 * bottom navigation bus and the home section bus, in that order.
 */
package com.taltatia.zenrorix.tracking.screen;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.navigation.home.BottomNavigationEventBus;
import com.taltatia.zenrorix.navigation.home.HomeSectionEventBus;
import com.taltatia.zenrorix.rx.SchedulersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for RxScreenTrackingManager. It resolves the schedulers, notifier and both
 * event buses on every get() and never caches the result.
 */
public final class RxScreenTrackingManager_Factory implements Factory<RxScreenTrackingManager> {
  /**
   * The fields hold Providers rather than instances, so the bindings behind them decide whether a
   * fresh or a reused dependency comes back.
   */
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  private final Provider<BottomNavigationEventBus> bottomNavigationEventBusProvider;

  private final Provider<HomeSectionEventBus> homeSectionEventBusProvider;

  public RxScreenTrackingManager_Factory(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<BottomNavigationEventBus> bottomNavigationEventBusProvider,
      Provider<HomeSectionEventBus> homeSectionEventBusProvider) {
    // The constructor stores the providers without resolving or null-checking them, so a null one
    // fails only when get() is called.
    this.schedulersProvider = schedulersProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.bottomNavigationEventBusProvider = bottomNavigationEventBusProvider;
    this.homeSectionEventBusProvider = homeSectionEventBusProvider;
  }

  public static RxScreenTrackingManager_Factory create(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<BottomNavigationEventBus> bottomNavigationEventBusProvider,
      Provider<HomeSectionEventBus> homeSectionEventBusProvider) {
    return new RxScreenTrackingManager_Factory(schedulersProvider, trackingEventNotifierProvider, bottomNavigationEventBusProvider, homeSectionEventBusProvider);
  }

  /**
   * Callers that already hold all four dependencies can use this without any providers.
   */
  public static RxScreenTrackingManager newInstance(SchedulersProvider schedulersProvider,
      TrackingEventNotifier trackingEventNotifier,
      BottomNavigationEventBus bottomNavigationEventBus, HomeSectionEventBus homeSectionEventBus) {
    return new RxScreenTrackingManager(schedulersProvider, trackingEventNotifier, bottomNavigationEventBus, homeSectionEventBus);
  }

  @Override
  public RxScreenTrackingManager get() {
    // The arguments are evaluated left to right, so the schedulers provider is resolved first. An
    // exception from any provider stops construction and propagates to the caller.
    return newInstance(schedulersProvider.get(), trackingEventNotifierProvider.get(), bottomNavigationEventBusProvider.get(), homeSectionEventBusProvider.get());
  }
}
