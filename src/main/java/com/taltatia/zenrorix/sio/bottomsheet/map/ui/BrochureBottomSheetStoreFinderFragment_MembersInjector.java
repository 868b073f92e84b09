/*
 * Fills the four injected fields of a store-finder bottom-sheet fragment from providers that this
 * injector holds. The four providers are handed in once, through the constructor or create, and
 * kept for the injector's lifetime. injectMembers then pulls one value from each provider and
 * writes it through the matching static inject method. Each static method needs no provider, so it
 * can also be called on its own to set just that one field.
 */
package com.taltatia.zenrorix.sio.bottomsheet.map.ui;

import com.taltatia.ab_test.FeatureFlagResolver;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.images.ImageLoader;
import com.taltatia.zenrorix.sio.bottomsheet.map.BrochureBottomSheetStoreFinderPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Holds no state beyond the four final providers, so one injector can fill any number of fragment
 * instances, and each fill asks the providers again.
 */
public final class BrochureBottomSheetStoreFinderFragment_MembersInjector implements MembersInjector<BrochureBottomSheetStoreFinderFragment> {
  private final Provider<BrochureBottomSheetStoreFinderPresenter> presenterProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<FeatureFlagResolver> featureFlagResolverProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  public BrochureBottomSheetStoreFinderFragment_MembersInjector(
      Provider<BrochureBottomSheetStoreFinderPresenter> presenterProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<FeatureFlagResolver> featureFlagResolverProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    this.presenterProvider = presenterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.featureFlagResolverProvider = featureFlagResolverProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
  }

  /**
   * Works like the constructor but returns the MembersInjector interface type. Nothing checks for
   * null here, so a null provider only fails later, with a NullPointerException when injectMembers
   * calls get on it.
   */
  public static MembersInjector<BrochureBottomSheetStoreFinderFragment> create(
      Provider<BrochureBottomSheetStoreFinderPresenter> presenterProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<FeatureFlagResolver> featureFlagResolverProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    return new BrochureBottomSheetStoreFinderFragment_MembersInjector(presenterProvider, imageLoaderProvider, featureFlagResolverProvider, trackingEventNotifierProvider);
  }

  /**
   * Writes the presenter, image loader, feature flag resolver and tracking notifier in that order,
   * with one provider call each. If a provider throws, the fields after it stay unset.
   */
  @Override
  public void injectMembers(BrochureBottomSheetStoreFinderFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectFeatureFlagResolver(instance, featureFlagResolverProvider.get());
    injectTrackingEventNotifier(instance, trackingEventNotifierProvider.get());
  }

  /**
   * The annotation string names the field this method writes. The direct assignment needs that
   * field to be reachable from this package, so the field cannot be private.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.sio.bottomsheet.map.ui.BrochureBottomSheetStoreFinderFragment.presenter")
  public static void injectPresenter(BrochureBottomSheetStoreFinderFragment instance,
      BrochureBottomSheetStoreFinderPresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.sio.bottomsheet.map.ui.BrochureBottomSheetStoreFinderFragment.imageLoader")
  public static void injectImageLoader(BrochureBottomSheetStoreFinderFragment instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.sio.bottomsheet.map.ui.BrochureBottomSheetStoreFinderFragment.featureFlagResolver")
  public static void injectFeatureFlagResolver(BrochureBottomSheetStoreFinderFragment instance,
      FeatureFlagResolver featureFlagResolver) {
    instance.featureFlagResolver = featureFlagResolver;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.sio.bottomsheet.map.ui.BrochureBottomSheetStoreFinderFragment.trackingEventNotifier")
  public static void injectTrackingEventNotifier(BrochureBottomSheetStoreFinderFragment instance,
      TrackingEventNotifier trackingEventNotifier) {
    instance.trackingEventNotifier = trackingEventNotifier;
  }
}
