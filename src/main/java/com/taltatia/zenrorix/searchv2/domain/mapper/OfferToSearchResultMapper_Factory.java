/*
 * Builds OfferToSearchResultMapper instances for Dagger from providers of an image-URL mapper and
 * the discounted and regular price mappers. create wraps the three providers, get resolves them
 * and passes the results to newInstance, and newInstance calls the mapper's constructor. Nothing
 * is cached, so each get yields a new mapper, while its collaborators are shared only if their own
 * bindings share them.
 */
package com.taltatia.zenrorix.searchv2.domain.mapper;

import com.taltatia.images.scaling.ImageUrlMapper;
import com.taltatia.zenrorix.shoppinglist.domain.mapper.DiscountedPriceMapper;
import com.taltatia.zenrorix.shoppinglist.domain.mapper.RegularPriceMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfferToSearchResultMapper_Factory implements Factory<OfferToSearchResultMapper> {
  private final Provider<ImageUrlMapper> imageUrlMapperProvider;

  private final Provider<DiscountedPriceMapper> discountedPriceMapperProvider;

  private final Provider<RegularPriceMapper> regularPriceMapperProvider;

  public OfferToSearchResultMapper_Factory(Provider<ImageUrlMapper> imageUrlMapperProvider,
      Provider<DiscountedPriceMapper> discountedPriceMapperProvider,
      Provider<RegularPriceMapper> regularPriceMapperProvider) {
    this.imageUrlMapperProvider = imageUrlMapperProvider;
    this.discountedPriceMapperProvider = discountedPriceMapperProvider;
    this.regularPriceMapperProvider = regularPriceMapperProvider;
  }

  @Override
  public OfferToSearchResultMapper get() {
    // The three providers are resolved in the same order as the mapper's constructor parameters,
    // once per call, with no null checks.
    return newInstance(imageUrlMapperProvider.get(), discountedPriceMapperProvider.get(), regularPriceMapperProvider.get());
  }

  public static OfferToSearchResultMapper_Factory create(
      Provider<ImageUrlMapper> imageUrlMapperProvider,
      Provider<DiscountedPriceMapper> discountedPriceMapperProvider,
      Provider<RegularPriceMapper> regularPriceMapperProvider) {
    return new OfferToSearchResultMapper_Factory(imageUrlMapperProvider, discountedPriceMapperProvider, regularPriceMapperProvider);
  }

  public static OfferToSearchResultMapper newInstance(ImageUrlMapper imageUrlMapper,
      DiscountedPriceMapper discountedPriceMapper, RegularPriceMapper regularPriceMapper) {
    return new OfferToSearchResultMapper(imageUrlMapper, discountedPriceMapper, regularPriceMapper);
  }
}
