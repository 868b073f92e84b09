/*
 * Builds GetSearchResultsUseCase for Dagger from ten providers. These cover a Context, a
 * last-location use case, the offers and brochure-search repositories, three mappers between
 * search results and brochure-group view models, a tracking notifier, schedulers and a search-id
 * manager. The constructor and create only store the providers. get resolves all ten and forwards
 * them to newInstance, which invokes the use case's constructor. The argument order is repeated in
 * the constructor, create, get and newInstance, and all four must change together if the use
 * case's constructor changes. Otherwise same-typed slots could be miswired or the code would fail
 * to compile.
 */
package com.taltatia.zenrorix.searchv2.domain.usecase;

import android.content.Context;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.repository.brochure_search.BrochureSearchRepository;
import com.taltatia.zenrorix.repository.offers.OffersRepository;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.search.SearchIdManager;
import com.taltatia.zenrorix.search.SearchResultToBrochureGroupShoppingPlannerVmMapperV2;
import com.taltatia.zenrorix.search.SearchResultToBrochureGroupVmMapper;
import com.taltatia.zenrorix.searchv2.domain.mapper.BrochureGroupVMToSearchResultMapper;
import com.taltatia.location.domain.usecase.GetLastUserLocationRxUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSearchResultsUseCase_Factory implements Factory<GetSearchResultsUseCase> {
  private final Provider<Context> contextProvider;

  /**
   * The field name says UseCase while the provided type is GetLastUserLocationRxUseCase; the name
   * stands as written and is matched by the constructor parameter.
   */
  private final Provider<GetLastUserLocationRxUseCase> getLastUserLocationUseCaseProvider;

  private final Provider<OffersRepository> offersRepositoryProvider;

  private final Provider<BrochureSearchRepository> brochureSearchRepositoryProvider;

  /**
   * This and the next two fields supply three different mappers. They are distinct types, so the
   * compiler catches a swap between them, but their order must still follow the use case's
   * constructor.
   */
  private final Provider<SearchResultToBrochureGroupVmMapper> searchResultToBrochureGroupVmMapperProvider;

  private final Provider<BrochureGroupVMToSearchResultMapper> brochureGroupVMToSearchResultMapperProvider;

  private final Provider<SearchResultToBrochureGroupShoppingPlannerVmMapperV2> searchResultToBrochureGroupShoppingPlannerVmMapperV2Provider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  /**
   * Holds a provider of SchedulersProvider; the field name omits the Provider suffix used by the
   * other fields.
   */
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<SearchIdManager> searchIdManagerProvider;

  /**
   * Stores the ten providers without calling them, so a dependency's construction happens lazily
   * on the first get.
   */
  public GetSearchResultsUseCase_Factory(Provider<Context> contextProvider,
      Provider<GetLastUserLocationRxUseCase> getLastUserLocationUseCaseProvider,
      Provider<OffersRepository> offersRepositoryProvider,
      Provider<BrochureSearchRepository> brochureSearchRepositoryProvider,
      Provider<SearchResultToBrochureGroupVmMapper> searchResultToBrochureGroupVmMapperProvider,
      Provider<BrochureGroupVMToSearchResultMapper> brochureGroupVMToSearchResultMapperProvider,
      Provider<SearchResultToBrochureGroupShoppingPlannerVmMapperV2> searchResultToBrochureGroupShoppingPlannerVmMapperV2Provider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<SearchIdManager> searchIdManagerProvider) {
    this.contextProvider = contextProvider;
    this.getLastUserLocationUseCaseProvider = getLastUserLocationUseCaseProvider;
    this.offersRepositoryProvider = offersRepositoryProvider;
    this.brochureSearchRepositoryProvider = brochureSearchRepositoryProvider;
    this.searchResultToBrochureGroupVmMapperProvider = searchResultToBrochureGroupVmMapperProvider;
    this.brochureGroupVMToSearchResultMapperProvider = brochureGroupVMToSearchResultMapperProvider;
    this.searchResultToBrochureGroupShoppingPlannerVmMapperV2Provider = searchResultToBrochureGroupShoppingPlannerVmMapperV2Provider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.schedulersProvider = schedulersProvider;
    this.searchIdManagerProvider = searchIdManagerProvider;
  }

  @Override
  public GetSearchResultsUseCase get() {
    // Every call resolves all ten providers in declaration order. For example, the Context comes
    // first and the search-id manager last. An exception from any provider aborts the call before
    // the use case exists, and later providers are not touched.
    return newInstance(contextProvider.get(), getLastUserLocationUseCaseProvider.get(), offersRepositoryProvider.get(), brochureSearchRepositoryProvider.get(), searchResultToBrochureGroupVmMapperProvider.get(), brochureGroupVMToSearchResultMapperProvider.get(), searchResultToBrochureGroupShoppingPlannerVmMapperV2Provider.get(), trackingEventNotifierProvider.get(), schedulersProvider.get(), searchIdManagerProvider.get());
  }

  public static GetSearchResultsUseCase_Factory create(Provider<Context> contextProvider,
      Provider<GetLastUserLocationRxUseCase> getLastUserLocationUseCaseProvider,
      Provider<OffersRepository> offersRepositoryProvider,
      Provider<BrochureSearchRepository> brochureSearchRepositoryProvider,
      Provider<SearchResultToBrochureGroupVmMapper> searchResultToBrochureGroupVmMapperProvider,
      Provider<BrochureGroupVMToSearchResultMapper> brochureGroupVMToSearchResultMapperProvider,
      Provider<SearchResultToBrochureGroupShoppingPlannerVmMapperV2> searchResultToBrochureGroupShoppingPlannerVmMapperV2Provider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<SearchIdManager> searchIdManagerProvider) {
    return new GetSearchResultsUseCase_Factory(contextProvider, getLastUserLocationUseCaseProvider, offersRepositoryProvider, brochureSearchRepositoryProvider, searchResultToBrochureGroupVmMapperProvider, brochureGroupVMToSearchResultMapperProvider, searchResultToBrochureGroupShoppingPlannerVmMapperV2Provider, trackingEventNotifierProvider, schedulersProvider, searchIdManagerProvider);
  }

  /**
   * Builds the use case directly from already-resolved dependencies, bypassing the providers. The
   * parameter list mirrors the use case's constructor one for one.
   */
  public static GetSearchResultsUseCase newInstance(Context context,
      GetLastUserLocationRxUseCase getLastUserLocationUseCase, OffersRepository offersRepository,
      BrochureSearchRepository brochureSearchRepository,
      SearchResultToBrochureGroupVmMapper searchResultToBrochureGroupVmMapper,
      BrochureGroupVMToSearchResultMapper brochureGroupVMToSearchResultMapper,
      SearchResultToBrochureGroupShoppingPlannerVmMapperV2 searchResultToBrochureGroupShoppingPlannerVmMapperV2,
      TrackingEventNotifier trackingEventNotifier, SchedulersProvider schedulersProvider,
      SearchIdManager searchIdManager) {
    return new GetSearchResultsUseCase(context, getLastUserLocationUseCase, offersRepository, brochureSearchRepository, searchResultToBrochureGroupVmMapper, brochureGroupVMToSearchResultMapper, searchResultToBrochureGroupShoppingPlannerVmMapperV2, trackingEventNotifier, schedulersProvider, searchIdManager);
  }
}
