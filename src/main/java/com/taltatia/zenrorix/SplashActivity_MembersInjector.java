/*
 * Fills the dependency fields of a SplashActivity with values taken from thirteen Dagger
 * providers. The providers are handed in once, through create or the constructor, and kept in
 * final fields. Each injectMembers call then asks every provider for a value and passes it to a
 * matching static setter, which writes one field of the activity directly. The static setters can
 * also be called on their own with a value already in hand, skipping the providers. Only the
 * providers are kept between calls, so whether two activities receive the same object depends on
 * how each provider was bound.
 */
package com.taltatia.zenrorix;

import com.taltatia.ab_test.AbTestManager;
import com.taltatia.api.global_account.domain.usecase.PreloadTaltatiaAccountIdUseCase;
import com.taltatia.common.app.ApplicationInfo;
import com.taltatia.common.installation.InstallationManager;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.images.ImageLoaderManager;
import com.taltatia.zenrorix.images.ImageLoaderAbTestSolution;
import com.taltatia.zenrorix.navigation.home.HomeSectionsProvider;
import com.taltatia.zenrorix.places.domain.usecase.InitializePlacesUseCase;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.tracking.external.ExternalTrackerImpl;
import com.taltatia.zenrorix.tracking.platforms.kraken.KrakenTrackerImpl;
import com.taltatia.settings.AppSettings;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector contract for SplashActivity, the path used for a type whose
 * instances are created elsewhere and handed in afterwards for their fields to be filled.
 */
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  /**
   * Each Provider field is kept for the life of this injector and read again on every
   * injectMembers call, so a provider that builds a new object per get gives each injected
   * activity its own instance.
   */
  private final Provider<InstallationManager> installationManagerProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  private final Provider<ExternalTrackerImpl> externalTrackerProvider;

  private final Provider<KrakenTrackerImpl> krakenTrackerProvider;

  private final Provider<HomeSectionsProvider> homeSectionsProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<PreloadTaltatiaAccountIdUseCase> preloadTaltatiaAccountIdUseCaseProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<ApplicationInfo> applicationInfoProvider;

  private final Provider<InitializePlacesUseCase> initializePlacesUseCaseProvider;

  private final Provider<ImageLoaderManager> imageLoaderManagerProvider;

  private final Provider<AbTestManager> abTestManagerProvider;

  private final Provider<ImageLoaderAbTestSolution> imageLoaderAbTestSolutionProvider;

  /**
   * Only stores the providers and calls get on none of them, so no dependency is built until
   * injectMembers runs.
   */
  public SplashActivity_MembersInjector(
      Provider<InstallationManager> installationManagerProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<ExternalTrackerImpl> externalTrackerProvider,
      Provider<KrakenTrackerImpl> krakenTrackerProvider,
      Provider<HomeSectionsProvider> homeSectionsProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<PreloadTaltatiaAccountIdUseCase> preloadTaltatiaAccountIdUseCaseProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<ApplicationInfo> applicationInfoProvider,
      Provider<InitializePlacesUseCase> initializePlacesUseCaseProvider,
      Provider<ImageLoaderManager> imageLoaderManagerProvider,
      Provider<AbTestManager> abTestManagerProvider,
      Provider<ImageLoaderAbTestSolution> imageLoaderAbTestSolutionProvider) {
    this.installationManagerProvider = installationManagerProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.externalTrackerProvider = externalTrackerProvider;
    this.krakenTrackerProvider = krakenTrackerProvider;
    this.homeSectionsProvider = homeSectionsProvider;
    this.schedulersProvider = schedulersProvider;
    this.preloadTaltatiaAccountIdUseCaseProvider = preloadTaltatiaAccountIdUseCaseProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.applicationInfoProvider = applicationInfoProvider;
    this.initializePlacesUseCaseProvider = initializePlacesUseCaseProvider;
    this.imageLoaderManagerProvider = imageLoaderManagerProvider;
    this.abTestManagerProvider = abTestManagerProvider;
    this.imageLoaderAbTestSolutionProvider = imageLoaderAbTestSolutionProvider;
  }

  /**
   * Does the same as the constructor but returns the MembersInjector interface type, so callers
   * depend only on that contract and not on this class.
   */
  public static MembersInjector<SplashActivity> create(
      Provider<InstallationManager> installationManagerProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<ExternalTrackerImpl> externalTrackerProvider,
      Provider<KrakenTrackerImpl> krakenTrackerProvider,
      Provider<HomeSectionsProvider> homeSectionsProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<PreloadTaltatiaAccountIdUseCase> preloadTaltatiaAccountIdUseCaseProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<ApplicationInfo> applicationInfoProvider,
      Provider<InitializePlacesUseCase> initializePlacesUseCaseProvider,
      Provider<ImageLoaderManager> imageLoaderManagerProvider,
      Provider<AbTestManager> abTestManagerProvider,
      Provider<ImageLoaderAbTestSolution> imageLoaderAbTestSolutionProvider) {
    return new SplashActivity_MembersInjector(
        installationManagerProvider,
        trackingEventNotifierProvider,
        externalTrackerProvider,
        krakenTrackerProvider,
        homeSectionsProvider,
        schedulersProvider,
        preloadTaltatiaAccountIdUseCaseProvider,
        appSettingsProvider,
        applicationInfoProvider,
        initializePlacesUseCaseProvider,
        imageLoaderManagerProvider,
        abTestManagerProvider,
        imageLoaderAbTestSolutionProvider);
  }

  /**
   * Writes all thirteen fields in one fixed order, pairing each provider with the setter for its
   * field.
   */
  @Override
  public void injectMembers(SplashActivity instance) {
    // Each get runs just before its own field is set. If a get throws part way through, the fields
    // before it are already set and those after it keep their old values. A null instance fails
    // with NullPointerException here, after installationManagerProvider.get() has already run.
    injectInstallationManager(instance, installationManagerProvider.get());
    injectTrackingEventNotifier(instance, trackingEventNotifierProvider.get());
    injectExternalTracker(instance, externalTrackerProvider.get());
    injectKrakenTracker(instance, krakenTrackerProvider.get());
    injectHomeSectionsProvider(instance, homeSectionsProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
    injectPreloadTaltatiaAccountIdUseCase(instance, preloadTaltatiaAccountIdUseCaseProvider.get());
    injectAppSettings(instance, appSettingsProvider.get());
    injectApplicationInfo(instance, applicationInfoProvider.get());
    injectInitializePlacesUseCase(instance, initializePlacesUseCaseProvider.get());
    injectImageLoaderManager(instance, imageLoaderManagerProvider.get());
    injectAbTestManager(instance, abTestManagerProvider.get());
    // Once this last line returns, each of the thirteen fields has been assigned once. Calling
    // injectMembers again on the same activity overwrites all of them with fresh get results.
    injectImageLoaderAbTestSolution(instance, imageLoaderAbTestSolutionProvider.get());
  }

  /**
   * Each static setter assigns one field of SplashActivity directly, so that field cannot be
   * private; this class is in the same package, so package-private access is enough. The
   * InjectedFieldSignature string names the field that the setter writes.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.SplashActivity.abTestManager")
  public static void injectAbTestManager(SplashActivity instance, AbTestManager abTestManager) {
    instance.abTestManager = abTestManager;
  }

  /**
   * No setter checks its argument, so a null value is stored in the field as it is.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.SplashActivity.appSettings")
  public static void injectAppSettings(SplashActivity instance, AppSettings appSettings) {
    instance.appSettings = appSettings;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.SplashActivity.applicationInfo")
  public static void injectApplicationInfo(SplashActivity instance,
      ApplicationInfo applicationInfo) {
    instance.applicationInfo = applicationInfo;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.SplashActivity.externalTracker")
  public static void injectExternalTracker(SplashActivity instance,
      ExternalTrackerImpl externalTracker) {
    instance.externalTracker = externalTracker;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.SplashActivity.homeSectionsProvider")
  public static void injectHomeSectionsProvider(SplashActivity instance,
      HomeSectionsProvider homeSectionsProvider) {
    instance.homeSectionsProvider = homeSectionsProvider;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.SplashActivity.imageLoaderAbTestSolution")
  public static void injectImageLoaderAbTestSolution(SplashActivity instance,
      ImageLoaderAbTestSolution imageLoaderAbTestSolution) {
    instance.imageLoaderAbTestSolution = imageLoaderAbTestSolution;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.SplashActivity.imageLoaderManager")
  public static void injectImageLoaderManager(SplashActivity instance,
      ImageLoaderManager imageLoaderManager) {
    instance.imageLoaderManager = imageLoaderManager;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.SplashActivity.initializePlacesUseCase")
  public static void injectInitializePlacesUseCase(SplashActivity instance,
      InitializePlacesUseCase initializePlacesUseCase) {
    instance.initializePlacesUseCase = initializePlacesUseCase;
  }

  /**
   * The setters appear here in alphabetical order by field name, but injectMembers calls this one
   * first and injectImageLoaderAbTestSolution last.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.SplashActivity.installationManager")
  public static void injectInstallationManager(SplashActivity instance,
      InstallationManager installationManager) {
    instance.installationManager = installationManager;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.SplashActivity.krakenTracker")
  public static void injectKrakenTracker(SplashActivity instance,
      KrakenTrackerImpl krakenTracker) {
    instance.krakenTracker = krakenTracker;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.SplashActivity.preloadTaltatiaAccountIdUseCase")
  public static void injectPreloadTaltatiaAccountIdUseCase(SplashActivity instance,
      PreloadTaltatiaAccountIdUseCase preloadTaltatiaAccountIdUseCase) {
    instance.preloadTaltatiaAccountIdUseCase = preloadTaltatiaAccountIdUseCase;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.SplashActivity.schedulersProvider")
  public static void injectSchedulersProvider(SplashActivity instance,
      SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.SplashActivity.trackingEventNotifier")
  public static void injectTrackingEventNotifier(SplashActivity instance,
      TrackingEventNotifier trackingEventNotifier) {
    instance.trackingEventNotifier = trackingEventNotifier;
  }
}
