/*
 * Builds GetOfferSuggestionUseCase instances for Dagger from ten providers. The constructor or
 * create() only stores the providers. Each get() call then takes one value from every provider and
 * passes them to newInstance(), which calls the use case constructor. Nothing is resolved when the
 * factory is built, so the providers are asked for values only when get() runs.
 */
package com.taltatia.zenrorix.shoppinglist.domain.usecase;

import com.taltatia.common.location.LocationHelper;
import com.taltatia.zenrorix.api.publisher.PublisherApi;
import com.taltatia.zenrorix.repository.brochures.BrochuresRepository;
import com.taltatia.zenrorix.repository.offers.OffersRepository;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.shoppinglist.domain.mapper.DiscountedPriceMapper;
import com.taltatia.zenrorix.shoppinglist.domain.mapper.OriginalPriceMapper;
import com.taltatia.zenrorix.shoppinglist.domain.mapper.ReducedPriceMapper;
import com.taltatia.zenrorix.shoppinglist.domain.mapper.RegularPriceMapper;
import com.taltatia.zenrorix.tracking.platforms.apptimize.ApptimizeWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no state besides the providers, so one factory can serve any number of get() calls.
 * Whether those calls share dependency objects depends only on what each provider returns.
 */
public final class GetOfferSuggestionUseCase_Factory implements Factory<GetOfferSuggestionUseCase> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<BrochuresRepository> brochuresRepositoryProvider;

  private final Provider<OffersRepository> offersRepositoryProvider;

  private final Provider<PublisherApi> publisherApiProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  private final Provider<ApptimizeWrapper> apptimizeWrapperProvider;

  private final Provider<OriginalPriceMapper> originalPriceMapperProvider;

  private final Provider<ReducedPriceMapper> reducedPriceMapperProvider;

  private final Provider<RegularPriceMapper> regularPriceMapperProvider;

  /**
   * Holds the DiscountedPriceMapper dependency, which goes in the last position of both
   * newInstance() and the use case constructor.
   */
  private final Provider<DiscountedPriceMapper> discountedPriceRangeMapperProvider;

  /**
   * Stores the providers as given, without checking them for null; a null provider fails only
   * later, when get() calls it.
   */
  public GetOfferSuggestionUseCase_Factory(Provider<SchedulersProvider> schedulersProvider,
      Provider<BrochuresRepository> brochuresRepositoryProvider,
      Provider<OffersRepository> offersRepositoryProvider, Provider<PublisherApi> publisherApiProvider,
      Provider<LocationHelper> locationHelperProvider, Provider<ApptimizeWrapper> apptimizeWrapperProvider,
      Provider<OriginalPriceMapper> originalPriceMapperProvider,
      Provider<ReducedPriceMapper> reducedPriceMapperProvider,
      Provider<RegularPriceMapper> regularPriceMapperProvider,
      Provider<DiscountedPriceMapper> discountedPriceRangeMapperProvider) {
    this.schedulersProvider = schedulersProvider;
    this.brochuresRepositoryProvider = brochuresRepositoryProvider;
    this.offersRepositoryProvider = offersRepositoryProvider;
    this.publisherApiProvider = publisherApiProvider;
    this.locationHelperProvider = locationHelperProvider;
    this.apptimizeWrapperProvider = apptimizeWrapperProvider;
    this.originalPriceMapperProvider = originalPriceMapperProvider;
    this.reducedPriceMapperProvider = reducedPriceMapperProvider;
    this.regularPriceMapperProvider = regularPriceMapperProvider;
    this.discountedPriceRangeMapperProvider = discountedPriceRangeMapperProvider;
  }

  /**
   * Static entry point that does the same as the constructor; the ten arguments must stay in the
   * same order as the fields they fill.
   */
  public static GetOfferSuggestionUseCase_Factory create(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<BrochuresRepository> brochuresRepositoryProvider,
      Provider<OffersRepository> offersRepositoryProvider, Provider<PublisherApi> publisherApiProvider,
      Provider<LocationHelper> locationHelperProvider, Provider<ApptimizeWrapper> apptimizeWrapperProvider,
      Provider<OriginalPriceMapper> originalPriceMapperProvider,
      Provider<ReducedPriceMapper> reducedPriceMapperProvider,
      Provider<RegularPriceMapper> regularPriceMapperProvider,
      Provider<DiscountedPriceMapper> discountedPriceRangeMapperProvider) {
    return new GetOfferSuggestionUseCase_Factory(schedulersProvider, brochuresRepositoryProvider, offersRepositoryProvider, publisherApiProvider, locationHelperProvider, apptimizeWrapperProvider, originalPriceMapperProvider, reducedPriceMapperProvider, regularPriceMapperProvider, discountedPriceRangeMapperProvider);
  }

  /**
   * Builds the use case from ready values rather than providers, so code that already holds the
   * ten dependencies can skip the providers; the argument order mirrors the
   * GetOfferSuggestionUseCase constructor.
   */
  public static GetOfferSuggestionUseCase newInstance(SchedulersProvider schedulersProvider,
      BrochuresRepository brochuresRepository, OffersRepository offersRepository,
      PublisherApi publisherApi, LocationHelper locationHelper,
      ApptimizeWrapper apptimizeWrapper, OriginalPriceMapper originalPriceMapper,
      ReducedPriceMapper reducedPriceMapper, RegularPriceMapper regularPriceMapper,
      DiscountedPriceMapper discountedPriceRangeMapper) {
    return new GetOfferSuggestionUseCase(schedulersProvider, brochuresRepository, offersRepository, publisherApi, locationHelper, apptimizeWrapper, originalPriceMapper, reducedPriceMapper, regularPriceMapper, discountedPriceRangeMapper);
  }

  @Override
  public GetOfferSuggestionUseCase get() {
    // Asks every provider once, in field order from the schedulers to the discounted price mapper,
    // and returns a new use case. If any provider throws, no use case is built and the exception
    // reaches the caller.
    return newInstance(schedulersProvider.get(), brochuresRepositoryProvider.get(), offersRepositoryProvider.get(), publisherApiProvider.get(), locationHelperProvider.get(), apptimizeWrapperProvider.get(), originalPriceMapperProvider.get(), reducedPriceMapperProvider.get(), regularPriceMapperProvider.get(), discountedPriceRangeMapperProvider.get());
  }
}
