/*
 * Builds ThirdPartyManagerImpl objects for the Dagger dependency graph. The factory keeps one
 * javax.inject Provider for each of the manager's sixteen constructor dependencies. get() resolves
 * every provider and passes the results to newInstance, which calls the manager's constructor.
 * create and the public constructor only store providers, so no dependency is looked up until
 * get() runs. The factory caches nothing, so each get() call builds a new manager.
 */
package com.taltatia.zenrorix.onboarding.gdpr;

import com.taltatia.common.app.ApplicationInfo;
import com.taltatia.common.installation.InstallationManagerImpl;
import com.taltatia.common.tracking.platforms.facebook.FacebookWrapper;
import com.taltatia.zenrorix.appnexus.Appnexus;
import com.taltatia.zenrorix.firebase.FirebaseWrapper;
import com.taltatia.zenrorix.geofences.domain.usecase.EnableGeofencesUseCase;
import com.taltatia.zenrorix.privacy.usecase.OptInToRemarketingUseCase;
import com.taltatia.zenrorix.privacy.usecase.OptInToTrackingUseCase;
import com.taltatia.zenrorix.privacy.usecase.OptOutOfRemarketingUseCase;
import com.taltatia.zenrorix.privacy.usecase.OptOutOfTrackingUseCase;
import com.taltatia.zenrorix.tracking.platforms.adjust.AdjustTracker;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker;
import com.taltatia.zenrorix.tracking.platforms.localytics.LocalyticsTracker;
import com.taltatia.zenrorix.user_support.Zendesk;
import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory contract for ThirdPartyManagerImpl. The graph holds this object and
 * calls get() whenever it needs a manager; whether the result is reused is decided by whatever
 * wraps this factory, not here.
 */
public final class ThirdPartyManagerImpl_Factory implements Factory<ThirdPartyManagerImpl> {
  /**
   * Every field holds a Provider, not a resolved dependency, and is assigned once in the
   * constructor. Resolution is deferred to get(), so building the factory never builds trackers,
   * use cases or wrappers.
   */
  private final Provider<Zendesk> zendeskProvider;

  private final Provider<LocalyticsTracker> localyticsTrackerProvider;

  private final Provider<FirebaseWrapper> firebaseWrapperProvider;

  private final Provider<AdjustTracker> adjustTrackerProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<ApplicationInfo> applicationInfoProvider;

  private final Provider<OptInToTrackingUseCase> optInToTrackingUseCaseProvider;

  private final Provider<OptOutOfTrackingUseCase> optOutOfTrackingUseCaseProvider;

  private final Provider<OptInToRemarketingUseCase> optInToRemarketingUseCaseProvider;

  private final Provider<OptOutOfRemarketingUseCase> optOutOfRemarketingUseCaseProvider;

  /**
   * The manager gets the opt-in state repository through its interface type. The same package also
   * has a factory for ThirdPartyOptInStateRepositoryImpl that asks for several of the same tracker
   * and wrapper types. Whether both objects share those instances depends on the providers passed
   * in, not on this class.
   */
  private final Provider<ThirdPartyOptInStateRepository> thirdPartyOptInStateRepositoryProvider;

  private final Provider<Appnexus> appNexusProvider;

  private final Provider<FacebookWrapper> facebookWrapperProvider;

  private final Provider<KrakenV3Tracker> krakenV3TrackerProvider;

  /**
   * Typed to the concrete InstallationManagerImpl rather than an abstraction, so whatever binding
   * feeds this provider must supply that exact class.
   */
  private final Provider<InstallationManagerImpl> installationManagerProvider;

  private final Provider<EnableGeofencesUseCase> enableGeofencesUseCaseProvider;

  /**
   * Stores the providers without checking them. A null provider is not detected here and only
   * fails with a NullPointerException on the first get() call.
   */
  public ThirdPartyManagerImpl_Factory(Provider<Zendesk> zendeskProvider,
      Provider<LocalyticsTracker> localyticsTrackerProvider, Provider<FirebaseWrapper> firebaseWrapperProvider,
      Provider<AdjustTracker> adjustTrackerProvider, Provider<AppSettings> appSettingsProvider,
      Provider<ApplicationInfo> applicationInfoProvider,
      Provider<OptInToTrackingUseCase> optInToTrackingUseCaseProvider,
      Provider<OptOutOfTrackingUseCase> optOutOfTrackingUseCaseProvider,
      Provider<OptInToRemarketingUseCase> optInToRemarketingUseCaseProvider,
      Provider<OptOutOfRemarketingUseCase> optOutOfRemarketingUseCaseProvider,
      Provider<ThirdPartyOptInStateRepository> thirdPartyOptInStateRepositoryProvider,
      Provider<Appnexus> appNexusProvider, Provider<FacebookWrapper> facebookWrapperProvider,
      Provider<KrakenV3Tracker> krakenV3TrackerProvider,
      Provider<InstallationManagerImpl> installationManagerProvider,
      Provider<EnableGeofencesUseCase> enableGeofencesUseCaseProvider) {
    this.zendeskProvider = zendeskProvider;
    this.localyticsTrackerProvider = localyticsTrackerProvider;
    this.firebaseWrapperProvider = firebaseWrapperProvider;
    this.adjustTrackerProvider = adjustTrackerProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.applicationInfoProvider = applicationInfoProvider;
    this.optInToTrackingUseCaseProvider = optInToTrackingUseCaseProvider;
    this.optOutOfTrackingUseCaseProvider = optOutOfTrackingUseCaseProvider;
    this.optInToRemarketingUseCaseProvider = optInToRemarketingUseCaseProvider;
    this.optOutOfRemarketingUseCaseProvider = optOutOfRemarketingUseCaseProvider;
    this.thirdPartyOptInStateRepositoryProvider = thirdPartyOptInStateRepositoryProvider;
    this.appNexusProvider = appNexusProvider;
    this.facebookWrapperProvider = facebookWrapperProvider;
    this.krakenV3TrackerProvider = krakenV3TrackerProvider;
    this.installationManagerProvider = installationManagerProvider;
    this.enableGeofencesUseCaseProvider = enableGeofencesUseCaseProvider;
  }

  /**
   * Each call asks every provider for a value exactly once, in constructor-parameter order, then
   * delegates to newInstance. A provider that creates objects on each request therefore yields
   * fresh dependencies per manager. A provider that throws aborts construction before the manager
   * exists.
   */
  @Override
  public ThirdPartyManagerImpl get() {
    return newInstance(zendeskProvider.get(), localyticsTrackerProvider.get(), firebaseWrapperProvider.get(), adjustTrackerProvider.get(), appSettingsProvider.get(), applicationInfoProvider.get(), optInToTrackingUseCaseProvider.get(), optOutOfTrackingUseCaseProvider.get(), optInToRemarketingUseCaseProvider.get(), optOutOfRemarketingUseCaseProvider.get(), thirdPartyOptInStateRepositoryProvider.get(), appNexusProvider.get(), facebookWrapperProvider.get(), krakenV3TrackerProvider.get(), installationManagerProvider.get(), enableGeofencesUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor, used where the graph wires factories together. It adds
   * no checks or caching of its own.
   */
  public static ThirdPartyManagerImpl_Factory create(Provider<Zendesk> zendeskProvider,
      Provider<LocalyticsTracker> localyticsTrackerProvider, Provider<FirebaseWrapper> firebaseWrapperProvider,
      Provider<AdjustTracker> adjustTrackerProvider, Provider<AppSettings> appSettingsProvider,
      Provider<ApplicationInfo> applicationInfoProvider,
      Provider<OptInToTrackingUseCase> optInToTrackingUseCaseProvider,
      Provider<OptOutOfTrackingUseCase> optOutOfTrackingUseCaseProvider,
      Provider<OptInToRemarketingUseCase> optInToRemarketingUseCaseProvider,
      Provider<OptOutOfRemarketingUseCase> optOutOfRemarketingUseCaseProvider,
      Provider<ThirdPartyOptInStateRepository> thirdPartyOptInStateRepositoryProvider,
      Provider<Appnexus> appNexusProvider, Provider<FacebookWrapper> facebookWrapperProvider,
      Provider<KrakenV3Tracker> krakenV3TrackerProvider,
      Provider<InstallationManagerImpl> installationManagerProvider,
      Provider<EnableGeofencesUseCase> enableGeofencesUseCaseProvider) {
    return new ThirdPartyManagerImpl_Factory(zendeskProvider, localyticsTrackerProvider, firebaseWrapperProvider, adjustTrackerProvider, appSettingsProvider, applicationInfoProvider, optInToTrackingUseCaseProvider, optOutOfTrackingUseCaseProvider, optInToRemarketingUseCaseProvider, optOutOfRemarketingUseCaseProvider, thirdPartyOptInStateRepositoryProvider, appNexusProvider, facebookWrapperProvider, krakenV3TrackerProvider, installationManagerProvider, enableGeofencesUseCaseProvider);
  }

  /**
   * Builds a manager from dependencies that are already resolved, bypassing providers. get()
   * reuses this method so construction happens in a single place.
   */
  public static ThirdPartyManagerImpl newInstance(Zendesk zendesk,
      LocalyticsTracker localyticsTracker, FirebaseWrapper firebaseWrapper,
      AdjustTracker adjustTracker, AppSettings appSettings, ApplicationInfo applicationInfo,
      OptInToTrackingUseCase optInToTrackingUseCase,
      OptOutOfTrackingUseCase optOutOfTrackingUseCase,
      OptInToRemarketingUseCase optInToRemarketingUseCase,
      OptOutOfRemarketingUseCase optOutOfRemarketingUseCase,
      ThirdPartyOptInStateRepository thirdPartyOptInStateRepository, Appnexus appnexus,
      FacebookWrapper facebookWrapper, KrakenV3Tracker krakenV3Tracker,
      InstallationManagerImpl installationManager, EnableGeofencesUseCase enableGeofencesUseCase) {
    // The arguments are positional and must follow ThirdPartyManagerImpl's constructor order.
    // Adding or reordering a parameter means updating this call, get(), create and the constructor
    // together.
    return new ThirdPartyManagerImpl(zendesk, localyticsTracker, firebaseWrapper, adjustTracker, appSettings, applicationInfo, optInToTrackingUseCase, optOutOfTrackingUseCase, optInToRemarketingUseCase, optOutOfRemarketingUseCase, thirdPartyOptInStateRepository, appnexus, facebookWrapper, krakenV3Tracker, installationManager, enableGeofencesUseCase);
  }
}
