/*
 * Builds BrochuresRepositoryImpl from the destinations API and two brochure mappers, the last-page
 * mapper and the DaldaBex similar-brochure mapper. create stores the three providers. get()
 * resolves them in constructor order and passes them to newInstance, which calls the constructor.
 */
package com.taltatia.zenrorix.repository.brochures;

import com.taltatia.api.destinations.data.DestinationsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrochuresRepositoryImpl_Factory implements Factory<BrochuresRepositoryImpl> {
  private final Provider<DestinationsApi> destinationsApiProvider;

  private final Provider<LastPageBrochureV2Mapper> lastPageBrochureV2MapperProvider;

  private final Provider<DaldaBexSimilarBrochureV2Mapper> daldaBexSimilarBrochureV2MapperProvider;

  public BrochuresRepositoryImpl_Factory(Provider<DestinationsApi> destinationsApiProvider,
      Provider<LastPageBrochureV2Mapper> lastPageBrochureV2MapperProvider,
      Provider<DaldaBexSimilarBrochureV2Mapper> daldaBexSimilarBrochureV2MapperProvider) {
    this.destinationsApiProvider = destinationsApiProvider;
    this.lastPageBrochureV2MapperProvider = lastPageBrochureV2MapperProvider;
    this.daldaBexSimilarBrochureV2MapperProvider = daldaBexSimilarBrochureV2MapperProvider;
  }

  public static BrochuresRepositoryImpl_Factory create(Provider<DestinationsApi> destinationsApiProvider,
      Provider<LastPageBrochureV2Mapper> lastPageBrochureV2MapperProvider,
      Provider<DaldaBexSimilarBrochureV2Mapper> daldaBexSimilarBrochureV2MapperProvider) {
    return new BrochuresRepositoryImpl_Factory(destinationsApiProvider, lastPageBrochureV2MapperProvider, daldaBexSimilarBrochureV2MapperProvider);
  }

  /**
   * Plain constructor call with no providers involved, so code that already holds the three
   * objects can build the repository through it.
   */
  public static BrochuresRepositoryImpl newInstance(DestinationsApi destinationsApi,
      LastPageBrochureV2Mapper lastPageBrochureV2Mapper,
      DaldaBexSimilarBrochureV2Mapper daldaBexSimilarBrochureV2Mapper) {
    return new BrochuresRepositoryImpl(destinationsApi, lastPageBrochureV2Mapper, daldaBexSimilarBrochureV2Mapper);
  }

  @Override
  public BrochuresRepositoryImpl get() {
    // All three providers are asked again on each get(), so whether repositories share mappers
    // depends on how those providers are scoped, not on this factory.
    return newInstance(destinationsApiProvider.get(), lastPageBrochureV2MapperProvider.get(), daldaBexSimilarBrochureV2MapperProvider.get());
  }
}
