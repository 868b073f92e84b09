/*
 * Assembles OfferNetworkTrackableOfferMapper from a DealsToPriceMapper and an ImageUrlMapper, each
 * taken from its own provider when get() runs. The two providers are fixed at construction, and
 * create() is the static way to store them. newInstance() skips providers for callers that already
 * hold both objects.
 */
package com.taltatia.zenrorix.repository.offers;

import com.taltatia.images.scaling.ImageUrlMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfferNetworkTrackableOfferMapper_Factory implements Factory<OfferNetworkTrackableOfferMapper> {
  private final Provider<DealsToPriceMapper> dealsToPriceMapperProvider;

  private final Provider<ImageUrlMapper> imageUrlMapperProvider;

  public OfferNetworkTrackableOfferMapper_Factory(
      Provider<DealsToPriceMapper> dealsToPriceMapperProvider,
      Provider<ImageUrlMapper> imageUrlMapperProvider) {
    this.dealsToPriceMapperProvider = dealsToPriceMapperProvider;
    this.imageUrlMapperProvider = imageUrlMapperProvider;
  }

  @Override
  public OfferNetworkTrackableOfferMapper get() {
    // Java evaluates arguments left to right, so the price mapper provider is queried before the
    // image mapper provider. A null provider throws NullPointerException here, not at
    // construction.
    return newInstance(dealsToPriceMapperProvider.get(), imageUrlMapperProvider.get());
  }

  public static OfferNetworkTrackableOfferMapper_Factory create(
      Provider<DealsToPriceMapper> dealsToPriceMapperProvider,
      Provider<ImageUrlMapper> imageUrlMapperProvider) {
    return new OfferNetworkTrackableOfferMapper_Factory(
        dealsToPriceMapperProvider, imageUrlMapperProvider);
  }

  public static OfferNetworkTrackableOfferMapper newInstance(DealsToPriceMapper dealsToPriceMapper,
      ImageUrlMapper imageUrlMapper) {
    return new OfferNetworkTrackableOfferMapper(dealsToPriceMapper, imageUrlMapper);
  }
}
