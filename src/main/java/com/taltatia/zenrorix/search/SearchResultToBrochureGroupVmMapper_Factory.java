/*
 * Builds SearchResultToBrochureGroupVmMapper for Dagger from a BrochureRepository and a
 * GetDistanceToLocationRxUseCase. get pulls one value from each provider and hands them to
 * newInstance, which calls the mapper's constructor, so every get call returns a new mapper. The
 * static create and newInstance methods let callers build the factory or the mapper directly.
 */
package com.taltatia.zenrorix.search;

import com.taltatia.api.content.domain.repository.BrochureRepository;
import com.taltatia.location.domain.usecase.GetDistanceToLocationRxUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchResultToBrochureGroupVmMapper_Factory implements Factory<SearchResultToBrochureGroupVmMapper> {
  // Held as a provider, so the repository is looked up only when get runs.
  private final Provider<BrochureRepository> brochureRepositoryProvider;

  private final Provider<GetDistanceToLocationRxUseCase> getDistanceToLocationUseCaseProvider;

  public SearchResultToBrochureGroupVmMapper_Factory(
      Provider<BrochureRepository> brochureRepositoryProvider,
      Provider<GetDistanceToLocationRxUseCase> getDistanceToLocationUseCaseProvider) {
    this.brochureRepositoryProvider = brochureRepositoryProvider;
    this.getDistanceToLocationUseCaseProvider = getDistanceToLocationUseCaseProvider;
  }

  @Override
  public SearchResultToBrochureGroupVmMapper get() {
    // Repository first, then the distance use case, matching the mapper's constructor.
    return newInstance(brochureRepositoryProvider.get(), getDistanceToLocationUseCaseProvider.get());
  }

  public static SearchResultToBrochureGroupVmMapper_Factory create(
      Provider<BrochureRepository> brochureRepositoryProvider,
      Provider<GetDistanceToLocationRxUseCase> getDistanceToLocationUseCaseProvider) {
    return new SearchResultToBrochureGroupVmMapper_Factory(brochureRepositoryProvider, getDistanceToLocationUseCaseProvider);
  }

  // Builds the mapper straight from values, without the providers.
  public static SearchResultToBrochureGroupVmMapper newInstance(
      BrochureRepository brochureRepository,
      GetDistanceToLocationRxUseCase getDistanceToLocationUseCase) {
    return new SearchResultToBrochureGroupVmMapper(brochureRepository, getDistanceToLocationUseCase);
  }
}
