/*
 * Fills the eight injectable fields of a StoreFinderFragment. The injector keeps one Provider per
 * field. injectMembers fetches a value from each and hands it to a matching static setter that
 * assigns the field directly. Unlike the activity's injector, it calls no parent injector, and
 * every field it writes is named on StoreFinderFragment itself. The static setters can also be
 * called alone to set a single field without going through any provider.
 */
package com.taltatia.zenrorix.storefinder;

import com.taltatia.ab_test.FeatureFlagResolver;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.images.ImageLoader;
import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManager;
import com.taltatia.location.domain.usecase.HasLocationPermissionsUseCase;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class StoreFinderFragment_MembersInjector implements MembersInjector<StoreFinderFragment> {
  private final Provider<StoreFinderContract.Presenter> presenterProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * This Provider is typed BottomSheetBrochuresAdapter even though the matching setter accepts
   * Object.
   */
  private final Provider<BottomSheetBrochuresAdapter> bottomSheetBrochuresAdapterProvider;

  private final Provider<AggregatedStoresAdapter> aggregatedStoresAdapterProvider;

  /**
   * Each of these providers is called only from injectMembers, never from the constructor.
   */
  private final Provider<ScreenTrackingManager> screenTrackingManagerProvider;

  private final Provider<FeatureFlagResolver> featureFlagResolverProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  /**
   * Holds the use case that reports location permissions; injection passes it through without
   * calling it.
   */
  private final Provider<HasLocationPermissionsUseCase> hasLocationPermissionsUseCaseProvider;

  /**
   * Parameter order here fixes which provider feeds which field; create() passes its arguments
   * straight through in the same order.
   */
  public StoreFinderFragment_MembersInjector(Provider<StoreFinderContract.Presenter> presenterProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<BottomSheetBrochuresAdapter> bottomSheetBrochuresAdapterProvider,
      Provider<AggregatedStoresAdapter> aggregatedStoresAdapterProvider,
      Provider<ScreenTrackingManager> screenTrackingManagerProvider,
      Provider<FeatureFlagResolver> featureFlagResolverProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<HasLocationPermissionsUseCase> hasLocationPermissionsUseCaseProvider) {
    this.presenterProvider = presenterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.bottomSheetBrochuresAdapterProvider = bottomSheetBrochuresAdapterProvider;
    this.aggregatedStoresAdapterProvider = aggregatedStoresAdapterProvider;
    this.screenTrackingManagerProvider = screenTrackingManagerProvider;
    this.featureFlagResolverProvider = featureFlagResolverProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.hasLocationPermissionsUseCaseProvider = hasLocationPermissionsUseCaseProvider;
  }

  /**
   * Static form of the constructor, returning the injector typed only as
   * MembersInjector<StoreFinderFragment>.
   */
  public static MembersInjector<StoreFinderFragment> create(
      Provider<StoreFinderContract.Presenter> presenterProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<BottomSheetBrochuresAdapter> bottomSheetBrochuresAdapterProvider,
      Provider<AggregatedStoresAdapter> aggregatedStoresAdapterProvider,
      Provider<ScreenTrackingManager> screenTrackingManagerProvider,
      Provider<FeatureFlagResolver> featureFlagResolverProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<HasLocationPermissionsUseCase> hasLocationPermissionsUseCaseProvider) {
    return new StoreFinderFragment_MembersInjector(presenterProvider, imageLoaderProvider, bottomSheetBrochuresAdapterProvider, aggregatedStoresAdapterProvider, screenTrackingManagerProvider, featureFlagResolverProvider, trackingEventNotifierProvider, hasLocationPermissionsUseCaseProvider);
  }

  /**
   * Fields are written in the listed order, starting with the presenter and ending with the
   * location-permission use case. Each provider is asked once per call, so injecting the same
   * fragment again fetches fresh values unless a binding is scoped. If a provider throws, fields
   * later in the list keep whatever they held before.
   */
  @Override
  public void injectMembers(StoreFinderFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectBottomSheetBrochuresAdapter(instance, bottomSheetBrochuresAdapterProvider.get());
    injectAggregatedStoresAdapter(instance, aggregatedStoresAdapterProvider.get());
    injectScreenTrackingManager(instance, screenTrackingManagerProvider.get());
    injectFeatureFlagResolver(instance, featureFlagResolverProvider.get());
    injectTrackingEventNotifier(instance, trackingEventNotifierProvider.get());
    injectHasLocationPermissionsUseCase(instance, hasLocationPermissionsUseCaseProvider.get());
  }

  /**
   * Takes the contract type, so any object bound to StoreFinderContract.Presenter is accepted.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.storefinder.StoreFinderFragment.presenter")
  public static void injectPresenter(StoreFinderFragment instance,
      StoreFinderContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.storefinder.StoreFinderFragment.imageLoader")
  public static void injectImageLoader(StoreFinderFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Accepts Object and casts, so the argument's type is checked only at run time here. Passing
   * anything that is not a BottomSheetBrochuresAdapter throws ClassCastException, while null
   * passes the cast and is stored as null.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.storefinder.StoreFinderFragment.bottomSheetBrochuresAdapter")
  public static void injectBottomSheetBrochuresAdapter(StoreFinderFragment instance,
      Object bottomSheetBrochuresAdapter) {
    instance.bottomSheetBrochuresAdapter = (BottomSheetBrochuresAdapter) bottomSheetBrochuresAdapter;
  }

  /**
   * Assigns directly, which requires the target field to be accessible from this package, as with
   * every setter here.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.storefinder.StoreFinderFragment.aggregatedStoresAdapter")
  public static void injectAggregatedStoresAdapter(StoreFinderFragment instance,
      AggregatedStoresAdapter aggregatedStoresAdapter) {
    instance.aggregatedStoresAdapter = aggregatedStoresAdapter;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.storefinder.StoreFinderFragment.screenTrackingManager")
  public static void injectScreenTrackingManager(StoreFinderFragment instance,
      ScreenTrackingManager screenTrackingManager) {
    instance.screenTrackingManager = screenTrackingManager;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.storefinder.StoreFinderFragment.featureFlagResolver")
  public static void injectFeatureFlagResolver(StoreFinderFragment instance,
      FeatureFlagResolver featureFlagResolver) {
    instance.featureFlagResolver = featureFlagResolver;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.storefinder.StoreFinderFragment.trackingEventNotifier")
  public static void injectTrackingEventNotifier(StoreFinderFragment instance,
      TrackingEventNotifier trackingEventNotifier) {
    instance.trackingEventNotifier = trackingEventNotifier;
  }

  /**
   * Last in injectMembers' order; the annotation string names the fragment field this setter
   * writes.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.storefinder.StoreFinderFragment.hasLocationPermissionsUseCase")
  public static void injectHasLocationPermissionsUseCase(StoreFinderFragment instance,
      HasLocationPermissionsUseCase hasLocationPermissionsUseCase) {
    instance.hasLocationPermissionsUseCase = hasLocationPermissionsUseCase;
  }
}
