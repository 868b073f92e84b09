/*
 * Gives Dagger a stateless factory that makes a new ApptimizeWrapperImpl on every get call. A
 * single factory instance is shared through a holder class.
 */
package com.taltatia.zenrorix.tracking.platforms.apptimize;

import dagger.internal.Factory;

public final class ApptimizeWrapperImpl_Factory implements Factory<ApptimizeWrapperImpl> {
  @Override
  public ApptimizeWrapperImpl get() {
    return newInstance();
  }

  public static ApptimizeWrapperImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApptimizeWrapperImpl newInstance() {
    return new ApptimizeWrapperImpl();
  }

  /**
   * The holder class creates the shared INSTANCE only when create is first called.
   */
  private static final class InstanceHolder {
    private static final ApptimizeWrapperImpl_Factory INSTANCE = new ApptimizeWrapperImpl_Factory();
  }
}
