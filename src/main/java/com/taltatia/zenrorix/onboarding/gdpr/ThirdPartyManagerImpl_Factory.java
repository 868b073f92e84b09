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

import k.a.a;

/**
 * Dagger Factory that builds ThirdPartyManagerImpl from sixteen held dependencies. It keeps no
 * instance of its own, so every get() constructs a new ThirdPartyManagerImpl. Any sharing of a
 * single manager has to come from outside this class.
 */
public final class ThirdPartyManagerImpl_Factory implements Factory<ThirdPartyManagerImpl> {
  private final a<Zendesk> zendeskProvider;

  private final a<LocalyticsTracker> localyticsTrackerProvider;

  private final a<FirebaseWrapper> firebaseWrapperProvider;

  private final a<AdjustTracker> adjustTrackerProvider;

  private final a<AppSettings> appSettingsProvider;

  private final a<ApplicationInfo> applicationInfoProvider;

  private final a<OptInToTrackingUseCase> optInToTrackingUseCaseProvider;

  private final a<OptOutOfTrackingUseCase> optOutOfTrackingUseCaseProvider;

  private final a<OptInToRemarketingUseCase> optInToRemarketingUseCaseProvider;

  private final a<OptOutOfRemarketingUseCase> optOutOfRemarketingUseCaseProvider;

  private final a<ThirdPartyOptInStateRepository> thirdPartyOptInStateRepositoryProvider;

  private final a<Appnexus> appNexusProvider;

  private final a<FacebookWrapper> facebookWrapperProvider;

  private final a<KrakenV3Tracker> krakenV3TrackerProvider;

  private final a<InstallationManagerImpl> installationManagerProvider;

  private final a<EnableGeofencesUseCase> enableGeofencesUseCaseProvider;

  /**
   * References are stored as given, with no null check. A null holder only surfaces as a
   * NullPointerException on the first get(), not here.
   */
  public ThirdPartyManagerImpl_Factory(a<Zendesk> zendeskProvider,
      a<LocalyticsTracker> localyticsTrackerProvider, a<FirebaseWrapper> firebaseWrapperProvider,
      a<AdjustTracker> adjustTrackerProvider, a<AppSettings> appSettingsProvider,
      a<ApplicationInfo> applicationInfoProvider,
      a<OptInToTrackingUseCase> optInToTrackingUseCaseProvider,
      a<OptOutOfTrackingUseCase> optOutOfTrackingUseCaseProvider,
      a<OptInToRemarketingUseCase> optInToRemarketingUseCaseProvider,
      a<OptOutOfRemarketingUseCase> optOutOfRemarketingUseCaseProvider,
      a<ThirdPartyOptInStateRepository> thirdPartyOptInStateRepositoryProvider,
      a<Appnexus> appNexusProvider, a<FacebookWrapper> facebookWrapperProvider,
      a<KrakenV3Tracker> krakenV3TrackerProvider,
      a<InstallationManagerImpl> installationManagerProvider,
      a<EnableGeofencesUseCase> enableGeofencesUseCaseProvider) {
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

  @Override
  public ThirdPartyManagerImpl get() {
    // Java evaluates arguments left to right, so the holders are queried in field order. If one of
    // them throws, the later ones are never queried and no manager is built. Each call queries all
    // sixteen again rather than reusing earlier results.
    return newInstance(zendeskProvider.get(), localyticsTrackerProvider.get(), firebaseWrapperProvider.get(), adjustTrackerProvider.get(), appSettingsProvider.get(), applicationInfoProvider.get(), optInToTrackingUseCaseProvider.get(), optOutOfTrackingUseCaseProvider.get(), optInToRemarketingUseCaseProvider.get(), optOutOfRemarketingUseCaseProvider.get(), thirdPartyOptInStateRepositoryProvider.get(), appNexusProvider.get(), facebookWrapperProvider.get(), krakenV3TrackerProvider.get(), installationManagerProvider.get(), enableGeofencesUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor. Its parameters are forwarded by position, so adding or
   * reordering a dependency means changing this list, the constructor and get() together.
   */
  public static ThirdPartyManagerImpl_Factory create(a<Zendesk> zendeskProvider,
      a<LocalyticsTracker> localyticsTrackerProvider, a<FirebaseWrapper> firebaseWrapperProvider,
      a<AdjustTracker> adjustTrackerProvider, a<AppSettings> appSettingsProvider,
      a<ApplicationInfo> applicationInfoProvider,
      a<OptInToTrackingUseCase> optInToTrackingUseCaseProvider,
      a<OptOutOfTrackingUseCase> optOutOfTrackingUseCaseProvider,
      a<OptInToRemarketingUseCase> optInToRemarketingUseCaseProvider,
      a<OptOutOfRemarketingUseCase> optOutOfRemarketingUseCaseProvider,
      a<ThirdPartyOptInStateRepository> thirdPartyOptInStateRepositoryProvider,
      a<Appnexus> appNexusProvider, a<FacebookWrapper> facebookWrapperProvider,
      a<KrakenV3Tracker> krakenV3TrackerProvider,
      a<InstallationManagerImpl> installationManagerProvider,
      a<EnableGeofencesUseCase> enableGeofencesUseCaseProvider) {
    return new ThirdPartyManagerImpl_Factory(zendeskProvider, localyticsTrackerProvider, firebaseWrapperProvider, adjustTrackerProvider, appSettingsProvider, applicationInfoProvider, optInToTrackingUseCaseProvider, optOutOfTrackingUseCaseProvider, optInToRemarketingUseCaseProvider, optOutOfRemarketingUseCaseProvider, thirdPartyOptInStateRepositoryProvider, appNexusProvider, facebookWrapperProvider, krakenV3TrackerProvider, installationManagerProvider, enableGeofencesUseCaseProvider);
  }

  /**
   * Builds the manager directly from ready instances without touching any holder, so callers that
   * already hold the dependencies can bypass the factory. Arguments are passed by position, so
   * their order must follow the ThirdPartyManagerImpl constructor's parameter order.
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
    return new ThirdPartyManagerImpl(zendesk, localyticsTracker, firebaseWrapper, adjustTracker, appSettings, applicationInfo, optInToTrackingUseCase, optOutOfTrackingUseCase, optInToRemarketingUseCase, optOutOfRemarketingUseCase, thirdPartyOptInStateRepository, appnexus, facebookWrapper, krakenV3Tracker, installationManager, enableGeofencesUseCase);
  }
}
