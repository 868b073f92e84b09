/*
 * Dagger factory for `SeasonalityUseCase`, built from a seasonality repository provider and a
 * schedulers provider. Each `get()` call resolves both providers and builds a new use case.
 * Whether they share one repository, and so one cache, depends on how that binding is scoped.
 */
package com.taltatia.zenrorix.repository.seasonality;

import com.taltatia.zenrorix.rx.SchedulersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeasonalityUseCase_Factory implements Factory<SeasonalityUseCase> {
  private final Provider<SeasonalityRepository> seasonalityRepositoryProvider;

  /**
   * The name is unlike its sibling field: it holds a `Provider` of `SchedulersProvider`, not the
   * schedulers themselves.
   */
  private final Provider<SchedulersProvider> schedulersProvider;

  public SeasonalityUseCase_Factory(Provider<SeasonalityRepository> seasonalityRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.seasonalityRepositoryProvider = seasonalityRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public SeasonalityUseCase get() {
    // The repository is resolved before the schedulers, matching the order of the use case
    // constructor's parameters.
    return newInstance(seasonalityRepositoryProvider.get(), schedulersProvider.get());
  }

  public static SeasonalityUseCase_Factory create(
      Provider<SeasonalityRepository> seasonalityRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    // Creates a new factory per call, keeping the two providers given here.
    return new SeasonalityUseCase_Factory(seasonalityRepositoryProvider, schedulersProvider);
  }

  public static SeasonalityUseCase newInstance(SeasonalityRepository seasonalityRepository,
      SchedulersProvider schedulersProvider) {
    return new SeasonalityUseCase(seasonalityRepository, schedulersProvider);
  }
}
