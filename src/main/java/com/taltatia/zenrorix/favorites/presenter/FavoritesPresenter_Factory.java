/*
 * Dagger factory for FavoritesPresenter that keeps providers for the interactor contract, a
 * Context, the tracking notifier, the schedulers and the bottom navigation event bus. get resolves
 * all five in constructor order and builds a new presenter through newInstance on every call, so
 * each presenter it returns comes with its own broadcast receiver and its own lifecycle state.
 */
package com.taltatia.zenrorix.favorites.presenter;

import android.content.Context;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.favorites.FavoritesContract;
import com.taltatia.zenrorix.navigation.home.BottomNavigationEventBus;
import com.taltatia.zenrorix.rx.SchedulersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoritesPresenter_Factory implements Factory<FavoritesPresenter> {
  private final Provider<FavoritesContract.Interactor> interactorProvider;

  private final Provider<Context> contextProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  /**
   * Despite the name this is a provider of SchedulersProvider, resolved in get like the other
   * fields.
   */
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<BottomNavigationEventBus> bottomNavigationEventBusProvider;

  public FavoritesPresenter_Factory(
      Provider<FavoritesContract.Interactor> interactorProvider,
      Provider<Context> contextProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<BottomNavigationEventBus> bottomNavigationEventBusProvider) {
    this.interactorProvider = interactorProvider;
    this.contextProvider = contextProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.schedulersProvider = schedulersProvider;
    this.bottomNavigationEventBusProvider = bottomNavigationEventBusProvider;
  }

  public static FavoritesPresenter_Factory create(
      Provider<FavoritesContract.Interactor> interactorProvider,
      Provider<Context> contextProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<BottomNavigationEventBus> bottomNavigationEventBusProvider) {
    return new FavoritesPresenter_Factory(interactorProvider, contextProvider, trackingEventNotifierProvider, schedulersProvider, bottomNavigationEventBusProvider);
  }

  /**
   * The presenter constructor reads the grid column count from this Context's resources, so the
   * Context passed here must be able to resolve that resource.
   */
  public static FavoritesPresenter newInstance(
      FavoritesContract.Interactor interactor,
      Context context,
      TrackingEventNotifier trackingEventNotifier,
      SchedulersProvider schedulersProvider,
      BottomNavigationEventBus bottomNavigationEventBus
  ) {
    return new FavoritesPresenter(interactor, context, trackingEventNotifier, schedulersProvider, bottomNavigationEventBus);
  }

  @Override
  public FavoritesPresenter get() {
    // The interactor is requested by its contract type, so whichever implementation the graph
    // binds to FavoritesContract.Interactor is used.
    return newInstance(interactorProvider.get(), contextProvider.get(), trackingEventNotifierProvider.get(), schedulersProvider.get(), bottomNavigationEventBusProvider.get());
  }
}
