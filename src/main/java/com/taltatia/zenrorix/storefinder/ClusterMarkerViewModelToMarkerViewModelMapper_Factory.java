/*
 * Builds ClusterMarkerViewModelToMarkerViewModelMapper objects for Dagger. The factory keeps a
 * Provider for the distance use case. On each get() it asks that provider for a use case and hands
 * it to newInstance, which calls the mapper constructor.
 */
package com.taltatia.zenrorix.storefinder;

import com.taltatia.location.domain.usecase.GetDistanceToLocationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClusterMarkerViewModelToMarkerViewModelMapper_Factory implements Factory<ClusterMarkerViewModelToMarkerViewModelMapper> {
  private final Provider<GetDistanceToLocationUseCase> getDistanceToLocationUseCaseProvider;

  public ClusterMarkerViewModelToMarkerViewModelMapper_Factory(
      Provider<GetDistanceToLocationUseCase> getDistanceToLocationUseCaseProvider) {
    this.getDistanceToLocationUseCaseProvider = getDistanceToLocationUseCaseProvider;
  }

  @Override
  public ClusterMarkerViewModelToMarkerViewModelMapper get() {
    // Each call asks the provider again, so whether mappers share one use case depends on how that
    // provider is bound.
    return newInstance(getDistanceToLocationUseCaseProvider.get());
  }

  public static ClusterMarkerViewModelToMarkerViewModelMapper_Factory create(Provider<GetDistanceToLocationUseCase> getDistanceToLocationUseCaseProvider) {
    return new ClusterMarkerViewModelToMarkerViewModelMapper_Factory(getDistanceToLocationUseCaseProvider);
  }

  public static ClusterMarkerViewModelToMarkerViewModelMapper newInstance(GetDistanceToLocationUseCase getDistanceToLocationUseCase) {
    return new ClusterMarkerViewModelToMarkerViewModelMapper(getDistanceToLocationUseCase);
  }
}
