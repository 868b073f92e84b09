/*
 * Dagger factory for GsonProviderImpl. create returns one shared stateless factory from a holder
 * class that loads on first use, while every get or newInstance call constructs a fresh provider.
 */
package com.taltatia.common.utils;

import dagger.internal.Factory;

public final class GsonProviderImpl_Factory implements Factory<GsonProviderImpl> {
  @Override
  public GsonProviderImpl get() {
    return newInstance();
  }

  public static GsonProviderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GsonProviderImpl newInstance() {
    return new GsonProviderImpl();
  }

  private static final class InstanceHolder {
    private static final GsonProviderImpl_Factory INSTANCE = new GsonProviderImpl_Factory();
  }
}
