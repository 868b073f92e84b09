package com.taltatia.zenrorix.repository.shoppinglocation;

import com.taltatia.zenrorix.api.mall_details.MallDetailsApi;
import com.taltatia.zenrorix.api.malls_and_stores.MallsAndStoresApi;

import i.d.d;

import k.a.a;

/**
 * The repository constructor is package-private, so code outside this package obtains instances
 * through this class.
 */
public final class ShoppingLocationRepositoryImpl_Factory implements d<ShoppingLocationRepositoryImpl> {
  private final a<MallsAndStoresApi> mallsAndStoresApiProvider;

  private final a<MallDetailsApi> mallDetailsApiProvider;

  public ShoppingLocationRepositoryImpl_Factory(
      a<MallsAndStoresApi> mallsAndStoresApiProvider,
      a<MallDetailsApi> mallDetailsApiProvider) {
    this.mallsAndStoresApiProvider = mallsAndStoresApiProvider;
    this.mallDetailsApiProvider = mallDetailsApiProvider;
  }

  @Override
  public ShoppingLocationRepositoryImpl get() {
    // Both providers are queried on every call, and every call builds a new repository; this class
    // caches nothing.
    return newInstance(
        mallsAndStoresApiProvider.get(), mallDetailsApiProvider.get());
  }

  public static ShoppingLocationRepositoryImpl_Factory create(
      a<MallsAndStoresApi> mallsAndStoresApiProvider,
      a<MallDetailsApi> mallDetailsApiProvider) {
    return new ShoppingLocationRepositoryImpl_Factory(
        mallsAndStoresApiProvider, mallDetailsApiProvider);
  }

  /** Proxies {@link ShoppingLocationRepositoryImpl#ShoppingLocationRepositoryImpl(MallsAndStoresApi, MallDetailsApi)}. */
  public static ShoppingLocationRepositoryImpl newInstance(
      MallsAndStoresApi mallsAndStoresApi, MallDetailsApi mallDetailsApi) {
    // Takes ready-made dependencies and skips the providers entirely.
    return new ShoppingLocationRepositoryImpl(mallsAndStoresApi, mallDetailsApi);
  }
}
