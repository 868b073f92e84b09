/*
 * Builds ThirdPartyOptInStateRepositoryImpl objects for the Dagger dependency graph. The factory
 * keeps fifteen javax.inject Providers: schedulers, coroutine contexts, settings, JSON
 * serialisation, tracking notification, privacy settings, several tracking and service wrappers,
 * A/B testing and geofences. get() resolves them all and hands the values to newInstance, which
 * calls the repository's constructor. The factory itself stores no repository, so each get() call
 * constructs a new one.
 */
package com.taltatia.zenrorix.onboarding.gdpr;

import com.taltatia.ab_test.AbTestManager;
import com.taltatia.common.app.ApplicationInfo;
import com.taltatia.common.coroutines.CoroutineContextProvider;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.common.tracking.platforms.facebook.FacebookWrapper;
import com.taltatia.data.serializer.json.JsonSerializer;
import com.taltatia.geofences.GeofencesManager;
import com.taltatia.zenrorix.appnexus.Appnexus;
import com.taltatia.zenrorix.firebase.FirebaseWrapper;
import com.taltatia.zenrorix.privacy.PrivacySettings;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.tracking.platforms.adjust.AdjustTracker;
import com.taltatia.zenrorix.tracking.platforms.localytics.LocalyticsTracker;
import com.taltatia.zenrorix.user_support.Zendesk;
import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger Factory for the repository implementation. Reuse of the returned object is controlled
 * outside this class.
 */
public final class ThirdPartyOptInStateRepositoryImpl_Factory implements Factory<ThirdPartyOptInStateRepositoryImpl> {
  /**
   * This field is a Provider of a SchedulersProvider, so schedulersProvider.get() yields the
   * SchedulersProvider object itself, not a scheduler.
   */
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<ApplicationInfo> applicationInfoProvider;

  private final Provider<JsonSerializer> jsonSerializerProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  private final Provider<PrivacySettings> privacySettingsProvider;

  private final Provider<LocalyticsTracker> localyticsTrackerProvider;

  private final Provider<FirebaseWrapper> firebaseWrapperProvider;

  private final Provider<AdjustTracker> adjustTrackerProvider;

  private final Provider<FacebookWrapper> facebookWrapperProvider;

  private final Provider<Appnexus> appnexusProvider;

  private final Provider<Zendesk> zendeskProvider;

  private final Provider<AbTestManager> abTestManagerProvider;

  /**
   * As with schedulersProvider, this field is a Provider whose get() returns a
   * CoroutineContextProvider. In newInstance, the parameter with the same name already holds that
   * resolved object.
   */
  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  private final Provider<GeofencesManager> geofencesManagerProvider;

  /**
   * Only records the providers. Nothing is resolved or null-checked until get() is called.
   */
  public ThirdPartyOptInStateRepositoryImpl_Factory(Provider<SchedulersProvider> schedulersProvider,
      Provider<AppSettings> appSettingsProvider, Provider<ApplicationInfo> applicationInfoProvider,
      Provider<JsonSerializer> jsonSerializerProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<PrivacySettings> privacySettingsProvider,
      Provider<LocalyticsTracker> localyticsTrackerProvider,
      Provider<FirebaseWrapper> firebaseWrapperProvider, Provider<AdjustTracker> adjustTrackerProvider,
      Provider<FacebookWrapper> facebookWrapperProvider, Provider<Appnexus> appnexusProvider,
      Provider<Zendesk> zendeskProvider, Provider<AbTestManager> abTestManagerProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<GeofencesManager> geofencesManagerProvider) {
    this.schedulersProvider = schedulersProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.applicationInfoProvider = applicationInfoProvider;
    this.jsonSerializerProvider = jsonSerializerProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.privacySettingsProvider = privacySettingsProvider;
    this.localyticsTrackerProvider = localyticsTrackerProvider;
    this.firebaseWrapperProvider = firebaseWrapperProvider;
    this.adjustTrackerProvider = adjustTrackerProvider;
    this.facebookWrapperProvider = facebookWrapperProvider;
    this.appnexusProvider = appnexusProvider;
    this.zendeskProvider = zendeskProvider;
    this.abTestManagerProvider = abTestManagerProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.geofencesManagerProvider = geofencesManagerProvider;
  }

  /**
   * Resolves each of the fifteen providers once per call, in constructor-parameter order, and
   * passes the values straight to newInstance. Any exception from a provider stops construction
   * before the repository is created.
   */
  @Override
  public ThirdPartyOptInStateRepositoryImpl get() {
    return newInstance(schedulersProvider.get(), appSettingsProvider.get(), applicationInfoProvider.get(), jsonSerializerProvider.get(), trackingEventNotifierProvider.get(), privacySettingsProvider.get(), localyticsTrackerProvider.get(), firebaseWrapperProvider.get(), adjustTrackerProvider.get(), facebookWrapperProvider.get(), appnexusProvider.get(), zendeskProvider.get(), abTestManagerProvider.get(), coroutineContextProvider.get(), geofencesManagerProvider.get());
  }

  /**
   * Static counterpart of the constructor, with the same parameter order and no extra behaviour.
   */
  public static ThirdPartyOptInStateRepositoryImpl_Factory create(
      Provider<SchedulersProvider> schedulersProvider, Provider<AppSettings> appSettingsProvider,
      Provider<ApplicationInfo> applicationInfoProvider, Provider<JsonSerializer> jsonSerializerProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<PrivacySettings> privacySettingsProvider,
      Provider<LocalyticsTracker> localyticsTrackerProvider,
      Provider<FirebaseWrapper> firebaseWrapperProvider, Provider<AdjustTracker> adjustTrackerProvider,
      Provider<FacebookWrapper> facebookWrapperProvider, Provider<Appnexus> appnexusProvider,
      Provider<Zendesk> zendeskProvider, Provider<AbTestManager> abTestManagerProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<GeofencesManager> geofencesManagerProvider) {
    return new ThirdPartyOptInStateRepositoryImpl_Factory(schedulersProvider, appSettingsProvider, applicationInfoProvider, jsonSerializerProvider, trackingEventNotifierProvider, privacySettingsProvider, localyticsTrackerProvider, firebaseWrapperProvider, adjustTrackerProvider, facebookWrapperProvider, appnexusProvider, zendeskProvider, abTestManagerProvider, coroutineContextProvider, geofencesManagerProvider);
  }

  /**
   * Builds the repository from already-resolved dependencies. This is the single construction
   * path, which get() also uses.
   */
  public static ThirdPartyOptInStateRepositoryImpl newInstance(
      SchedulersProvider schedulersProvider, AppSettings appSettings,
      ApplicationInfo applicationInfo, JsonSerializer jsonSerializer,
      TrackingEventNotifier trackingEventNotifier, PrivacySettings privacySettings,
      LocalyticsTracker localyticsTracker, FirebaseWrapper firebaseWrapper,
      AdjustTracker adjustTracker, FacebookWrapper facebookWrapper, Appnexus appnexus,
      Zendesk zendesk, AbTestManager abTestManager,
      CoroutineContextProvider coroutineContextProvider,
      GeofencesManager geofencesManager) {
    // The argument order must match ThirdPartyOptInStateRepositoryImpl's constructor. A new or
    // moved dependency has to be reflected here, in get(), in create and in the constructor at the
    // same time.
    return new ThirdPartyOptInStateRepositoryImpl(schedulersProvider, appSettings, applicationInfo, jsonSerializer, trackingEventNotifier, privacySettings, localyticsTracker, firebaseWrapper, adjustTracker, facebookWrapper, appnexus, zendesk, abTestManager, coroutineContextProvider, geofencesManager);
  }
}
