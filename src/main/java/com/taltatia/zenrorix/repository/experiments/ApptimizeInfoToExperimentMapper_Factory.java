/*
 * Dagger factory for the stateless `ApptimizeInfoToExperimentMapper`. `create()` hands out one
 * shared factory, while each `get()` builds a new mapper.
 */
package com.taltatia.zenrorix.repository.experiments;

import dagger.internal.Factory;

public final class ApptimizeInfoToExperimentMapper_Factory
    implements Factory<ApptimizeInfoToExperimentMapper> {
  @Override
  public ApptimizeInfoToExperimentMapper get() {
    return newInstance();
  }

  public static ApptimizeInfoToExperimentMapper_Factory create() {
    // The holder class is loaded only on first use, which makes the single factory instance lazy
    // without any explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static ApptimizeInfoToExperimentMapper newInstance() {
    return new ApptimizeInfoToExperimentMapper();
  }

  private static final class InstanceHolder {
    private static final ApptimizeInfoToExperimentMapper_Factory INSTANCE = new ApptimizeInfoToExperimentMapper_Factory();
  }
}
