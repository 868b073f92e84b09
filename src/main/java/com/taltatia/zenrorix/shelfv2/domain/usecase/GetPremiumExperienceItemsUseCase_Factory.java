/*
 * Assembles GetPremiumExperienceItemsUseCase objects for Dagger from seven collaborators: an
 * offers repository, a shopping list repository, a SchedulersProvider, an ImageUrlMapper,
 * AppSettings, and mappers for discounted and regular prices. One provider per collaborator is
 * stored at construction. get() asks all seven, in constructor order, and newInstance passes the
 * values straight to the constructor. create() builds the factory from providers, and newInstance
 * lets code that already holds the seven values skip the providers.
 */
package com.taltatia.zenrorix.shelfv2.domain.usecase;

import com.taltatia.images.scaling.ImageUrlMapper;
import com.taltatia.zenrorix.repository.offers.OffersRepository;
import com.taltatia.zenrorix.repository.shoppinglist.ShoppingListRepository;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.shoppinglist.domain.mapper.DiscountedPriceMapper;
import com.taltatia.zenrorix.shoppinglist.domain.mapper.RegularPriceMapper;
import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPremiumExperienceItemsUseCase_Factory implements Factory<GetPremiumExperienceItemsUseCase> {
  private final Provider<OffersRepository> offersRepositoryProvider;

  private final Provider<ShoppingListRepository> shoppingListRepositoryProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<ImageUrlMapper> imageUrlMapperProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<DiscountedPriceMapper> discountedPriceMapperProvider;

  /**
   * Every field is final and set once in the constructor, and the factory carries no other state,
   * so one instance can serve repeated get() calls.
   */
  private final Provider<RegularPriceMapper> regularPriceMapperProvider;

  public GetPremiumExperienceItemsUseCase_Factory(
      Provider<OffersRepository> offersRepositoryProvider,
      Provider<ShoppingListRepository> shoppingListRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ImageUrlMapper> imageUrlMapperProvider, Provider<AppSettings> appSettingsProvider,
      Provider<DiscountedPriceMapper> discountedPriceMapperProvider,
      Provider<RegularPriceMapper> regularPriceMapperProvider) {
    this.offersRepositoryProvider = offersRepositoryProvider;
    this.shoppingListRepositoryProvider = shoppingListRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.imageUrlMapperProvider = imageUrlMapperProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.discountedPriceMapperProvider = discountedPriceMapperProvider;
    this.regularPriceMapperProvider = regularPriceMapperProvider;
  }

  @Override
  public GetPremiumExperienceItemsUseCase get() {
    // Java evaluates the seven provider calls left to right in argument order. If one throws, the
    // later providers are not asked and no use case is created.
    return newInstance(offersRepositoryProvider.get(), shoppingListRepositoryProvider.get(), schedulersProvider.get(), imageUrlMapperProvider.get(), appSettingsProvider.get(), discountedPriceMapperProvider.get(), regularPriceMapperProvider.get());
  }

  public static GetPremiumExperienceItemsUseCase_Factory create(
      Provider<OffersRepository> offersRepositoryProvider,
      Provider<ShoppingListRepository> shoppingListRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ImageUrlMapper> imageUrlMapperProvider, Provider<AppSettings> appSettingsProvider,
      Provider<DiscountedPriceMapper> discountedPriceMapperProvider,
      Provider<RegularPriceMapper> regularPriceMapperProvider) {
    return new GetPremiumExperienceItemsUseCase_Factory(offersRepositoryProvider, shoppingListRepositoryProvider, schedulersProvider, imageUrlMapperProvider, appSettingsProvider, discountedPriceMapperProvider, regularPriceMapperProvider);
  }

  public static GetPremiumExperienceItemsUseCase newInstance(OffersRepository offersRepository,
      ShoppingListRepository shoppingListRepository, SchedulersProvider schedulersProvider,
      ImageUrlMapper imageUrlMapper, AppSettings appSettings,
      DiscountedPriceMapper discountedPriceMapper, RegularPriceMapper regularPriceMapper) {
    // Each call constructs a new use case; nothing is cached here.
    return new GetPremiumExperienceItemsUseCase(offersRepository, shoppingListRepository, schedulersProvider, imageUrlMapper, appSettings, discountedPriceMapper, regularPriceMapper);
  }
}
