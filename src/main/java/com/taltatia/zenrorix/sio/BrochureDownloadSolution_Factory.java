/*
 * Builds BrochureDownloadSolution objects that need no dependencies. One factory is shared, while
 * get() makes a new object on every call.
 */
package com.taltatia.zenrorix.sio;

import dagger.internal.Factory;

public final class BrochureDownloadSolution_Factory implements Factory<BrochureDownloadSolution> {
  @Override
  public BrochureDownloadSolution get() {
    return newInstance();
  }

  public static BrochureDownloadSolution_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BrochureDownloadSolution newInstance() {
    return new BrochureDownloadSolution();
  }

  /**
   * The JVM initializes this holder class once, on first use through create().
   */
  private static final class InstanceHolder {
    private static final BrochureDownloadSolution_Factory INSTANCE = new BrochureDownloadSolution_Factory();
  }
}
