/*
 * Supplies ShelfSuperbannersMapper instances for Dagger. Each is constructed around a
 * ShelfDornetecNetworkModelMapper that get() takes from the held provider and forwards through
 * newInstance.
 */
package com.taltatia.zenrorix.shelfv2.domain.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShelfSuperbannersMapper_Factory implements Factory<ShelfSuperbannersMapper> {
  /**
   * Holds a provider of the single-item dornetec mapper, which ShelfSuperbannersMapper receives
   * in its constructor.
   */
  private final Provider<ShelfDornetecNetworkModelMapper> shelfDornetecNetworkModelMapperProvider;

  public ShelfSuperbannersMapper_Factory(
      Provider<ShelfDornetecNetworkModelMapper> shelfDornetecNetworkModelMapperProvider) {
    this.shelfDornetecNetworkModelMapperProvider = shelfDornetecNetworkModelMapperProvider;
  }

  @Override
  public ShelfSuperbannersMapper get() {
    // The provider is queried on every call, so whether several superbanner mappers share one
    // dornetec mapper depends on how that provider is bound, not on this factory.
    return newInstance(shelfDornetecNetworkModelMapperProvider.get());
  }

  public static ShelfSuperbannersMapper_Factory create(
      Provider<ShelfDornetecNetworkModelMapper> shelfDornetecNetworkModelMapperProvider) {
    return new ShelfSuperbannersMapper_Factory(shelfDornetecNetworkModelMapperProvider);
  }

  public static ShelfSuperbannersMapper newInstance(
      ShelfDornetecNetworkModelMapper shelfDornetecNetworkModelMapper) {
    return new ShelfSuperbannersMapper(shelfDornetecNetworkModelMapper);
  }
}
