/*
 * Dagger factory that creates GetSeasonalShelfItemsUseCase from four providers. get takes one
 * value from each provider on every call and passes them to newInstance, so each call builds a new
 * use case, while whether its dependencies are shared depends on how the providers themselves are
 * scoped. create only wraps the providers in a new factory, and newInstance builds the use case
 * straight from ready values.
 */
package com.taltatia.zenrorix.shelfv2.domain.usecase;

import com.taltatia.common.location.LocationHelper;
import com.taltatia.zenrorix.repository.brochures.BrochuresRepository;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.shelfv2.domain.mapper.SeasonalShelfBrochureMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSeasonalShelfItemsUseCase_Factory implements Factory<GetSeasonalShelfItemsUseCase> {
  private final Provider<LocationHelper> locationHelperProvider;

  private final Provider<BrochuresRepository> brochuresRepositoryProvider;

  private final Provider<SeasonalShelfBrochureMapper> seasonalShelfBrochureMapperProvider;

  /**
   * This field holds the Provider wrapping the dependency whose type is itself called
   * SchedulersProvider, which is why it lacks the extra Provider suffix the other fields carry.
   */
  private final Provider<SchedulersProvider> schedulersProvider;

  public GetSeasonalShelfItemsUseCase_Factory(
      Provider<LocationHelper> locationHelperProvider,
      Provider<BrochuresRepository> brochuresRepositoryProvider,
      Provider<SeasonalShelfBrochureMapper> seasonalShelfBrochureMapperProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.locationHelperProvider = locationHelperProvider;
    this.brochuresRepositoryProvider = brochuresRepositoryProvider;
    this.seasonalShelfBrochureMapperProvider = seasonalShelfBrochureMapperProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public GetSeasonalShelfItemsUseCase get() {
    // Providers are read in constructor order; a provider that returns null makes the use case
    // constructor's null check throw here.
    return newInstance(locationHelperProvider.get(), brochuresRepositoryProvider.get(), seasonalShelfBrochureMapperProvider.get(), schedulersProvider.get());
  }

  public static GetSeasonalShelfItemsUseCase_Factory create(
      Provider<LocationHelper> locationHelperProvider,
      Provider<BrochuresRepository> brochuresRepositoryProvider,
      Provider<SeasonalShelfBrochureMapper> seasonalShelfBrochureMapperProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new GetSeasonalShelfItemsUseCase_Factory(locationHelperProvider, brochuresRepositoryProvider, seasonalShelfBrochureMapperProvider, schedulersProvider);
  }

  /**
   * The values are passed to the constructor unchanged, in the order location helper, repository,
   * mapper, schedulers.
   */
  public static GetSeasonalShelfItemsUseCase newInstance(LocationHelper locationHelper,
      BrochuresRepository brochuresRepository, SeasonalShelfBrochureMapper seasonalShelfBrochureMapper,
      SchedulersProvider schedulersProvider) {
    return new GetSeasonalShelfItemsUseCase(locationHelper, brochuresRepository, seasonalShelfBrochureMapper, schedulersProvider);
  }
}
