/*
 * Provides OffersSearchMapper instances, which have no dependencies. create() returns one lazily
 * built shared factory, while get() and newInstance() construct a new mapper on each call.
 */
package com.taltatia.zenrorix.repository.offers;

import dagger.internal.Factory;

public final class OffersSearchMapper_Factory implements Factory<OffersSearchMapper> {
  @Override
  public OffersSearchMapper get() {
    return newInstance();
  }

  public static OffersSearchMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OffersSearchMapper newInstance() {
    return new OffersSearchMapper();
  }

  private static final class InstanceHolder {
    private static final OffersSearchMapper_Factory INSTANCE = new OffersSearchMapper_Factory();
  }
}
