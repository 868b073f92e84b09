/*
 * Supplies AppStartIdProvider objects to Dagger; every get call builds a new instance through the
 * no-argument constructor.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3;

import dagger.internal.Factory;

public final class AppStartIdProvider_Factory implements Factory<AppStartIdProvider> {
  @Override
  public AppStartIdProvider get() {
    return newInstance();
  }

  public static AppStartIdProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppStartIdProvider newInstance() {
    return new AppStartIdProvider();
  }

  /**
   * Initialized once, on the first create call, so all callers share one factory.
   */
  private static final class InstanceHolder {
    private static final AppStartIdProvider_Factory INSTANCE = new AppStartIdProvider_Factory();
  }
}
