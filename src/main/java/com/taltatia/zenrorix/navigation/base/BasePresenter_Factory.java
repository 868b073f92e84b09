/*
 * Builds BasePresenter objects for the dependency graph. It holds one provider per constructor
 * argument; get asks every provider for a value and passes the results to a new BasePresenter, so
 * each call returns a new presenter. create wraps providers in a new factory, and newBasePresenter
 * builds a presenter from ready values without any providers. Nothing here is cached: the factory
 * keeps no presenter, so any sharing comes from how callers hold the result.
 */
package com.taltatia.zenrorix.navigation.base;

import android.content.Context;

import com.taltatia.common.location.LocationHelper;
import com.taltatia.common.settings.SettingsStorage;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.common.tracking.platforms.facebook.FacebookWrapper;
import com.taltatia.common.tracking.platforms.localytics.LocalyticsInAppMessageQueue;
import com.taltatia.zenrorix.app_rating.RatingDialogManager;
import com.taltatia.zenrorix.repository.experiments.ExperimentsRepository;
import com.taltatia.zenrorix.surveys.SurveyManager;
import com.taltatia.zenrorix.tracking.platforms.adjust.AdjustEventRegisterer;
import com.taltatia.zenrorix.tracking.platforms.localytics.LocalyticsTracker;
import com.taltatia.zenrorix.tracking.platforms.mam.MamTrackingStarter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BasePresenter_Factory implements Factory<BasePresenter> {
  /**
   * The twelve provider fields match BasePresenter's constructor parameters one to one and in
   * order. Adding, removing or moving a parameter means making the same change in every argument
   * list of this class.
   */
  private final Provider<Context> contextProvider;

  private final Provider<RatingDialogManager> ratingDialogManagerProvider;

  private final Provider<SurveyManager> surveyManagerProvider;

  /**
   * Its value is requested on each get like the others and is handed to the constructor's fourth
   * parameter.
   */
  private final Provider<AdjustEventRegisterer> adjustEventRegistererProvider;

  /**
   * Named eventNotifierProvider here, but it feeds the constructor's trackingEventNotifier, the
   * fifth parameter.
   */
  private final Provider<TrackingEventNotifier> eventNotifierProvider;

  private final Provider<LocalyticsTracker> localyticsTrackerProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  private final Provider<FacebookWrapper> facebookWrapperProvider;

  private final Provider<SettingsStorage> settingsStorageProvider;

  private final Provider<MamTrackingStarter> mamTrackingStarterProvider;

  /**
   * Supplies the presenter's inAppMessageQueue, which onResume polls on every resume.
   */
  private final Provider<LocalyticsInAppMessageQueue> inAppMessageQueueProvider;

  private final Provider<ExperimentsRepository> experimentsRepositoryProvider;

  /**
   * Only stores the providers; none is asked for a value until get runs, and each is then asked
   * once per presenter built.
   */
  public BasePresenter_Factory(
      Provider<Context> contextProvider,
      Provider<RatingDialogManager> ratingDialogManagerProvider,
      Provider<SurveyManager> surveyManagerProvider,
      Provider<AdjustEventRegisterer> adjustEventRegistererProvider,
      Provider<TrackingEventNotifier> eventNotifierProvider,
      Provider<LocalyticsTracker> localyticsTrackerProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<FacebookWrapper> facebookWrapperProvider,
      Provider<SettingsStorage> settingsStorageProvider,
      Provider<MamTrackingStarter> mamTrackingStarterProvider,
      Provider<LocalyticsInAppMessageQueue> inAppMessageQueueProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.ratingDialogManagerProvider = ratingDialogManagerProvider;
    this.surveyManagerProvider = surveyManagerProvider;
    this.adjustEventRegistererProvider = adjustEventRegistererProvider;
    this.eventNotifierProvider = eventNotifierProvider;
    this.localyticsTrackerProvider = localyticsTrackerProvider;
    this.locationHelperProvider = locationHelperProvider;
    this.facebookWrapperProvider = facebookWrapperProvider;
    this.settingsStorageProvider = settingsStorageProvider;
    this.mamTrackingStarterProvider = mamTrackingStarterProvider;
    this.inAppMessageQueueProvider = inAppMessageQueueProvider;
    this.experimentsRepositoryProvider = experimentsRepositoryProvider;
  }

  /**
   * Delegates to provideInstance with this factory's own providers, so the instance and static
   * paths build presenters the same way.
   */
  @Override
  public BasePresenter get() {
    return provideInstance(
        contextProvider,
        ratingDialogManagerProvider,
        surveyManagerProvider,
        adjustEventRegistererProvider,
        eventNotifierProvider,
        localyticsTrackerProvider,
        locationHelperProvider,
        facebookWrapperProvider,
        settingsStorageProvider,
        mamTrackingStarterProvider,
        inAppMessageQueueProvider,
        experimentsRepositoryProvider);
  }

  /**
   * Calls get on each of the twelve providers in argument order and passes the values straight to
   * the constructor; if any provider throws, no presenter is built.
   */
  public static BasePresenter provideInstance(
      Provider<Context> contextProvider,
      Provider<RatingDialogManager> ratingDialogManagerProvider,
      Provider<SurveyManager> surveyManagerProvider,
      Provider<AdjustEventRegisterer> adjustEventRegistererProvider,
      Provider<TrackingEventNotifier> eventNotifierProvider,
      Provider<LocalyticsTracker> localyticsTrackerProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<FacebookWrapper> facebookWrapperProvider,
      Provider<SettingsStorage> settingsStorageProvider,
      Provider<MamTrackingStarter> mamTrackingStarterProvider,
      Provider<LocalyticsInAppMessageQueue> inAppMessageQueueProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider) {
    // Arguments reach the constructor by position, so this order must follow BasePresenter's
    // parameter list, with context first and experimentsRepository last.
    return new BasePresenter(
        contextProvider.get(),
        ratingDialogManagerProvider.get(),
        surveyManagerProvider.get(),
        adjustEventRegistererProvider.get(),
        eventNotifierProvider.get(),
        localyticsTrackerProvider.get(),
        locationHelperProvider.get(),
        facebookWrapperProvider.get(),
        settingsStorageProvider.get(),
        mamTrackingStarterProvider.get(),
        inAppMessageQueueProvider.get(),
        experimentsRepositoryProvider.get());
  }

  /**
   * Only wraps the given providers in a new factory, and nothing is resolved yet; two calls give
   * two factories that share the same providers.
   */
  public static BasePresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<RatingDialogManager> ratingDialogManagerProvider,
      Provider<SurveyManager> surveyManagerProvider,
      Provider<AdjustEventRegisterer> adjustEventRegistererProvider,
      Provider<TrackingEventNotifier> eventNotifierProvider,
      Provider<LocalyticsTracker> localyticsTrackerProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<FacebookWrapper> facebookWrapperProvider,
      Provider<SettingsStorage> settingsStorageProvider,
      Provider<MamTrackingStarter> mamTrackingStarterProvider,
      Provider<LocalyticsInAppMessageQueue> inAppMessageQueueProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider) {
    return new BasePresenter_Factory(
        contextProvider,
        ratingDialogManagerProvider,
        surveyManagerProvider,
        adjustEventRegistererProvider,
        eventNotifierProvider,
        localyticsTrackerProvider,
        locationHelperProvider,
        facebookWrapperProvider,
        settingsStorageProvider,
        mamTrackingStarterProvider,
        inAppMessageQueueProvider,
        experimentsRepositoryProvider);
  }

  /**
   * BasePresenter's constructor is package-private, so this public method lets code outside the
   * package build one from values already in hand.
   */
  public static BasePresenter newBasePresenter(
      Context context,
      RatingDialogManager ratingDialogManager,
      SurveyManager surveyManager,
      AdjustEventRegisterer adjustEventRegisterer,
      TrackingEventNotifier trackingEventNotifier,
      LocalyticsTracker localyticsTracker,
      LocationHelper locationHelper,
      FacebookWrapper facebookWrapper,
      SettingsStorage settingsStorage,
      MamTrackingStarter mamTrackingStarter,
      LocalyticsInAppMessageQueue inAppMessageQueue,
      ExperimentsRepository experimentsRepository) {
    // Uses the same argument order as provideInstance, but takes the values as passed in rather
    // than asking providers for them.
    return new BasePresenter(
        context,
        ratingDialogManager,
        surveyManager,
        adjustEventRegisterer,
        trackingEventNotifier,
        localyticsTracker,
        locationHelper,
        facebookWrapper,
        settingsStorage,
        mamTrackingStarter,
        inAppMessageQueue,
        experimentsRepository);
  }
}
