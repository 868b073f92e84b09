package com.taltatia.zenrorix.loyaltycards.add.enter_details;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.images.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BaseNewCardFragment_MembersInjector implements MembersInjector<BaseNewCardFragment> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<NewCardContract.Presenter> presenterProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  public BaseNewCardFragment_MembersInjector(Provider<ImageLoader> imageLoaderProvider,
      Provider<NewCardContract.Presenter> presenterProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.presenterProvider = presenterProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
  }

  /**
   * Same as the constructor; the providers are kept for later injectMembers calls.
   */
  public static MembersInjector<BaseNewCardFragment> create(
      Provider<ImageLoader> imageLoaderProvider, Provider<NewCardContract.Presenter> presenterProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    return new BaseNewCardFragment_MembersInjector(imageLoaderProvider, presenterProvider, trackingEventNotifierProvider);
  }

  @Override
  public void injectMembers(BaseNewCardFragment instance) {
    // get() runs at injection time, not at construction, so the provider's own scoping decides
    // whether fragments share an instance.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectTrackingEventNotifier(instance, trackingEventNotifierProvider.get());
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.loyaltycards.add.enter_details.BaseNewCardFragment.imageLoader")
  public static void injectImageLoader(BaseNewCardFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.loyaltycards.add.enter_details.BaseNewCardFragment.presenter")
  public static void injectPresenter(BaseNewCardFragment instance,
      NewCardContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.loyaltycards.add.enter_details.BaseNewCardFragment.trackingEventNotifier")
  public static void injectTrackingEventNotifier(BaseNewCardFragment instance,
      TrackingEventNotifier trackingEventNotifier) {
    instance.trackingEventNotifier = trackingEventNotifier;
  }
}
