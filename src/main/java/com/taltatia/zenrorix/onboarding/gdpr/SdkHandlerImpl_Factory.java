/*
 * Builds SdkHandlerImpl objects from fourteen injected providers, acting as a Dagger Factory for
 * that type. The constructor and create only store the providers. Nothing is resolved until get()
 * runs. get() hands the stored providers to provideInstance. provideInstance asks each provider
 * for its value once, in parameter order, and passes all fourteen values to the SdkHandlerImpl
 * constructor. newSdkHandlerImpl does the same construction for callers that already hold the
 * instances. The only state is the final provider fields, and every get() call ends in a new
 * SdkHandlerImpl.
 */
package com.taltatia.zenrorix.onboarding.gdpr;

import android.content.Context;

import com.taltatia.common.installation.InstallationManagerImpl;
import com.taltatia.common.settings.SettingsStorage;
import com.taltatia.zenrorix.appnexus.Appnexus;
import com.taltatia.zenrorix.fabric.FabricWrapper;
import com.taltatia.zenrorix.privacy.usecase.OptInToRemarketingUseCase;
import com.taltatia.zenrorix.privacy.usecase.OptInToTrackingUseCase;
import com.taltatia.zenrorix.privacy.usecase.OptOutOfTrackingUseCase;
import com.taltatia.zenrorix.tracking.platforms.adjust.AdjustTracker;
import com.taltatia.zenrorix.tracking.platforms.google_analytics.GoogleAnalyticsManager;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker;
import com.taltatia.zenrorix.tracking.platforms.localytics.LocalyticsTracker;
import com.taltatia.zenrorix.user_support.Zendesk;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SdkHandlerImpl_Factory implements Factory<SdkHandlerImpl> {
  /**
   * The provider fields are read only inside get(), never in the constructor. Dependencies are
   * therefore looked up again on each build rather than once when the factory itself is made.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Zendesk> zendeskProvider;

  private final Provider<LocalyticsTracker> localyticsTrackerProvider;

  private final Provider<FabricWrapper> fabricWrapperProvider;

  private final Provider<GoogleAnalyticsManager> googleAnalyticsManagerProvider;

  private final Provider<AdjustTracker> adjustTrackerProvider;

  private final Provider<SettingsStorage> settingsStorageProvider;

  private final Provider<OptInToTrackingUseCase> optInToTrackingUseCaseProvider;

  private final Provider<OptInToRemarketingUseCase> optInToRemarketingUseCaseProvider;

  private final Provider<OptOutOfTrackingUseCase> optOutOfTrackingUseCaseProvider;

  private final Provider<GdprSdkListManager> gdprSdkListManagerProvider;

  private final Provider<Appnexus> appNexusProvider;

  private final Provider<KrakenV3Tracker> krakenV3TrackerProvider;

  private final Provider<InstallationManagerImpl> installationManagerProvider;

  /**
   * Stores the providers exactly as given, without calling them or checking them for null. A null
   * provider does not fail here; it fails later with a NullPointerException when get() reaches it.
   */
  public SdkHandlerImpl_Factory(Provider<Context> contextProvider,
      Provider<Zendesk> zendeskProvider, Provider<LocalyticsTracker> localyticsTrackerProvider,
      Provider<FabricWrapper> fabricWrapperProvider,
      Provider<GoogleAnalyticsManager> googleAnalyticsManagerProvider,
      Provider<AdjustTracker> adjustTrackerProvider,
      Provider<SettingsStorage> settingsStorageProvider,
      Provider<OptInToTrackingUseCase> optInToTrackingUseCaseProvider,
      Provider<OptInToRemarketingUseCase> optInToRemarketingUseCaseProvider,
      Provider<OptOutOfTrackingUseCase> optOutOfTrackingUseCaseProvider,
      Provider<GdprSdkListManager> gdprSdkListManagerProvider, Provider<Appnexus> appNexusProvider,
      Provider<KrakenV3Tracker> krakenV3TrackerProvider,
      Provider<InstallationManagerImpl> installationManagerProvider) {
    this.contextProvider = contextProvider;
    this.zendeskProvider = zendeskProvider;
    this.localyticsTrackerProvider = localyticsTrackerProvider;
    this.fabricWrapperProvider = fabricWrapperProvider;
    this.googleAnalyticsManagerProvider = googleAnalyticsManagerProvider;
    this.adjustTrackerProvider = adjustTrackerProvider;
    this.settingsStorageProvider = settingsStorageProvider;
    this.optInToTrackingUseCaseProvider = optInToTrackingUseCaseProvider;
    this.optInToRemarketingUseCaseProvider = optInToRemarketingUseCaseProvider;
    this.optOutOfTrackingUseCaseProvider = optOutOfTrackingUseCaseProvider;
    this.gdprSdkListManagerProvider = gdprSdkListManagerProvider;
    this.appNexusProvider = appNexusProvider;
    this.krakenV3TrackerProvider = krakenV3TrackerProvider;
    this.installationManagerProvider = installationManagerProvider;
  }

  /**
   * Delegates to the static provideInstance with this factory's own providers, so the instance
   * route and the static route share a single construction path.
   */
  @Override
  public SdkHandlerImpl get() {
    return provideInstance(contextProvider, zendeskProvider, localyticsTrackerProvider, fabricWrapperProvider, googleAnalyticsManagerProvider, adjustTrackerProvider, settingsStorageProvider, optInToTrackingUseCaseProvider, optInToRemarketingUseCaseProvider, optOutOfTrackingUseCaseProvider, gdprSdkListManagerProvider, appNexusProvider, krakenV3TrackerProvider, installationManagerProvider);
  }

  /**
   * Resolves all fourteen dependencies and constructs the handler. Java evaluates the arguments
   * left to right, so contextProvider.get() runs first and installationManagerProvider.get() runs
   * last. If any provider throws, the providers before it have already been called and no handler
   * is returned. The argument order must stay in step with the SdkHandlerImpl constructor's
   * parameter order. Any change to that constructor needs the same change here, in create, and in
   * newSdkHandlerImpl.
   */
  public static SdkHandlerImpl provideInstance(Provider<Context> contextProvider,
      Provider<Zendesk> zendeskProvider, Provider<LocalyticsTracker> localyticsTrackerProvider,
      Provider<FabricWrapper> fabricWrapperProvider,
      Provider<GoogleAnalyticsManager> googleAnalyticsManagerProvider,
      Provider<AdjustTracker> adjustTrackerProvider,
      Provider<SettingsStorage> settingsStorageProvider,
      Provider<OptInToTrackingUseCase> optInToTrackingUseCaseProvider,
      Provider<OptInToRemarketingUseCase> optInToRemarketingUseCaseProvider,
      Provider<OptOutOfTrackingUseCase> optOutOfTrackingUseCaseProvider,
      Provider<GdprSdkListManager> gdprSdkListManagerProvider, Provider<Appnexus> appNexusProvider,
      Provider<KrakenV3Tracker> krakenV3TrackerProvider,
      Provider<InstallationManagerImpl> installationManagerProvider) {
    // Whatever each provider returns, including null, is passed straight into the constructor
    // without any check.
    return new SdkHandlerImpl(contextProvider.get(), zendeskProvider.get(), localyticsTrackerProvider.get(), fabricWrapperProvider.get(), googleAnalyticsManagerProvider.get(), adjustTrackerProvider.get(), settingsStorageProvider.get(), optInToTrackingUseCaseProvider.get(), optInToRemarketingUseCaseProvider.get(), optOutOfTrackingUseCaseProvider.get(), gdprSdkListManagerProvider.get(), appNexusProvider.get(), krakenV3TrackerProvider.get(), installationManagerProvider.get());
  }

  /**
   * Static entry point that wraps the providers in a new factory. Like the constructor, it
   * resolves nothing, so it can be called before any dependency can be produced.
   */
  public static SdkHandlerImpl_Factory create(Provider<Context> contextProvider,
      Provider<Zendesk> zendeskProvider, Provider<LocalyticsTracker> localyticsTrackerProvider,
      Provider<FabricWrapper> fabricWrapperProvider,
      Provider<GoogleAnalyticsManager> googleAnalyticsManagerProvider,
      Provider<AdjustTracker> adjustTrackerProvider,
      Provider<SettingsStorage> settingsStorageProvider,
      Provider<OptInToTrackingUseCase> optInToTrackingUseCaseProvider,
      Provider<OptInToRemarketingUseCase> optInToRemarketingUseCaseProvider,
      Provider<OptOutOfTrackingUseCase> optOutOfTrackingUseCaseProvider,
      Provider<GdprSdkListManager> gdprSdkListManagerProvider, Provider<Appnexus> appNexusProvider,
      Provider<KrakenV3Tracker> krakenV3TrackerProvider,
      Provider<InstallationManagerImpl> installationManagerProvider) {
    return new SdkHandlerImpl_Factory(contextProvider, zendeskProvider, localyticsTrackerProvider, fabricWrapperProvider, googleAnalyticsManagerProvider, adjustTrackerProvider, settingsStorageProvider, optInToTrackingUseCaseProvider, optInToRemarketingUseCaseProvider, optOutOfTrackingUseCaseProvider, gdprSdkListManagerProvider, appNexusProvider, krakenV3TrackerProvider, installationManagerProvider);
  }

  /**
   * Builds a handler directly from ready instances and bypasses the providers, so no lazy lookup
   * happens. Its arguments pass through unchanged, in the same order provideInstance uses.
   */
  public static SdkHandlerImpl newSdkHandlerImpl(Context context, Zendesk zendesk,
      LocalyticsTracker localyticsTracker, FabricWrapper fabricWrapper,
      GoogleAnalyticsManager googleAnalyticsManager, AdjustTracker adjustTracker,
      SettingsStorage settingsStorage, OptInToTrackingUseCase optInToTrackingUseCase,
      OptInToRemarketingUseCase optInToRemarketingUseCase,
      OptOutOfTrackingUseCase optOutOfTrackingUseCase, GdprSdkListManager gdprSdkListManager,
      Appnexus appnexus, KrakenV3Tracker krakenV3Tracker,
      InstallationManagerImpl installationManagerImpl) {
    return new SdkHandlerImpl(context, zendesk, localyticsTracker, fabricWrapper, googleAnalyticsManager, adjustTracker, settingsStorage, optInToTrackingUseCase, optInToRemarketingUseCase, optOutOfTrackingUseCase, gdprSdkListManager, appnexus, krakenV3Tracker, installationManagerImpl);
  }
}
