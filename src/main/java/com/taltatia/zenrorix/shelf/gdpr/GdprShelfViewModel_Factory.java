package com.taltatia.zenrorix.shelf.gdpr;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.commongdpr.domain.usecase.CheckAllSdkListUseCase;
import com.taltatia.zenrorix.commongdpr.domain.usecase.CustomSdkUseCase;
import com.taltatia.zenrorix.commongdpr.domain.usecase.SaveSdkSelectionUseCase;
import com.taltatia.zenrorix.commongdpr.domain.usecase.UncheckAllSdkUseCase;
import com.taltatia.zenrorix.onboarding.gdpr.ThirdPartyOptInStateRepository;
import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;

import k.a.a;

/**
 * Builds a GdprShelfViewModel from seven held sources. Each get() reads every source again and
 * constructs a new view model; nothing is cached in this class.
 */
public final class GdprShelfViewModel_Factory implements Factory<GdprShelfViewModel> {
  private final a<ThirdPartyOptInStateRepository> thirdPartyOptInStateRepositoryProvider;

  private final a<CheckAllSdkListUseCase> checkAllSdkListUseCaseProvider;

  private final a<SaveSdkSelectionUseCase> saveSdkSelectionUseCaseProvider;

  private final a<TrackingEventNotifier> trackingEventNotifierProvider;

  private final a<AppSettings> appSettingsProvider;

  private final a<UncheckAllSdkUseCase> uncheckAllSdkUseCaseProvider;

  private final a<CustomSdkUseCase> customSdkUseCaseProvider;

  public GdprShelfViewModel_Factory(
      a<ThirdPartyOptInStateRepository> thirdPartyOptInStateRepositoryProvider,
      a<CheckAllSdkListUseCase> checkAllSdkListUseCaseProvider,
      a<SaveSdkSelectionUseCase> saveSdkSelectionUseCaseProvider,
      a<TrackingEventNotifier> trackingEventNotifierProvider,
      a<AppSettings> appSettingsProvider,
      a<UncheckAllSdkUseCase> uncheckAllSdkUseCaseProvider,
      a<CustomSdkUseCase> customSdkUseCaseProvider) {
    this.thirdPartyOptInStateRepositoryProvider = thirdPartyOptInStateRepositoryProvider;
    this.checkAllSdkListUseCaseProvider = checkAllSdkListUseCaseProvider;
    this.saveSdkSelectionUseCaseProvider = saveSdkSelectionUseCaseProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.uncheckAllSdkUseCaseProvider = uncheckAllSdkUseCaseProvider;
    this.customSdkUseCaseProvider = customSdkUseCaseProvider;
  }

  @Override
  public GdprShelfViewModel get() {
    // Arguments follow the GdprShelfViewModel constructor order. Whether two view models share a
    // dependency depends only on what each source's get() returns.
    return newInstance(thirdPartyOptInStateRepositoryProvider.get(), checkAllSdkListUseCaseProvider.get(), saveSdkSelectionUseCaseProvider.get(), trackingEventNotifierProvider.get(), appSettingsProvider.get(), uncheckAllSdkUseCaseProvider.get(), customSdkUseCaseProvider.get());
  }

  /**
   * Only forwards to the constructor, so building through create or through new gives the same
   * factory.
   */
  public static GdprShelfViewModel_Factory create(
      a<ThirdPartyOptInStateRepository> thirdPartyOptInStateRepositoryProvider,
      a<CheckAllSdkListUseCase> checkAllSdkListUseCaseProvider,
      a<SaveSdkSelectionUseCase> saveSdkSelectionUseCaseProvider,
      a<TrackingEventNotifier> trackingEventNotifierProvider,
      a<AppSettings> appSettingsProvider,
      a<UncheckAllSdkUseCase> uncheckAllSdkUseCaseProvider,
      a<CustomSdkUseCase> customSdkUseCaseProvider) {
    return new GdprShelfViewModel_Factory(thirdPartyOptInStateRepositoryProvider, checkAllSdkListUseCaseProvider, saveSdkSelectionUseCaseProvider, trackingEventNotifierProvider, appSettingsProvider, uncheckAllSdkUseCaseProvider, customSdkUseCaseProvider);
  }

  /**
   * Takes already resolved dependencies, so a view model can be built without any of the held
   * sources. The get() method also ends up here.
   */
  public static GdprShelfViewModel newInstance(
      ThirdPartyOptInStateRepository thirdPartyOptInStateRepository,
      CheckAllSdkListUseCase checkAllSdkListUseCase, SaveSdkSelectionUseCase saveSdkSelectionUseCase,
      TrackingEventNotifier trackingEventNotifier, AppSettings appSettings,
      UncheckAllSdkUseCase uncheckAllSdkUseCase, CustomSdkUseCase customSdkUseCase) {
    return new GdprShelfViewModel(thirdPartyOptInStateRepository, checkAllSdkListUseCase, saveSdkSelectionUseCase, trackingEventNotifier, appSettings, uncheckAllSdkUseCase, customSdkUseCase);
  }
}
