/*
 * Dagger factory that builds `OfferNetworkOfferMapper` from a deals-to-price mapper and an image
 * URL mapper. It holds a provider for each of them, and each `get()` asks both providers for a
 * value and passes them to a new mapper.
 */
package com.taltatia.zenrorix.repository.offers;

import com.taltatia.images.scaling.ImageUrlMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfferNetworkOfferMapper_Factory implements Factory<OfferNetworkOfferMapper> {
  /**
   * Resolved once per `get()` call, so whether instances are shared depends on the provider's
   * binding scope.
   */
  private final Provider<DealsToPriceMapper> dealsToPriceMapperProvider;

  private final Provider<ImageUrlMapper> imageUrlMapperProvider;

  public OfferNetworkOfferMapper_Factory(Provider<DealsToPriceMapper> dealsToPriceMapperProvider,
      Provider<ImageUrlMapper> imageUrlMapperProvider) {
    this.dealsToPriceMapperProvider = dealsToPriceMapperProvider;
    this.imageUrlMapperProvider = imageUrlMapperProvider;
  }

  @Override
  public OfferNetworkOfferMapper get() {
    // The dealsToPrice provider is called before the imageUrl provider, and the order of the
    // arguments must match the mapper's constructor.
    return newInstance(dealsToPriceMapperProvider.get(), imageUrlMapperProvider.get());
  }

  public static OfferNetworkOfferMapper_Factory create(
      Provider<DealsToPriceMapper> dealsToPriceMapperProvider,
      Provider<ImageUrlMapper> imageUrlMapperProvider) {
    // Creates a new factory on every call, unlike the singleton factories used for dependency-free
    // classes.
    return new OfferNetworkOfferMapper_Factory(dealsToPriceMapperProvider, imageUrlMapperProvider);
  }

  public static OfferNetworkOfferMapper newInstance(DealsToPriceMapper dealsToPriceMapper,
      ImageUrlMapper imageUrlMapper) {
    return new OfferNetworkOfferMapper(dealsToPriceMapper, imageUrlMapper);
  }
}
