/*
 * Dagger factory that builds DestinationsApiImpl from six providers: a scoring model repository,
 * three response caches keyed by String, and two DestinationsApiRetroService instances. The
 * constructor only stores the providers. Each call to get() asks every provider for a value and
 * passes the results, in declaration order, to newInstance, which calls the DestinationsApiImpl
 * constructor. Whether two calls share dependency instances depends on how the providers are
 * scoped, not on this class.
 */
package com.taltatia.zenrorix.api.destinations;

import com.taltatia.common.caching.NetworkResponseCache;
import com.taltatia.api.destinations.data.model.categories.CategoriesApiResponseV2;
import com.taltatia.zenrorix.api.destinations.similarbrochures.response.SimilarBrochureResponseV2;
import com.taltatia.zenrorix.api.portal.response.ShelfNetworkResponse;
import com.taltatia.zenrorix.repository.scoring.ScoringModelRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DestinationsApiImpl_Factory implements Factory<DestinationsApiImpl> {
  private final Provider<ScoringModelRepository> scoringModelStoreProvider;

  /**
   * The three cache providers differ only in the response type they cache, so the type parameter
   * decides which constructor slot each one fills.
   */
  private final Provider<NetworkResponseCache<String, ShelfNetworkResponse>> responseCacheShelfProvider;

  private final Provider<NetworkResponseCache<String, SimilarBrochureResponseV2>> responseCacheLastPageV2Provider;

  private final Provider<NetworkResponseCache<String, CategoriesApiResponseV2>> responseCacheCategoriesV2Provider;

  /**
   * This provider and serviceWithCacheProvider have the same type, so only their position tells
   * them apart. Swapping them in any argument list here still compiles but hands
   * DestinationsApiImpl the wrong service.
   */
  private final Provider<DestinationsApiRetroService> serviceProvider;

  private final Provider<DestinationsApiRetroService> serviceWithCacheProvider;

  /**
   * The argument order must match the order get() and newInstance use, because the fields are
   * assigned one to one from these parameters.
   */
  public DestinationsApiImpl_Factory(Provider<ScoringModelRepository> scoringModelStoreProvider, Provider<NetworkResponseCache<String, ShelfNetworkResponse>> responseCacheShelfProvider, Provider<NetworkResponseCache<String, SimilarBrochureResponseV2>> responseCacheLastPageV2Provider, Provider<NetworkResponseCache<String, CategoriesApiResponseV2>> responseCacheCategoriesV2Provider, Provider<DestinationsApiRetroService> serviceProvider, Provider<DestinationsApiRetroService> serviceWithCacheProvider) {
    this.scoringModelStoreProvider = scoringModelStoreProvider;
    this.responseCacheShelfProvider = responseCacheShelfProvider;
    this.responseCacheLastPageV2Provider = responseCacheLastPageV2Provider;
    this.responseCacheCategoriesV2Provider = responseCacheCategoriesV2Provider;
    this.serviceProvider = serviceProvider;
    this.serviceWithCacheProvider = serviceWithCacheProvider;
  }

  /**
   * Provider.get() is called once per dependency on every invocation, so a new DestinationsApiImpl
   * is built each time unless the binding is scoped elsewhere.
   */
  @Override
  public DestinationsApiImpl get() {
    return newInstance(scoringModelStoreProvider.get(), responseCacheShelfProvider.get(), responseCacheLastPageV2Provider.get(), responseCacheCategoriesV2Provider.get(), serviceProvider.get(), serviceWithCacheProvider.get());
  }

  /**
   * Static entry point that wraps the given providers without resolving any of them, so no
   * dependency is created until get() runs.
   */
  public static DestinationsApiImpl_Factory create(Provider<ScoringModelRepository> scoringModelStoreProvider, Provider<NetworkResponseCache<String, ShelfNetworkResponse>> responseCacheShelfProvider, Provider<NetworkResponseCache<String, SimilarBrochureResponseV2>> responseCacheLastPageV2Provider, Provider<NetworkResponseCache<String, CategoriesApiResponseV2>> responseCacheCategoriesV2Provider, Provider<DestinationsApiRetroService> serviceProvider, Provider<DestinationsApiRetroService> serviceWithCacheProvider) {
    return new DestinationsApiImpl_Factory(scoringModelStoreProvider, responseCacheShelfProvider, responseCacheLastPageV2Provider, responseCacheCategoriesV2Provider, serviceProvider, serviceWithCacheProvider);
  }

  /**
   * Passes the six resolved values straight to the DestinationsApiImpl constructor in the same
   * order, with no null checks or changes.
   */
  public static DestinationsApiImpl newInstance(ScoringModelRepository scoringModelStore, NetworkResponseCache<String, ShelfNetworkResponse> responseCacheShelf, NetworkResponseCache<String, SimilarBrochureResponseV2> responseCacheLastPageV2, NetworkResponseCache<String, CategoriesApiResponseV2> responseCacheCategoriesV2, DestinationsApiRetroService service, DestinationsApiRetroService serviceWithCache) {
    return new DestinationsApiImpl(scoringModelStore, responseCacheShelf, responseCacheLastPageV2, responseCacheCategoriesV2, service, serviceWithCache);
  }
}
