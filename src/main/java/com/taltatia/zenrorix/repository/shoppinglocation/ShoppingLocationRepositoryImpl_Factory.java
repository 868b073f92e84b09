/*
 * Builds ShoppingLocationRepositoryImpl for Dagger from two providers, one per API. create() wraps
 * the providers, get() pulls the current value from each provider and passes both to newInstance,
 * and newInstance calls the package-private constructor. The factory keeps no instance of its own,
 * so any reuse of a repository has to happen outside it.
 */
package com.taltatia.zenrorix.repository.shoppinglocation;

import com.taltatia.zenrorix.api.mall_details.MallDetailsApi;
import com.taltatia.zenrorix.api.malls_and_stores.MallsAndStoresApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShoppingLocationRepositoryImpl_Factory implements Factory<ShoppingLocationRepositoryImpl> {
  private final Provider<MallsAndStoresApi> mallsAndStoresApiProvider;

  private final Provider<MallDetailsApi> mallDetailsApiProvider;

  public ShoppingLocationRepositoryImpl_Factory(
      Provider<MallsAndStoresApi> mallsAndStoresApiProvider,
      Provider<MallDetailsApi> mallDetailsApiProvider) {
    this.mallsAndStoresApiProvider = mallsAndStoresApiProvider;
    this.mallDetailsApiProvider = mallDetailsApiProvider;
  }

  /**
   * Each call reads both providers again and returns a new repository.
   */
  @Override
  public ShoppingLocationRepositoryImpl get() {
    return newInstance(
        mallsAndStoresApiProvider.get(), mallDetailsApiProvider.get());
  }

  /**
   * Only stores the providers; nothing is fetched until get() is called.
   */
  public static ShoppingLocationRepositoryImpl_Factory create(
      Provider<MallsAndStoresApi> mallsAndStoresApiProvider,
      Provider<MallDetailsApi> mallDetailsApiProvider) {
    return new ShoppingLocationRepositoryImpl_Factory(
        mallsAndStoresApiProvider, mallDetailsApiProvider);
  }

  /** Proxies {@link ShoppingLocationRepositoryImpl#ShoppingLocationRepositoryImpl(MallsAndStoresApi, MallDetailsApi)}. */
  public static ShoppingLocationRepositoryImpl newInstance(
      MallsAndStoresApi mallsAndStoresApi, MallDetailsApi mallDetailsApi) {
    // Lets code with the two APIs already in hand build a repository directly, bypassing the
    // providers.
    return new ShoppingLocationRepositoryImpl(mallsAndStoresApi, mallDetailsApi);
  }
}
