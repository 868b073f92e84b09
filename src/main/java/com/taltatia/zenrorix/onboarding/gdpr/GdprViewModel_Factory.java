/*
 * Builds GdprViewModel objects for Dagger from seven providers: an opt-in state repository, four
 * SDK-selection use cases (check all, save, uncheck all, custom), a tracking event notifier and
 * app settings. get() resolves every provider in declaration order and passes the results to
 * newInstance, which forwards them by position to the view model constructor. create wraps the
 * seven providers in a factory. newInstance serves callers that already hold resolved
 * dependencies.
 */
package com.taltatia.zenrorix.onboarding.gdpr;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.commongdpr.domain.usecase.CheckAllSdkListUseCase;
import com.taltatia.zenrorix.commongdpr.domain.usecase.CustomSdkUseCase;
import com.taltatia.zenrorix.commongdpr.domain.usecase.SaveSdkSelectionUseCase;
import com.taltatia.zenrorix.commongdpr.domain.usecase.UncheckAllSdkUseCase;
import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GdprViewModel_Factory implements Factory<GdprViewModel> {
  /**
   * ThirdPartyOptInStateRepository has no import, so the type comes from this same package.
   */
  private final Provider<ThirdPartyOptInStateRepository> thirdPartyOptInStateRepositoryProvider;

  private final Provider<CheckAllSdkListUseCase> checkAllSdkListUseCaseProvider;

  private final Provider<SaveSdkSelectionUseCase> saveSdkSelectionUseCaseProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<UncheckAllSdkUseCase> uncheckAllSdkUseCaseProvider;

  private final Provider<CustomSdkUseCase> customSdkUseCaseProvider;

  /**
   * The constructor only stores the providers, and none is resolved until get() is called.
   */
  public GdprViewModel_Factory(
      Provider<ThirdPartyOptInStateRepository> thirdPartyOptInStateRepositoryProvider,
      Provider<CheckAllSdkListUseCase> checkAllSdkListUseCaseProvider,
      Provider<SaveSdkSelectionUseCase> saveSdkSelectionUseCaseProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<UncheckAllSdkUseCase> uncheckAllSdkUseCaseProvider,
      Provider<CustomSdkUseCase> customSdkUseCaseProvider) {
    this.thirdPartyOptInStateRepositoryProvider = thirdPartyOptInStateRepositoryProvider;
    this.checkAllSdkListUseCaseProvider = checkAllSdkListUseCaseProvider;
    this.saveSdkSelectionUseCaseProvider = saveSdkSelectionUseCaseProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.uncheckAllSdkUseCaseProvider = uncheckAllSdkUseCaseProvider;
    this.customSdkUseCaseProvider = customSdkUseCaseProvider;
  }

  @Override
  public GdprViewModel get() {
    // The providers are resolved left to right. If one throws, the later providers are never
    // called and no view model is created. A successful call returns a new GdprViewModel each
    // time.
    return newInstance(thirdPartyOptInStateRepositoryProvider.get(), checkAllSdkListUseCaseProvider.get(), saveSdkSelectionUseCaseProvider.get(), trackingEventNotifierProvider.get(), appSettingsProvider.get(), uncheckAllSdkUseCaseProvider.get(), customSdkUseCaseProvider.get());
  }

  /**
   * create takes the same seven providers in the same order as the constructor and returns a new
   * factory. It builds no view model itself.
   */
  public static GdprViewModel_Factory create(
      Provider<ThirdPartyOptInStateRepository> thirdPartyOptInStateRepositoryProvider,
      Provider<CheckAllSdkListUseCase> checkAllSdkListUseCaseProvider,
      Provider<SaveSdkSelectionUseCase> saveSdkSelectionUseCaseProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<UncheckAllSdkUseCase> uncheckAllSdkUseCaseProvider,
      Provider<CustomSdkUseCase> customSdkUseCaseProvider) {
    return new GdprViewModel_Factory(thirdPartyOptInStateRepositoryProvider, checkAllSdkListUseCaseProvider, saveSdkSelectionUseCaseProvider, trackingEventNotifierProvider, appSettingsProvider, uncheckAllSdkUseCaseProvider, customSdkUseCaseProvider);
  }

  /**
   * Parameters follow the constructor's order: repository, check-all, save, notifier, settings,
   * uncheck-all, custom. All seven types differ, so a mismatched order fails to compile instead of
   * wiring the wrong dependency.
   */
  public static GdprViewModel newInstance(
      ThirdPartyOptInStateRepository thirdPartyOptInStateRepository,
      CheckAllSdkListUseCase checkAllSdkListUseCase,
      SaveSdkSelectionUseCase saveSdkSelectionUseCase, TrackingEventNotifier trackingEventNotifier,
      AppSettings appSettings, UncheckAllSdkUseCase uncheckAllSdkUseCase,
      CustomSdkUseCase customSdkUseCase) {
    return new GdprViewModel(thirdPartyOptInStateRepository, checkAllSdkListUseCase, saveSdkSelectionUseCase, trackingEventNotifier, appSettings, uncheckAllSdkUseCase, customSdkUseCase);
  }
}
