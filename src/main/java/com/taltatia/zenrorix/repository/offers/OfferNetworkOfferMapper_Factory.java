package com.taltatia.zenrorix.repository.offers;

import com.taltatia.zenrorix.api.images.ImageUrlMapper;

import i.d.d;

import k.a.a;

public final class OfferNetworkOfferMapper_Factory implements d<OfferNetworkOfferMapper> {
  private final a<DealsToPriceMapper> dealsToPriceMapperProvider;

  private final a<ImageUrlMapper> imageUrlMapperProvider;

  public OfferNetworkOfferMapper_Factory(a<DealsToPriceMapper> dealsToPriceMapperProvider,
      a<ImageUrlMapper> imageUrlMapperProvider) {
    this.dealsToPriceMapperProvider = dealsToPriceMapperProvider;
    this.imageUrlMapperProvider = imageUrlMapperProvider;
  }

  @Override
  public OfferNetworkOfferMapper get() {
    // Each call reads both provider fields again and builds a new mapper from them, so no mapper
    // instance is shared between calls.
    return newInstance(dealsToPriceMapperProvider.get(), imageUrlMapperProvider.get());
  }

  public static OfferNetworkOfferMapper_Factory create(
      a<DealsToPriceMapper> dealsToPriceMapperProvider,
      a<ImageUrlMapper> imageUrlMapperProvider) {
    // Unlike a stateless factory, this returns a new factory on every call because it holds its
    // two inputs.
    return new OfferNetworkOfferMapper_Factory(dealsToPriceMapperProvider, imageUrlMapperProvider);
  }

  public static OfferNetworkOfferMapper newInstance(DealsToPriceMapper dealsToPriceMapper,
      ImageUrlMapper imageUrlMapper) {
    return new OfferNetworkOfferMapper(dealsToPriceMapper, imageUrlMapper);
  }
}
