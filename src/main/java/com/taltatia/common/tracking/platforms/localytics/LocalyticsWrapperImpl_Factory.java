/*
 * Dagger factory for LocalyticsWrapperImpl, which needs no dependencies: create() returns one
 * shared factory held in a lazily loaded holder class, while each get() still constructs a new
 * wrapper.
 */
package com.taltatia.common.tracking.platforms.localytics;

import dagger.internal.Factory;

public final class LocalyticsWrapperImpl_Factory implements Factory<LocalyticsWrapperImpl> {
  @Override
  public LocalyticsWrapperImpl get() {
    return newInstance();
  }

  public static LocalyticsWrapperImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LocalyticsWrapperImpl newInstance() {
    return new LocalyticsWrapperImpl();
  }

  private static final class InstanceHolder {
    private static final LocalyticsWrapperImpl_Factory INSTANCE = new LocalyticsWrapperImpl_Factory();
  }
}
