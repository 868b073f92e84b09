/*
 * Builds SearchResultToBrochureGroupShoppingPlannerVmMapperV2 for Dagger from a BrochureRepository
 * and a GetDistanceToLocationRxUseCase. get resolves both providers and passes the results to
 * newInstance, which calls the mapper's constructor. Each get call builds a new mapper, even when
 * the providers hand back the same dependencies. create and newInstance are static, so the factory
 * and the mapper can be built without holding an instance.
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
public final class SearchResultToBrochureGroupShoppingPlannerVmMapperV2_Factory implements Factory<SearchResultToBrochureGroupShoppingPlannerVmMapperV2> {
  // Kept unresolved until get is called.
  private final Provider<BrochureRepository> brochureRepositoryProvider;

  private final Provider<GetDistanceToLocationRxUseCase> getDistanceToLocationUseCaseProvider;

  public SearchResultToBrochureGroupShoppingPlannerVmMapperV2_Factory(
      Provider<BrochureRepository> brochureRepositoryProvider,
      Provider<GetDistanceToLocationRxUseCase> getDistanceToLocationUseCaseProvider) {
    this.brochureRepositoryProvider = brochureRepositoryProvider;
    this.getDistanceToLocationUseCaseProvider = getDistanceToLocationUseCaseProvider;
  }

  @Override
  public SearchResultToBrochureGroupShoppingPlannerVmMapperV2 get() {
    // The arguments are passed in constructor order: repository first, then the distance use case.
    return newInstance(brochureRepositoryProvider.get(), getDistanceToLocationUseCaseProvider.get());
  }

  // Static counterpart of the constructor.
  public static SearchResultToBrochureGroupShoppingPlannerVmMapperV2_Factory create(
      Provider<BrochureRepository> brochureRepositoryProvider,
      Provider<GetDistanceToLocationRxUseCase> getDistanceToLocationUseCaseProvider) {
    return new SearchResultToBrochureGroupShoppingPlannerVmMapperV2_Factory(brochureRepositoryProvider, getDistanceToLocationUseCaseProvider);
  }

  // Builds the mapper from ready-made values, without using any provider.
  public static SearchResultToBrochureGroupShoppingPlannerVmMapperV2 newInstance(
      BrochureRepository brochureRepository,
      GetDistanceToLocationRxUseCase getDistanceToLocationUseCase) {
    return new SearchResultToBrochureGroupShoppingPlannerVmMapperV2(brochureRepository, getDistanceToLocationUseCase);
  }
}
