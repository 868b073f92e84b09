/*
 * Builds GeocodeCityUseCase objects whose only dependency is a GetLocationSuggestionsUseCase. That
 * dependency is drawn from the provider on each get call and passed through newInstance to the
 * constructor.
 */
package com.taltatia.zenrorix.deeplinks;

import com.taltatia.api.portal.domain.usecase.GetLocationSuggestionsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeocodeCityUseCase_Factory implements Factory<GeocodeCityUseCase> {
  private final Provider<GetLocationSuggestionsUseCase> getLocationSuggestionsUseCaseProvider;

  public GeocodeCityUseCase_Factory(
      Provider<GetLocationSuggestionsUseCase> getLocationSuggestionsUseCaseProvider) {
    this.getLocationSuggestionsUseCaseProvider = getLocationSuggestionsUseCaseProvider;
  }

  @Override
  public GeocodeCityUseCase get() {
    // Builds a new use case on every call. Whether the suggestions use case beneath it is shared
    // depends on that type's own binding.
    return newInstance(getLocationSuggestionsUseCaseProvider.get());
  }

  public static GeocodeCityUseCase_Factory create(
      Provider<GetLocationSuggestionsUseCase> getLocationSuggestionsUseCaseProvider) {
    return new GeocodeCityUseCase_Factory(getLocationSuggestionsUseCaseProvider);
  }

  public static GeocodeCityUseCase newInstance(
      GetLocationSuggestionsUseCase getLocationSuggestionsUseCase) {
    return new GeocodeCityUseCase(getLocationSuggestionsUseCase);
  }
}
