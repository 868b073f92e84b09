/*
 * Builds GetSearchSuggestionsUseCase for Dagger from providers of a suggestions repository, a
 * search-history manager, a product-result-to-suggestion mapper and Android Resources. create
 * wraps the four providers in a new factory. get resolves them and passes the results to
 * newInstance, which calls the use case's constructor. The factory holds no state beyond the
 * providers.
 */
package com.taltatia.zenrorix.searchv2.domain.usecase;

import android.content.res.Resources;

import com.taltatia.api.suggestions.domain.repository.SearchSuggestionsRepository;
import com.taltatia.zenrorix.search.SearchHistoryManager;
import com.taltatia.zenrorix.searchv2.domain.mapper.ProductResultToGroupedSearchSuggestionMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSearchSuggestionsUseCase_Factory implements Factory<GetSearchSuggestionsUseCase> {
  /**
   * The field is named plainly repositoryProvider but supplies the SearchSuggestionsRepository,
   * the first constructor argument.
   */
  private final Provider<SearchSuggestionsRepository> repositoryProvider;

  private final Provider<SearchHistoryManager> searchHistoryManagerProvider;

  private final Provider<ProductResultToGroupedSearchSuggestionMapper> productResultMapperProvider;

  private final Provider<Resources> resourcesProvider;

  public GetSearchSuggestionsUseCase_Factory(
      Provider<SearchSuggestionsRepository> repositoryProvider,
      Provider<SearchHistoryManager> searchHistoryManagerProvider,
      Provider<ProductResultToGroupedSearchSuggestionMapper> productResultMapperProvider,
      Provider<Resources> resourcesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.searchHistoryManagerProvider = searchHistoryManagerProvider;
    this.productResultMapperProvider = productResultMapperProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public GetSearchSuggestionsUseCase get() {
    // The four providers are resolved in constructor order once per call. A new use case is built
    // every time, while the repository, history manager, mapper and Resources are shared only if
    // their bindings share them.
    return newInstance(repositoryProvider.get(), searchHistoryManagerProvider.get(), productResultMapperProvider.get(), resourcesProvider.get());
  }

  public static GetSearchSuggestionsUseCase_Factory create(
      Provider<SearchSuggestionsRepository> repositoryProvider,
      Provider<SearchHistoryManager> searchHistoryManagerProvider,
      Provider<ProductResultToGroupedSearchSuggestionMapper> productResultMapperProvider,
      Provider<Resources> resourcesProvider) {
    return new GetSearchSuggestionsUseCase_Factory(repositoryProvider, searchHistoryManagerProvider, productResultMapperProvider, resourcesProvider);
  }

  /**
   * Constructs the use case from ready dependencies without going through the providers; its
   * argument order must match the use case's constructor.
   */
  public static GetSearchSuggestionsUseCase newInstance(
      SearchSuggestionsRepository repository, SearchHistoryManager searchHistoryManager,
      ProductResultToGroupedSearchSuggestionMapper productResultMapper, Resources resources) {
    return new GetSearchSuggestionsUseCase(repository, searchHistoryManager, productResultMapper, resources);
  }
}
