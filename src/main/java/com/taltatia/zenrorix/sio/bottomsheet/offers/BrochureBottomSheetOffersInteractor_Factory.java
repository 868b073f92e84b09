/*
 * Builds offers interactors for the brochure bottom sheet from five dependencies: the brochure
 * interactor, the shopping list repository, the image URL mapper, and the discounted and regular
 * price mappers. The providers are stored once at construction. Each get call asks every provider
 * for a value and passes the values to the interactor constructor in that fixed order. newInstance
 * skips the providers and takes values that callers already hold.
 */
package com.taltatia.zenrorix.sio.bottomsheet.offers;

import com.taltatia.images.scaling.ImageUrlMapper;
import shoppinglist.sync.ShoppingListRepository;
import com.taltatia.zenrorix.shoppinglist.domain.mapper.DiscountedPriceMapper;
import com.taltatia.zenrorix.shoppinglist.domain.mapper.RegularPriceMapper;
import com.taltatia.zenrorix.sio.BrochureInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps only the five final providers, so each get call builds a new interactor. Whether the
 * dependencies themselves are shared depends on how each provider was bound.
 */
public final class BrochureBottomSheetOffersInteractor_Factory implements Factory<BrochureBottomSheetOffersInteractor> {
  private final Provider<BrochureInteractor> brochureInteractorProvider;

  private final Provider<ShoppingListRepository> shoppingListRepositoryProvider;

  private final Provider<ImageUrlMapper> imageUrlMapperProvider;

  private final Provider<DiscountedPriceMapper> discountedPriceMapperProvider;

  private final Provider<RegularPriceMapper> regularPriceMapperProvider;

  public BrochureBottomSheetOffersInteractor_Factory(
      Provider<BrochureInteractor> brochureInteractorProvider,
      Provider<ShoppingListRepository> shoppingListRepositoryProvider,
      Provider<ImageUrlMapper> imageUrlMapperProvider,
      Provider<DiscountedPriceMapper> discountedPriceMapperProvider,
      Provider<RegularPriceMapper> regularPriceMapperProvider) {

    this.brochureInteractorProvider = brochureInteractorProvider;
    this.shoppingListRepositoryProvider = shoppingListRepositoryProvider;
    this.imageUrlMapperProvider = imageUrlMapperProvider;
    this.discountedPriceMapperProvider = discountedPriceMapperProvider;
    this.regularPriceMapperProvider = regularPriceMapperProvider;
  }

  /**
   * Providers are called left to right in argument order. A null provider field surfaces here as a
   * NullPointerException rather than at construction.
   */
  @Override
  public BrochureBottomSheetOffersInteractor get() {
    return new BrochureBottomSheetOffersInteractor(brochureInteractorProvider.get(), shoppingListRepositoryProvider.get(), imageUrlMapperProvider.get(), discountedPriceMapperProvider.get(), regularPriceMapperProvider.get());
  }

  public static BrochureBottomSheetOffersInteractor_Factory create(
      Provider<BrochureInteractor> brochureInteractorProvider,
      Provider<ShoppingListRepository> shoppingListRepositoryProvider,
      Provider<ImageUrlMapper> imageUrlMapperProvider,
      Provider<DiscountedPriceMapper> discountedPriceMapperProvider,
      Provider<RegularPriceMapper> regularPriceMapperProvider) {
    return new BrochureBottomSheetOffersInteractor_Factory(brochureInteractorProvider, shoppingListRepositoryProvider, imageUrlMapperProvider, discountedPriceMapperProvider, regularPriceMapperProvider);
  }

  /**
   * Argument order must match the interactor constructor exactly, with the discounted price mapper
   * before the regular one. The two mappers have distinct types, so swapping them would not
   * compile.
   */
  public static BrochureBottomSheetOffersInteractor newInstance(
      BrochureInteractor brochureInteractor,
      ShoppingListRepository shoppingListRepository,
      ImageUrlMapper imageUrlMapper,
      DiscountedPriceMapper discountedPriceMapper,
      RegularPriceMapper regularPriceMapper) {
    return new BrochureBottomSheetOffersInteractor(brochureInteractor, shoppingListRepository, imageUrlMapper, discountedPriceMapper, regularPriceMapper);
  }
}
