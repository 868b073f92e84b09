/*
 * Builds BrochureInteractor objects from fourteen dependencies covering brochures, offers,
 * favourites, the shopping list, formatting, image and logo URLs, scheduling and tracking. The
 * constructor and create store one Dagger provider per dependency without resolving any of them.
 * Each get() asks every provider for a value in declaration order and passes the values to
 * newInstance, which calls the BrochureInteractor constructor in the same positional order.
 * newInstance can also be called directly with ready objects, skipping the providers.
 */
package com.taltatia.zenrorix.sio;

import com.taltatia.api.content.domain.repository.BrochureRepository;
import com.taltatia.api.content.domain.repository.OfferRepository;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.common.utils.BrochureViewStatsSettings;
import com.taltatia.common.utils.ValidityFormatter;
import com.taltatia.images.scaling.ImageUrlMapper;
import com.taltatia.zenrorix.repository.brochures.BrochuresRepository;
import com.taltatia.zenrorix.repository.brochures.PublisherIdToPublisherLogoUrlMapper;
import com.taltatia.zenrorix.repository.favorites.FavoriteRepository;
import com.taltatia.zenrorix.repository.offers.OffersRepository;
import shoppinglist.sync.ShoppingListRepository;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.shelf.QuameBexNextBrochureManager;
import app.shoppinglist2.ToggleShoppingListItemUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrochureInteractor_Factory implements Factory<BrochureInteractor> {
  /**
   * Two similarly named pairs sit side by side: BrochureRepository with BrochuresRepository, and
   * OfferRepository with OffersRepository. Each pair holds different types from different
   * packages, passed separately.
   */
  private final Provider<BrochureRepository> brochureRepositoryProvider;

  private final Provider<BrochuresRepository> brochuresRepositoryProvider;

  private final Provider<OfferRepository> offerRepositoryProvider;

  private final Provider<OffersRepository> offersRepositoryProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  /**
   * The BrochureViewStatsSettings from this provider is the sixth value read in get() and the
   * sixth constructor argument.
   */
  private final Provider<BrochureViewStatsSettings> brochureViewStatsSettingsProvider;

  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  private final Provider<ShoppingListRepository> shoppingListRepositoryProvider;

  private final Provider<ValidityFormatter> validityFormatterProvider;

  /**
   * The PublisherIdToPublisherLogoUrlMapper is passed tenth and ImageUrlMapper follows eleventh,
   * so the two mappers stay in distinct slots.
   */
  private final Provider<PublisherIdToPublisherLogoUrlMapper> publisherIdToPublisherLogoUrlMapperProvider;

  private final Provider<ImageUrlMapper> imageUrlMapperProvider;

  /**
   * This provider supplies a QuameBexNextBrochureManager, which is forwarded as the twelfth
   * constructor argument.
   */
  private final Provider<QuameBexNextBrochureManager> nextBrochureManagerProvider;

  /**
   * This provider is typed ToggleShoppingListItemUseCase, and its value reaches BrochureInteractor
   * as the thirteenth argument.
   */
  private final Provider<ToggleShoppingListItemUseCase> toggleAddItemToShoppingListUseCaseProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  /**
   * Only the providers are stored here; no dependency is created or checked until get() runs.
   */
  public BrochureInteractor_Factory(Provider<BrochureRepository> brochureRepositoryProvider,
      Provider<BrochuresRepository> brochuresRepositoryProvider,
      Provider<OfferRepository> offerRepositoryProvider, Provider<OffersRepository> offersRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<BrochureViewStatsSettings> brochureViewStatsSettingsProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<ShoppingListRepository> shoppingListRepositoryProvider,
      Provider<ValidityFormatter> validityFormatterProvider,
      Provider<PublisherIdToPublisherLogoUrlMapper> publisherIdToPublisherLogoUrlMapperProvider,
      Provider<ImageUrlMapper> imageUrlMapperProvider,
      Provider<QuameBexNextBrochureManager> nextBrochureManagerProvider,
      Provider<ToggleShoppingListItemUseCase> toggleAddItemToShoppingListUseCaseProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    this.brochureRepositoryProvider = brochureRepositoryProvider;
    this.brochuresRepositoryProvider = brochuresRepositoryProvider;
    this.offerRepositoryProvider = offerRepositoryProvider;
    this.offersRepositoryProvider = offersRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.brochureViewStatsSettingsProvider = brochureViewStatsSettingsProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.shoppingListRepositoryProvider = shoppingListRepositoryProvider;
    this.validityFormatterProvider = validityFormatterProvider;
    this.publisherIdToPublisherLogoUrlMapperProvider = publisherIdToPublisherLogoUrlMapperProvider;
    this.imageUrlMapperProvider = imageUrlMapperProvider;
    this.nextBrochureManagerProvider = nextBrochureManagerProvider;
    this.toggleAddItemToShoppingListUseCaseProvider = toggleAddItemToShoppingListUseCaseProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
  }

  @Override
  public BrochureInteractor get() {
    // Every call builds a new BrochureInteractor and calls get() on all fourteen providers.
    // Whether those dependencies are fresh or shared depends on each provider's binding, not on
    // this factory.
    return newInstance(brochureRepositoryProvider.get(), brochuresRepositoryProvider.get(), offerRepositoryProvider.get(), offersRepositoryProvider.get(), schedulersProvider.get(), brochureViewStatsSettingsProvider.get(), favoriteRepositoryProvider.get(), shoppingListRepositoryProvider.get(), validityFormatterProvider.get(), publisherIdToPublisherLogoUrlMapperProvider.get(), imageUrlMapperProvider.get(), nextBrochureManagerProvider.get(), toggleAddItemToShoppingListUseCaseProvider.get(), trackingEventNotifierProvider.get());
  }

  /**
   * create takes the same parameters in the same order as the constructor, and the distinct types
   * make a swapped pair fail to compile. A new dependency must still be added here, in the fields,
   * the constructor, get() and newInstance.
   */
  public static BrochureInteractor_Factory create(
      Provider<BrochureRepository> brochureRepositoryProvider,
      Provider<BrochuresRepository> brochuresRepositoryProvider,
      Provider<OfferRepository> offerRepositoryProvider, Provider<OffersRepository> offersRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<BrochureViewStatsSettings> brochureViewStatsSettingsProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<ShoppingListRepository> shoppingListRepositoryProvider,
      Provider<ValidityFormatter> validityFormatterProvider,
      Provider<PublisherIdToPublisherLogoUrlMapper> publisherIdToPublisherLogoUrlMapperProvider,
      Provider<ImageUrlMapper> imageUrlMapperProvider,
      Provider<QuameBexNextBrochureManager> nextBrochureManagerProvider,
      Provider<ToggleShoppingListItemUseCase> toggleAddItemToShoppingListUseCaseProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    return new BrochureInteractor_Factory(brochureRepositoryProvider, brochuresRepositoryProvider, offerRepositoryProvider, offersRepositoryProvider, schedulersProvider, brochureViewStatsSettingsProvider, favoriteRepositoryProvider, shoppingListRepositoryProvider, validityFormatterProvider, publisherIdToPublisherLogoUrlMapperProvider, imageUrlMapperProvider, nextBrochureManagerProvider, toggleAddItemToShoppingListUseCaseProvider, trackingEventNotifierProvider);
  }

  /**
   * newInstance is static, so code that already holds the dependencies can build an interactor
   * without providers. Arguments are forwarded untouched, in the same order, to
   * BrochureInteractor's constructor.
   */
  public static BrochureInteractor newInstance(BrochureRepository brochureRepository,
      BrochuresRepository brochuresRepository, OfferRepository offerRepository,
      OffersRepository offersRepository, SchedulersProvider schedulersProvider,
      BrochureViewStatsSettings brochureViewStatsSettings,
      FavoriteRepository favoriteRepository, ShoppingListRepository shoppingListRepository,
      ValidityFormatter validityFormatter,
      PublisherIdToPublisherLogoUrlMapper publisherIdToPublisherLogoUrlMapper,
      ImageUrlMapper imageUrlMapper, QuameBexNextBrochureManager nextBrochureManager,
      ToggleShoppingListItemUseCase toggleAddItemToShoppingListUseCase,
      TrackingEventNotifier trackingEventNotifier) {
    // Any exception thrown by the BrochureInteractor constructor propagates to the caller of
    // newInstance and, through it, to the caller of get().
    return new BrochureInteractor(brochureRepository, brochuresRepository, offerRepository, offersRepository, schedulersProvider, brochureViewStatsSettings, favoriteRepository, shoppingListRepository, validityFormatter, publisherIdToPublisherLogoUrlMapper, imageUrlMapper, nextBrochureManager, toggleAddItemToShoppingListUseCase, trackingEventNotifier);
  }
}
