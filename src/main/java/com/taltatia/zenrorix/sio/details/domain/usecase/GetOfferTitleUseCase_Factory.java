/*
 * Supplies GetOfferTitleUseCase through Dagger from one OfferRepository provider. get resolves
 * that provider on every call, and newInstance lets a caller pass the repository directly.
 */
package com.taltatia.zenrorix.sio.details.domain.usecase;

import com.taltatia.api.content.domain.repository.OfferRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetOfferTitleUseCase_Factory implements Factory<GetOfferTitleUseCase> {
  private final Provider<OfferRepository> offerRepositoryProvider;

  public GetOfferTitleUseCase_Factory(Provider<OfferRepository> offerRepositoryProvider) {
    this.offerRepositoryProvider = offerRepositoryProvider;
  }

  public static GetOfferTitleUseCase_Factory create(
      Provider<OfferRepository> offerRepositoryProvider) {
    return new GetOfferTitleUseCase_Factory(offerRepositoryProvider);
  }

  public static GetOfferTitleUseCase newInstance(OfferRepository offerRepository) {
    return new GetOfferTitleUseCase(offerRepository);
  }

  @Override
  public GetOfferTitleUseCase get() {
    // A new use case is created on every call, while the repository instance comes from whatever
    // scope the provider has.
    return newInstance(offerRepositoryProvider.get());
  }
}
