/*
 * Supplies a SearchSuggestionsApi to Dagger. get() pulls a BaseUrlProvider and an
 * HttpClientBuilder from their providers and hands them to
 * NetworkModule.providesSearchSuggestionsApi, then null-checks the result. The static create and
 * providesSearchSuggestionsApi methods let callers build the factory, or run the provision step
 * without one.
 */
package com.taltatia.common.network;

import com.taltatia.zenrorix.api.search_suggestions.SearchSuggestionsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesSearchSuggestionsApiFactory implements Factory<SearchSuggestionsApi> {
  private final NetworkModule module;

  private final Provider<BaseUrlProvider> baseUrlProvider;

  private final Provider<HttpClientBuilder> httpClientBuilderProvider;

  public NetworkModule_ProvidesSearchSuggestionsApiFactory(NetworkModule module,
      Provider<BaseUrlProvider> baseUrlProvider,
      Provider<HttpClientBuilder> httpClientBuilderProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.httpClientBuilderProvider = httpClientBuilderProvider;
  }

  @Override
  public SearchSuggestionsApi get() {
    // Both providers are asked again on every call, so each get() runs the module method with
    // whatever instances they return at that moment.
    return providesSearchSuggestionsApi(module, baseUrlProvider.get(), httpClientBuilderProvider.get());
  }

  public static NetworkModule_ProvidesSearchSuggestionsApiFactory create(NetworkModule module,
      Provider<BaseUrlProvider> baseUrlProvider,
      Provider<HttpClientBuilder> httpClientBuilderProvider) {
    return new NetworkModule_ProvidesSearchSuggestionsApiFactory(module, baseUrlProvider, httpClientBuilderProvider);
  }

  public static SearchSuggestionsApi providesSearchSuggestionsApi(NetworkModule instance,
      BaseUrlProvider baseUrlProvider, HttpClientBuilder httpClientBuilder) {
    // If the module returns null, this throws NullPointerException with this message instead of
    // handing the null on.
    return Preconditions.checkNotNull(instance.providesSearchSuggestionsApi(baseUrlProvider, httpClientBuilder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
