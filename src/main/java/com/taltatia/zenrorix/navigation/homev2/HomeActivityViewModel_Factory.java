/*
 * Builds HomeActivityViewModel instances for Dagger. The factory holds six Providers, and each
 * get() call resolves all six and passes the results to newInstance, which calls the view model
 * constructor. create is the static entry point that wraps the providers in a factory. newInstance
 * lets a caller that already holds the six use cases build a view model without any providers.
 */
package com.taltatia.zenrorix.navigation.homev2;

import com.taltatia.api.portal.domain.usecase.GetInAppMessageAvailabilityUseCase;
import com.taltatia.zenrorix.geofences.domain.usecase.ConfigureGeofencesUseCase;
import com.taltatia.zenrorix.navigation.homev2.usecase.GDPRDialogIsAvailableUseCase;
import com.taltatia.zenrorix.navigation.homev2.usecase.GDPRScreenAvailabilityUseCase;
import com.taltatia.zenrorix.navigation.homev2.usecase.InterestPickerAvailabilityUseCase;
import com.taltatia.zenrorix.rx.SchedulersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeActivityViewModel_Factory implements Factory<HomeActivityViewModel> {
  /**
   * Providers are only stored here, and none is asked for a value until get() runs, so a
   * dependency that cannot yet be built does not fail when the factory is constructed.
   */
  private final Provider<ConfigureGeofencesUseCase> configureGeofencesUseCaseProvider;

  private final Provider<GetInAppMessageAvailabilityUseCase> getInAppMessageAvailabilityUseCaseProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<GDPRDialogIsAvailableUseCase> gDPRDialogIsAvailableUseCaseProvider;

  private final Provider<GDPRScreenAvailabilityUseCase> gDPRScreenAvailabilityUseCaseProvider;

  private final Provider<InterestPickerAvailabilityUseCase> interestPickerAvailabilityUseCaseProvider;

  public HomeActivityViewModel_Factory(
      Provider<ConfigureGeofencesUseCase> configureGeofencesUseCaseProvider,
      Provider<GetInAppMessageAvailabilityUseCase> getInAppMessageAvailabilityUseCaseProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<GDPRDialogIsAvailableUseCase> gDPRDialogIsAvailableUseCaseProvider,
      Provider<GDPRScreenAvailabilityUseCase> gDPRScreenAvailabilityUseCaseProvider,
      Provider<InterestPickerAvailabilityUseCase> interestPickerAvailabilityUseCaseProvider) {
    this.configureGeofencesUseCaseProvider = configureGeofencesUseCaseProvider;
    this.getInAppMessageAvailabilityUseCaseProvider = getInAppMessageAvailabilityUseCaseProvider;
    this.schedulersProvider = schedulersProvider;
    this.gDPRDialogIsAvailableUseCaseProvider = gDPRDialogIsAvailableUseCaseProvider;
    this.gDPRScreenAvailabilityUseCaseProvider = gDPRScreenAvailabilityUseCaseProvider;
    this.interestPickerAvailabilityUseCaseProvider = interestPickerAvailabilityUseCaseProvider;
  }

  @Override
  public HomeActivityViewModel get() {
    // Java evaluates the arguments left to right, so the providers are resolved in constructor
    // order. If one throws, the ones before it have already been resolved and no view model is
    // created. Because newInstance uses new, every call returns a distinct view model even when
    // the providers hand back shared use cases.
    return newInstance(configureGeofencesUseCaseProvider.get(), getInAppMessageAvailabilityUseCaseProvider.get(), schedulersProvider.get(), gDPRDialogIsAvailableUseCaseProvider.get(), gDPRScreenAvailabilityUseCaseProvider.get(), interestPickerAvailabilityUseCaseProvider.get());
  }

  /**
   * Returns the concrete factory type, so callers keep access to get() and can pass it anywhere a
   * Factory or Provider of the view model is expected.
   */
  public static HomeActivityViewModel_Factory create(
      Provider<ConfigureGeofencesUseCase> configureGeofencesUseCaseProvider,
      Provider<GetInAppMessageAvailabilityUseCase> getInAppMessageAvailabilityUseCaseProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<GDPRDialogIsAvailableUseCase> gDPRDialogIsAvailableUseCaseProvider,
      Provider<GDPRScreenAvailabilityUseCase> gDPRScreenAvailabilityUseCaseProvider,
      Provider<InterestPickerAvailabilityUseCase> interestPickerAvailabilityUseCaseProvider) {
    return new HomeActivityViewModel_Factory(configureGeofencesUseCaseProvider, getInAppMessageAvailabilityUseCaseProvider, schedulersProvider, gDPRDialogIsAvailableUseCaseProvider, gDPRScreenAvailabilityUseCaseProvider, interestPickerAvailabilityUseCaseProvider);
  }

  /**
   * The parameter order mirrors HomeActivityViewModel's constructor. The two GDPR use cases have
   * different types, so swapping them at a call site fails to compile instead of silently
   * misbinding.
   */
  public static HomeActivityViewModel newInstance(
      ConfigureGeofencesUseCase configureGeofencesUseCase,
      GetInAppMessageAvailabilityUseCase getInAppMessageAvailabilityUseCase,
      SchedulersProvider schedulersProvider,
      GDPRDialogIsAvailableUseCase GDPRDialogIsAvailableUseCase,
      GDPRScreenAvailabilityUseCase GDPRScreenAvailabilityUseCase,
      InterestPickerAvailabilityUseCase interestPickerAvailabilityUseCase) {
    return new HomeActivityViewModel(configureGeofencesUseCase, getInAppMessageAvailabilityUseCase, schedulersProvider, GDPRDialogIsAvailableUseCase, GDPRScreenAvailabilityUseCase, interestPickerAvailabilityUseCase);
  }
}
