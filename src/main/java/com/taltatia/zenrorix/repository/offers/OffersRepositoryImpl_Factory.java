/*
 * Wires OffersRepositoryImpl from seven collaborators: the destinations API, the experiments
 * repository and five mappers for suggestions, trackable offers, search and offer contents. Each
 * collaborator sits behind a Provider stored at construction. get() resolves all seven in
 * constructor order and then calls newInstance(), the only place the constructor is invoked.
 * create() is the static way to build this factory, and newInstance() also serves callers that
 * already hold the seven objects. The factory keeps no other state, so whether repositories share
 * collaborators depends only on the providers it was given.
 */
package com.taltatia.zenrorix.repository.offers;

import com.taltatia.api.destinations.data.DestinationsApi;
import com.taltatia.zenrorix.repository.brochure_search.mapper.OfferSuggestionContentsMapper;
import com.taltatia.zenrorix.repository.experiments.ExperimentsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OffersRepositoryImpl_Factory implements Factory<OffersRepositoryImpl> {
  /**
   * These provider fields are final and never reassigned, so every get() draws from the same seven
   * sources.
   */
  private final Provider<DestinationsApi> destinationsApiProvider;

  private final Provider<ExperimentsRepository> experimentsRepositoryProvider;

  private final Provider<SearchSuggestionMapper> searchSuggestionMapperProvider;

  private final Provider<OfferNetworkTrackableOfferMapper> offerNetworkTrackableOfferMapperProvider;

  private final Provider<OffersSearchMapper> offersSearchMapperProvider;

  private final Provider<OfferSuggestionContentsMapper> offerSuggestionContentsMapperProvider;

  private final Provider<OfferNetworkOfferMapperV2> offerNetworkOfferMapperV2Provider;

  public OffersRepositoryImpl_Factory(Provider<DestinationsApi> destinationsApiProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<SearchSuggestionMapper> searchSuggestionMapperProvider,
      Provider<OfferNetworkTrackableOfferMapper> offerNetworkTrackableOfferMapperProvider,
      Provider<OffersSearchMapper> offersSearchMapperProvider,
      Provider<OfferSuggestionContentsMapper> offerSuggestionContentsMapperProvider,
      Provider<OfferNetworkOfferMapperV2> offerNetworkOfferMapperV2Provider) {
    // No null checks are made here, so a null provider only fails later, when get() dereferences
    // it.
    this.destinationsApiProvider = destinationsApiProvider;
    this.experimentsRepositoryProvider = experimentsRepositoryProvider;
    this.searchSuggestionMapperProvider = searchSuggestionMapperProvider;
    this.offerNetworkTrackableOfferMapperProvider = offerNetworkTrackableOfferMapperProvider;
    this.offersSearchMapperProvider = offersSearchMapperProvider;
    this.offerSuggestionContentsMapperProvider = offerSuggestionContentsMapperProvider;
    this.offerNetworkOfferMapperV2Provider = offerNetworkOfferMapperV2Provider;
  }

  @Override
  public OffersRepositoryImpl get() {
    // Each provider's get() runs once per call, left to right. If one of them throws, no
    // repository is built and the providers after it are not queried.
    return newInstance(destinationsApiProvider.get(), experimentsRepositoryProvider.get(), searchSuggestionMapperProvider.get(), offerNetworkTrackableOfferMapperProvider.get(), offersSearchMapperProvider.get(), offerSuggestionContentsMapperProvider.get(), offerNetworkOfferMapperV2Provider.get());
  }

  public static OffersRepositoryImpl_Factory create(
      Provider<DestinationsApi> destinationsApiProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<SearchSuggestionMapper> searchSuggestionMapperProvider,
      Provider<OfferNetworkTrackableOfferMapper> offerNetworkTrackableOfferMapperProvider,
      Provider<OffersSearchMapper> offersSearchMapperProvider,
      Provider<OfferSuggestionContentsMapper> offerSuggestionContentsMapperProvider,
      Provider<OfferNetworkOfferMapperV2> offerNetworkOfferMapperV2Provider) {
    return new OffersRepositoryImpl_Factory(destinationsApiProvider, experimentsRepositoryProvider, searchSuggestionMapperProvider, offerNetworkTrackableOfferMapperProvider, offersSearchMapperProvider, offerSuggestionContentsMapperProvider, offerNetworkOfferMapperV2Provider);
  }

  /**
   * The parameter order mirrors the OffersRepositoryImpl constructor. Adding or reordering a
   * dependency means updating the fields, the constructor, create(), get() and this method
   * together.
   */
  public static OffersRepositoryImpl newInstance(DestinationsApi destinationsApi,
      ExperimentsRepository experimentsRepository, SearchSuggestionMapper searchSuggestionMapper,
      OfferNetworkTrackableOfferMapper offerNetworkTrackableOfferMapper,
      OffersSearchMapper offersSearchMapper,
      OfferSuggestionContentsMapper offerSuggestionContentsMapper,
      OfferNetworkOfferMapperV2 offerNetworkOfferMapperV2) {
    return new OffersRepositoryImpl(destinationsApi, experimentsRepository, searchSuggestionMapper, offerNetworkTrackableOfferMapper, offersSearchMapper, offerSuggestionContentsMapper, offerNetworkOfferMapperV2);
  }
}
