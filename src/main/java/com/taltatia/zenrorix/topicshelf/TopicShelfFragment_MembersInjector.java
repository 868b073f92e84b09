/*
 * Dagger members injector that fills the injectable fields of an already-constructed
 * TopicShelfFragment. injectMembers resolves each of eight providers once and writes the values in
 * a fixed order. First comes the screen tracking manager via BaseFragment_MembersInjector, then
 * the view-model factory and home sections provider via BaseMvvmFragment_MembersInjector, and
 * finally the fragment's own five fields via this class's static inject methods. Those static
 * methods assign the fields directly, so each targeted field on the fragment must be accessible
 * from this package.
 */
package com.taltatia.zenrorix.topicshelf;

import androidx.lifecycle.ViewModelProvider;

import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionTracker;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.architecture.BaseFragment_MembersInjector;
import com.taltatia.zenrorix.architecture.BaseMvvmFragment_MembersInjector;
import com.taltatia.zenrorix.navigation.home.HomeSectionsProvider;
import com.taltatia.zenrorix.shelfv2.domain.usecase.GetOfferFavoriteUseCase;
import com.taltatia.zenrorix.shelfv2.domain.usecase.TrackTopicShelfBrochureClickUseCase;
import com.taltatia.zenrorix.shelfv2.domain.usecase.TrackTopicShelfOfferClickUseCase;
import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class TopicShelfFragment_MembersInjector implements MembersInjector<TopicShelfFragment> {
  /**
   * Providers are stored unresolved. get is called only inside injectMembers, so each injection
   * asks every provider again.
   */
  private final Provider<ScreenTrackingManager> screenTrackingManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<HomeSectionsProvider> homeSectionsProvider;

  private final Provider<ImpressionTracker> impressionTrackerProvider;

  private final Provider<GetOfferFavoriteUseCase> getOfferFavoriteUseCaseProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  private final Provider<TrackTopicShelfBrochureClickUseCase> trackTopicShelfBrochureClickUseCaseProvider;

  private final Provider<TrackTopicShelfOfferClickUseCase> trackTopicShelfOfferClickUseCaseProvider;

  /**
   * Only stores the providers; none of them is resolved until injectMembers runs.
   */
  public TopicShelfFragment_MembersInjector(
      Provider<ScreenTrackingManager> screenTrackingManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<HomeSectionsProvider> homeSectionsProvider,
      Provider<ImpressionTracker> impressionTrackerProvider,
      Provider<GetOfferFavoriteUseCase> getOfferFavoriteUseCaseProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<TrackTopicShelfBrochureClickUseCase> trackTopicShelfBrochureClickUseCaseProvider,
      Provider<TrackTopicShelfOfferClickUseCase> trackTopicShelfOfferClickUseCaseProvider) {
    this.screenTrackingManagerProvider = screenTrackingManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.homeSectionsProvider = homeSectionsProvider;
    this.impressionTrackerProvider = impressionTrackerProvider;
    this.getOfferFavoriteUseCaseProvider = getOfferFavoriteUseCaseProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.trackTopicShelfBrochureClickUseCaseProvider = trackTopicShelfBrochureClickUseCaseProvider;
    this.trackTopicShelfOfferClickUseCaseProvider = trackTopicShelfOfferClickUseCaseProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, so callers depend only on injectMembers and not
   * on the static helpers of this class.
   */
  public static MembersInjector<TopicShelfFragment> create(
      Provider<ScreenTrackingManager> screenTrackingManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<HomeSectionsProvider> homeSectionsProvider,
      Provider<ImpressionTracker> impressionTrackerProvider,
      Provider<GetOfferFavoriteUseCase> getOfferFavoriteUseCaseProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<TrackTopicShelfBrochureClickUseCase> trackTopicShelfBrochureClickUseCaseProvider,
      Provider<TrackTopicShelfOfferClickUseCase> trackTopicShelfOfferClickUseCaseProvider) {
    return new TopicShelfFragment_MembersInjector(screenTrackingManagerProvider, viewModelFactoryProvider, homeSectionsProvider, impressionTrackerProvider, getOfferFavoriteUseCaseProvider, trackingEventNotifierProvider, trackTopicShelfBrochureClickUseCaseProvider, trackTopicShelfOfferClickUseCaseProvider);
  }

  @Override
  public void injectMembers(TopicShelfFragment instance) {
    // Base-class fields are set before the fragment's own fields. They are written through the
    // static helpers of the base injectors, so this class needs no instance of those injectors.
    BaseFragment_MembersInjector.injectScreenTrackingManager(instance, screenTrackingManagerProvider.get());
    BaseMvvmFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseMvvmFragment_MembersInjector.injectHomeSectionsProvider(instance, homeSectionsProvider.get());
    // The remaining five fields belong to TopicShelfFragment itself and are set through the static
    // methods below.
    injectImpressionTracker(instance, impressionTrackerProvider.get());
    injectGetOfferFavoriteUseCase(instance, getOfferFavoriteUseCaseProvider.get());
    injectTrackingEventNotifier(instance, trackingEventNotifierProvider.get());
    injectTrackTopicShelfBrochureClickUseCase(instance, trackTopicShelfBrochureClickUseCaseProvider.get());
    // The click trackers are set last. No step here depends on that order, since each setter
    // writes a separate field.
    injectTrackTopicShelfOfferClickUseCase(instance, trackTopicShelfOfferClickUseCaseProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the field this method writes. The method
   * only assigns the given value with no null check, and it can be called on its own to set one
   * field without the other providers.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.topicshelf.TopicShelfFragment.impressionTracker")
  public static void injectImpressionTracker(TopicShelfFragment instance,
      ImpressionTracker impressionTracker) {
    instance.impressionTracker = impressionTracker;
  }

  /**
   * Overwrites any earlier value. Calling injectMembers a second time replaces all eight fields
   * with freshly resolved values.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.topicshelf.TopicShelfFragment.getOfferFavoriteUseCase")
  public static void injectGetOfferFavoriteUseCase(TopicShelfFragment instance,
      GetOfferFavoriteUseCase getOfferFavoriteUseCase) {
    instance.getOfferFavoriteUseCase = getOfferFavoriteUseCase;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.topicshelf.TopicShelfFragment.trackingEventNotifier")
  public static void injectTrackingEventNotifier(TopicShelfFragment instance,
      TrackingEventNotifier trackingEventNotifier) {
    instance.trackingEventNotifier = trackingEventNotifier;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.topicshelf.TopicShelfFragment.trackTopicShelfBrochureClickUseCase")
  public static void injectTrackTopicShelfBrochureClickUseCase(TopicShelfFragment instance,
      TrackTopicShelfBrochureClickUseCase trackTopicShelfBrochureClickUseCase) {
    instance.trackTopicShelfBrochureClickUseCase = trackTopicShelfBrochureClickUseCase;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.topicshelf.TopicShelfFragment.trackTopicShelfOfferClickUseCase")
  public static void injectTrackTopicShelfOfferClickUseCase(TopicShelfFragment instance,
      TrackTopicShelfOfferClickUseCase trackTopicShelfOfferClickUseCase) {
    instance.trackTopicShelfOfferClickUseCase = trackTopicShelfOfferClickUseCase;
  }
}
