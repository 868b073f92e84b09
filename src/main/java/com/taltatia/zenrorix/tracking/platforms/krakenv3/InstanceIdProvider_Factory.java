/*
 * Supplies InstanceIdProvider objects to Dagger; get delegates to newInstance, which builds a new
 * instance each time.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3;

import dagger.internal.Factory;

public final class InstanceIdProvider_Factory implements Factory<InstanceIdProvider> {
  @Override
  public InstanceIdProvider get() {
    return newInstance();
  }

  public static InstanceIdProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InstanceIdProvider newInstance() {
    return new InstanceIdProvider();
  }

  /**
   * The JVM loads this holder only when create first runs, so a single factory object is shared.
   */
  private static final class InstanceHolder {
    private static final InstanceIdProvider_Factory INSTANCE = new InstanceIdProvider_Factory();
  }
}
