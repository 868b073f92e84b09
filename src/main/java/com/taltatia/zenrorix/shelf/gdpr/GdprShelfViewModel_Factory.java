/*
 * Produces GdprShelfViewModel objects for a Dagger graph from seven dependency providers. The
 * providers are stored once, through the constructor or create, and get resolves all of them at
 * call time and hands the results to newInstance, which calls the view model constructor. Because
 * providers rather than values are kept, every get call builds a new view model and asks each
 * provider again. Whether dependencies are shared between view models is therefore left to how
 * those providers are scoped.
 */
package com.taltatia.zenrorix.shelf.gdpr;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.commongdpr.domain.usecase.CheckAllSdkListUseCase;
import com.taltatia.zenrorix.commongdpr.domain.usecase.CustomSdkUseCase;
import com.taltatia.zenrorix.commongdpr.domain.usecase.SaveSdkSelectionUseCase;
import com.taltatia.zenrorix.commongdpr.domain.usecase.UncheckAllSdkUseCase;
import com.taltatia.zenrorix.onboarding.gdpr.ThirdPartyOptInStateRepository;
import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GdprShelfViewModel_Factory implements Factory<GdprShelfViewModel> {
  /**
   * Each of the seven fields keeps a provider instead of a resolved object, so nothing is created
   * until get runs.
   */
  private final Provider<ThirdPartyOptInStateRepository> thirdPartyOptInStateRepositoryProvider;

  private final Provider<CheckAllSdkListUseCase> checkAllSdkListUseCaseProvider;

  private final Provider<SaveSdkSelectionUseCase> saveSdkSelectionUseCaseProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<UncheckAllSdkUseCase> uncheckAllSdkUseCaseProvider;

  private final Provider<CustomSdkUseCase> customSdkUseCaseProvider;

  public GdprShelfViewModel_Factory(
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
  public GdprShelfViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in declaration order; if
    // one throws, the later ones are never asked and no view model is returned.
    return newInstance(thirdPartyOptInStateRepositoryProvider.get(), checkAllSdkListUseCaseProvider.get(), saveSdkSelectionUseCaseProvider.get(), trackingEventNotifierProvider.get(), appSettingsProvider.get(), uncheckAllSdkUseCaseProvider.get(), customSdkUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor; the parameter order matches the constructor's, so the
   * two can be swapped without reordering arguments.
   */
  public static GdprShelfViewModel_Factory create(
      Provider<ThirdPartyOptInStateRepository> thirdPartyOptInStateRepositoryProvider,
      Provider<CheckAllSdkListUseCase> checkAllSdkListUseCaseProvider,
      Provider<SaveSdkSelectionUseCase> saveSdkSelectionUseCaseProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<UncheckAllSdkUseCase> uncheckAllSdkUseCaseProvider,
      Provider<CustomSdkUseCase> customSdkUseCaseProvider) {
    return new GdprShelfViewModel_Factory(thirdPartyOptInStateRepositoryProvider, checkAllSdkListUseCaseProvider, saveSdkSelectionUseCaseProvider, trackingEventNotifierProvider, appSettingsProvider, uncheckAllSdkUseCaseProvider, customSdkUseCaseProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved, with no providers involved;
   * its parameter list mirrors the GdprShelfViewModel constructor, so a change to that constructor
   * has to be made here and in get as well.
   */
  public static GdprShelfViewModel newInstance(
      ThirdPartyOptInStateRepository thirdPartyOptInStateRepository,
      CheckAllSdkListUseCase checkAllSdkListUseCase, SaveSdkSelectionUseCase saveSdkSelectionUseCase,
      TrackingEventNotifier trackingEventNotifier, AppSettings appSettings,
      UncheckAllSdkUseCase uncheckAllSdkUseCase, CustomSdkUseCase customSdkUseCase) {
    return new GdprShelfViewModel(thirdPartyOptInStateRepository, checkAllSdkListUseCase, saveSdkSelectionUseCase, trackingEventNotifier, appSettings, uncheckAllSdkUseCase, customSdkUseCase);
  }
}
