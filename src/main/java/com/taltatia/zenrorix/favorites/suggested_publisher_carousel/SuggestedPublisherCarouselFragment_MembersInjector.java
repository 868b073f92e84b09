/*
 * Fills the injected fields of a SuggestedPublisherCarouselFragment from five providers that are
 * held until injection time. injectMembers asks each provider for one value per call and writes
 * them in a fixed order: first the screen tracking manager through BaseFragment's injector, then
 * the view model factory and home sections provider through BaseMvvmFragment's injector, and last
 * the fragment's own two fields. The static inject methods set one field each, so other code can
 * reuse them without building the whole injector.
 */
package com.taltatia.zenrorix.favorites.suggested_publisher_carousel;

import androidx.lifecycle.ViewModelProvider;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.architecture.BaseFragment_MembersInjector;
import com.taltatia.zenrorix.architecture.BaseMvvmFragment_MembersInjector;
import com.taltatia.zenrorix.navigation.home.BottomNavigationEventBus;
import com.taltatia.zenrorix.navigation.home.HomeSectionsProvider;
import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SuggestedPublisherCarouselFragment_MembersInjector
    implements MembersInjector<SuggestedPublisherCarouselFragment> {
  private final Provider<ScreenTrackingManager> screenTrackingManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<HomeSectionsProvider> homeSectionsProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  private final Provider<BottomNavigationEventBus> bottomNavigationEventBusProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is resolved until
   * injectMembers runs.
   */
  public SuggestedPublisherCarouselFragment_MembersInjector(
      Provider<ScreenTrackingManager> screenTrackingManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<HomeSectionsProvider> homeSectionsProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<BottomNavigationEventBus> bottomNavigationEventBusProvider) {
    this.screenTrackingManagerProvider = screenTrackingManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.homeSectionsProvider = homeSectionsProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.bottomNavigationEventBusProvider = bottomNavigationEventBusProvider;
  }

  /**
   * Static factory that does the same work as the constructor and returns the result typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<SuggestedPublisherCarouselFragment> create(
      Provider<ScreenTrackingManager> screenTrackingManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<HomeSectionsProvider> homeSectionsProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<BottomNavigationEventBus> bottomNavigationEventBusProvider) {
    return new SuggestedPublisherCarouselFragment_MembersInjector(screenTrackingManagerProvider, viewModelFactoryProvider, homeSectionsProvider, trackingEventNotifierProvider, bottomNavigationEventBusProvider);
  }

  /**
   * The fields inherited from BaseFragment and BaseMvvmFragment are written before the fragment's
   * own fields. Each call to get() is made again on every injection, so whether two fragments
   * share an object depends on how each provider is bound.
   */
  @Override
  public void injectMembers(SuggestedPublisherCarouselFragment instance) {
    // The screen tracking manager belongs to the BaseFragment level, so it is written by that
    // class's injector rather than directly here.
    BaseFragment_MembersInjector.injectScreenTrackingManager(instance, screenTrackingManagerProvider.get());
    BaseMvvmFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseMvvmFragment_MembersInjector.injectHomeSectionsProvider(instance, homeSectionsProvider.get());
    injectTrackingEventNotifier(instance, trackingEventNotifierProvider.get());
    injectBottomNavigationEventBus(instance, bottomNavigationEventBusProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the target field. The assignment below
   * writes that field directly, so the field must stay visible from this package and must not
   * become private.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.favorites.suggested_publisher_carousel.SuggestedPublisherCarouselFragment.trackingEventNotifier")
  public static void injectTrackingEventNotifier(SuggestedPublisherCarouselFragment instance,
      TrackingEventNotifier trackingEventNotifier) {
    instance.trackingEventNotifier = trackingEventNotifier;
  }

  /**
   * Same pattern as the method above, for the event bus field. It writes nothing else, so it can
   * be called on its own.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.favorites.suggested_publisher_carousel.SuggestedPublisherCarouselFragment.bottomNavigationEventBus")
  public static void injectBottomNavigationEventBus(SuggestedPublisherCarouselFragment instance,
      BottomNavigationEventBus bottomNavigationEventBus) {
    instance.bottomNavigationEventBus = bottomNavigationEventBus;
  }
}
