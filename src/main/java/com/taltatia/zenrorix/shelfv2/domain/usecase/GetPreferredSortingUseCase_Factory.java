/*
 * Builds GetPreferredSortingUseCase objects for Dagger from AppSettings and a default sorting
 * value supplied through an Integer provider.
 */
package com.taltatia.zenrorix.shelfv2.domain.usecase;

import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPreferredSortingUseCase_Factory implements Factory<GetPreferredSortingUseCase> {
  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<Integer> defaultSortingProvider;

  public GetPreferredSortingUseCase_Factory(Provider<AppSettings> appSettingsProvider,
      Provider<Integer> defaultSortingProvider) {
    this.appSettingsProvider = appSettingsProvider;
    this.defaultSortingProvider = defaultSortingProvider;
  }

  @Override
  public GetPreferredSortingUseCase get() {
    // The Integer from defaultSortingProvider is unboxed to int when passed to newInstance, so a
    // provider returning null makes this call throw a NullPointerException. With a provider
    // returning 2, the use case is built with defaultSorting 2.
    return newInstance(appSettingsProvider.get(), defaultSortingProvider.get());
  }

  public static GetPreferredSortingUseCase_Factory create(
      Provider<AppSettings> appSettingsProvider, Provider<Integer> defaultSortingProvider) {
    return new GetPreferredSortingUseCase_Factory(appSettingsProvider, defaultSortingProvider);
  }

  public static GetPreferredSortingUseCase newInstance(AppSettings appSettings,
      int defaultSorting) {
    return new GetPreferredSortingUseCase(appSettings, defaultSorting);
  }
}
