/*
 * Supplies OfferNetworkOfferMapperV2 objects, which need no dependencies. create() hands out one
 * shared factory, yet every get() still builds a new mapper.
 */
package com.taltatia.zenrorix.repository.offers;

import dagger.internal.Factory;

public final class OfferNetworkOfferMapperV2_Factory implements Factory<OfferNetworkOfferMapperV2> {
  @Override
  public OfferNetworkOfferMapperV2 get() {
    return newInstance();
  }

  public static OfferNetworkOfferMapperV2_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OfferNetworkOfferMapperV2 newInstance() {
    return new OfferNetworkOfferMapperV2();
  }

  /**
   * The JVM initialises this holder only when create() first reads INSTANCE, so the single factory
   * is built lazily and once.
   */
  private static final class InstanceHolder {
    private static final OfferNetworkOfferMapperV2_Factory INSTANCE = new OfferNetworkOfferMapperV2_Factory();
  }
}
