/*
 * Dagger factory for the argument-free MamTrackingJobService: create() returns a single lazily
 * built factory held in InstanceHolder, and every get() constructs a new service.
 */
package com.taltatia.zenrorix.tracking;

import dagger.internal.Factory;

public final class MamTrackingJobService_Factory implements Factory<MamTrackingJobService> {
  @Override
  public MamTrackingJobService get() {
    return newInstance();
  }

  public static MamTrackingJobService_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MamTrackingJobService newInstance() {
    return new MamTrackingJobService();
  }

  private static final class InstanceHolder {
    private static final MamTrackingJobService_Factory INSTANCE = new MamTrackingJobService_Factory();
  }
}
