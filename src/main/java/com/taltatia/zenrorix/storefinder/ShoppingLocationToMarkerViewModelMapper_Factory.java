/*
 * Builds ShoppingLocationToMarkerViewModelMapper objects for Dagger from five dependencies: the
 * distance use case, Android Resources, the opening-hours formatter, the clock and the spannable
 * helper. The factory stores one Provider for each. get() pulls a value from every provider and
 * passes them to newInstance, which calls the mapper constructor with the same arguments in the
 * same order. create() and the public constructor take the same providers, so callers may use
 * either.
 */
package com.taltatia.zenrorix.storefinder;

import android.content.res.Resources;

import com.taltatia.common.utils.ClockProvider;
import com.taltatia.common.utils.SpannableUtils;
import com.taltatia.location.domain.usecase.GetDistanceToLocationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShoppingLocationToMarkerViewModelMapper_Factory implements Factory<ShoppingLocationToMarkerViewModelMapper> {
  private final Provider<GetDistanceToLocationUseCase> getDistanceToLocationUseCaseProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<OpeningHoursFormatter> openingHoursFormatterProvider;

  private final Provider<ClockProvider> clockProvider;

  private final Provider<SpannableUtils> spannableUtilsProvider;

  /**
   * Providers are only stored here and nothing is fetched until get(), so building each dependency
   * waits until a mapper is requested.
   */
  public ShoppingLocationToMarkerViewModelMapper_Factory(
      Provider<GetDistanceToLocationUseCase> getDistanceToLocationUseCaseProvider,
      Provider<Resources> resourcesProvider,
      Provider<OpeningHoursFormatter> openingHoursFormatterProvider,
      Provider<ClockProvider> clockProvider,
      Provider<SpannableUtils> spannableUtilsProvider) {
    this.getDistanceToLocationUseCaseProvider = getDistanceToLocationUseCaseProvider;
    this.resourcesProvider = resourcesProvider;
    this.openingHoursFormatterProvider = openingHoursFormatterProvider;
    this.clockProvider = clockProvider;
    this.spannableUtilsProvider = spannableUtilsProvider;
  }

  @Override
  public ShoppingLocationToMarkerViewModelMapper get() {
    // Argument order must match newInstance's parameters; the five types are distinct, so a
    // swapped pair would not compile.
    return newInstance(getDistanceToLocationUseCaseProvider.get(), resourcesProvider.get(), openingHoursFormatterProvider.get(), clockProvider.get(), spannableUtilsProvider.get());
  }

  public static ShoppingLocationToMarkerViewModelMapper_Factory create(
      Provider<GetDistanceToLocationUseCase> getDistanceToLocationUseCaseProvider,
      Provider<Resources> resourcesProvider,
      Provider<OpeningHoursFormatter> openingHoursFormatterProvider,
      Provider<ClockProvider> clockProvider,
      Provider<SpannableUtils> spannableUtilsProvider) {
    return new ShoppingLocationToMarkerViewModelMapper_Factory(getDistanceToLocationUseCaseProvider, resourcesProvider, openingHoursFormatterProvider, clockProvider, spannableUtilsProvider);
  }

  /**
   * Lets callers that already hold the five objects build a mapper without any Provider.
   */
  public static ShoppingLocationToMarkerViewModelMapper newInstance(
      GetDistanceToLocationUseCase getDistanceToLocationUseCase, Resources resources,
      OpeningHoursFormatter openingHoursFormatter, ClockProvider clockProvider,
      SpannableUtils spannableUtils) {
    return new ShoppingLocationToMarkerViewModelMapper(getDistanceToLocationUseCase, resources, openingHoursFormatter, clockProvider, spannableUtils);
  }
}
