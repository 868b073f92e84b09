/*
 * Builds SearchSuggestionsAdapter for Dagger from a Context and a GetSearchSuggestionsUseCase. get
 * resolves both providers and passes them to newInstance, which calls the adapter's constructor,
 * so each call yields a new adapter. The static create and newInstance methods allow building
 * without an existing factory.
 */
package com.taltatia.zenrorix.search;

import android.content.Context;

import com.taltatia.zenrorix.searchv2.domain.usecase.GetSearchSuggestionsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchSuggestionsAdapter_Factory implements Factory<SearchSuggestionsAdapter> {
  // Resolved at each get call, not when the factory is built.
  private final Provider<Context> contextProvider;

  private final Provider<GetSearchSuggestionsUseCase> getSearchSuggestionsProvider;

  public SearchSuggestionsAdapter_Factory(Provider<Context> contextProvider,
      Provider<GetSearchSuggestionsUseCase> getSearchSuggestionsProvider) {
    this.contextProvider = contextProvider;
    this.getSearchSuggestionsProvider = getSearchSuggestionsProvider;
  }

  @Override
  public SearchSuggestionsAdapter get() {
    // The context comes first and the suggestions use case second, matching the adapter's
    // constructor.
    return newInstance(contextProvider.get(), getSearchSuggestionsProvider.get());
  }

  public static SearchSuggestionsAdapter_Factory create(Provider<Context> contextProvider,
      Provider<GetSearchSuggestionsUseCase> getSearchSuggestionsProvider) {
    return new SearchSuggestionsAdapter_Factory(contextProvider, getSearchSuggestionsProvider);
  }

  public static SearchSuggestionsAdapter newInstance(Context context,
      GetSearchSuggestionsUseCase getSearchSuggestionsUseCase) {
    return new SearchSuggestionsAdapter(context, getSearchSuggestionsUseCase);
  }
}
