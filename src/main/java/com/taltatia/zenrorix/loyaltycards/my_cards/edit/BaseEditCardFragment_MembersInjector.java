/*
 * Fills the injectable fields of a BaseEditCardFragment. injectMembers first sets the screen
 * tracking manager through the BaseFragment injector, then the presenter, image loader and
 * tracking notifier, taking one value from each provider per call. The static inject methods write
 * the package-private fields directly, which is why those fragment fields are not private.
 */
package com.taltatia.zenrorix.loyaltycards.my_cards.edit;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.images.ImageLoader;
import com.taltatia.zenrorix.architecture.BaseFragment_MembersInjector;
import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BaseEditCardFragment_MembersInjector
    implements MembersInjector<BaseEditCardFragment> {
  private final Provider<ScreenTrackingManager> screenTrackingManagerProvider;

  private final Provider<EditMyCardContract.Presenter> presenterProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  public BaseEditCardFragment_MembersInjector(
      Provider<ScreenTrackingManager> screenTrackingManagerProvider,
      Provider<EditMyCardContract.Presenter> presenterProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    this.screenTrackingManagerProvider = screenTrackingManagerProvider;
    this.presenterProvider = presenterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
  }

  /**
   * Wraps the four providers; nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<BaseEditCardFragment> create(
      Provider<ScreenTrackingManager> screenTrackingManagerProvider,
      Provider<EditMyCardContract.Presenter> presenterProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    return new BaseEditCardFragment_MembersInjector(
        screenTrackingManagerProvider, presenterProvider, imageLoaderProvider,
        trackingEventNotifierProvider);
  }

  @Override
  public void injectMembers(BaseEditCardFragment instance) {
    BaseFragment_MembersInjector.injectScreenTrackingManager(instance, screenTrackingManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectTrackingEventNotifier(instance, trackingEventNotifierProvider.get());
  }

  /**
   * The annotation names the field each static method assigns, by its fully qualified class and
   * field name.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.loyaltycards.my_cards.edit.BaseEditCardFragment.presenter")
  public static void injectPresenter(BaseEditCardFragment instance,
      EditMyCardContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.loyaltycards.my_cards.edit.BaseEditCardFragment.imageLoader")
  public static void injectImageLoader(BaseEditCardFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.loyaltycards.my_cards.edit.BaseEditCardFragment.trackingEventNotifier")
  public static void injectTrackingEventNotifier(BaseEditCardFragment instance,
      TrackingEventNotifier trackingEventNotifier) {
    instance.trackingEventNotifier = trackingEventNotifier;
  }
}
