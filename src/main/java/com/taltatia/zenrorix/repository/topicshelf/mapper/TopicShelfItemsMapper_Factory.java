/*
 * Builds TopicShelfItemsMapper objects for Dagger from four providers: regular price, discounted
 * price, offer network offer and image URL mappers. The get method draws one value from each
 * provider in that order and hands them to newInstance, which passes them to the mapper
 * constructor in the same order. create only wraps the providers, and nothing is resolved until
 * get runs.
 */
package com.taltatia.zenrorix.repository.topicshelf.mapper;

import com.taltatia.images.scaling.ImageUrlMapper;
import com.taltatia.zenrorix.repository.offers.OfferNetworkTrackableOfferMapper;
import com.taltatia.zenrorix.shoppinglist.domain.mapper.DiscountedPriceMapper;
import com.taltatia.zenrorix.shoppinglist.domain.mapper.RegularPriceMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopicShelfItemsMapper_Factory implements Factory<TopicShelfItemsMapper> {
  private final Provider<RegularPriceMapper> regularPriceMapperProvider;

  private final Provider<DiscountedPriceMapper> discountedPriceMapperProvider;

  private final Provider<OfferNetworkTrackableOfferMapper> offerNetworkOfferMapperProvider;

  private final Provider<ImageUrlMapper> imageUrlMapperProvider;

  public TopicShelfItemsMapper_Factory(Provider<RegularPriceMapper> regularPriceMapperProvider,
      Provider<DiscountedPriceMapper> discountedPriceMapperProvider,
      Provider<OfferNetworkTrackableOfferMapper> offerNetworkOfferMapperProvider,
      Provider<ImageUrlMapper> imageUrlMapperProvider) {
    this.regularPriceMapperProvider = regularPriceMapperProvider;
    this.discountedPriceMapperProvider = discountedPriceMapperProvider;
    this.offerNetworkOfferMapperProvider = offerNetworkOfferMapperProvider;
    this.imageUrlMapperProvider = imageUrlMapperProvider;
  }

  @Override
  public TopicShelfItemsMapper get() {
    // Providers are read on every call, left to right, and a new mapper is constructed each time,
    // so any reuse of the four mappers is up to the providers and not this factory.
    return newInstance(regularPriceMapperProvider.get(), discountedPriceMapperProvider.get(), offerNetworkOfferMapperProvider.get(), imageUrlMapperProvider.get());
  }

  public static TopicShelfItemsMapper_Factory create(
      Provider<RegularPriceMapper> regularPriceMapperProvider,
      Provider<DiscountedPriceMapper> discountedPriceMapperProvider,
      Provider<OfferNetworkTrackableOfferMapper> offerNetworkOfferMapperProvider,
      Provider<ImageUrlMapper> imageUrlMapperProvider) {
    return new TopicShelfItemsMapper_Factory(regularPriceMapperProvider, discountedPriceMapperProvider, offerNetworkOfferMapperProvider, imageUrlMapperProvider);
  }

  /**
   * Direct construction path that skips providers entirely when the four mappers are already at
   * hand; get also delegates here.
   */
  public static TopicShelfItemsMapper newInstance(RegularPriceMapper regularPriceMapper,
      DiscountedPriceMapper discountedPriceMapper,
      OfferNetworkTrackableOfferMapper offerNetworkOfferMapper, ImageUrlMapper imageUrlMapper) {
    return new TopicShelfItemsMapper(regularPriceMapper, discountedPriceMapper, offerNetworkOfferMapper, imageUrlMapper);
  }
}
