/*
 * Supplies ExperimentToExperimentNetworkModelMapper, which takes no dependencies; create() always
 * returns the one lazily made factory, and get() builds a fresh mapper on each call.
 */
package com.taltatia.zenrorix.repository.experiments;

import dagger.internal.Factory;

public final class ExperimentToExperimentNetworkModelMapper_Factory implements Factory<ExperimentToExperimentNetworkModelMapper> {
  @Override
  public ExperimentToExperimentNetworkModelMapper get() {
    return newInstance();
  }

  public static ExperimentToExperimentNetworkModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ExperimentToExperimentNetworkModelMapper newInstance() {
    return new ExperimentToExperimentNetworkModelMapper();
  }

  /**
   * The JVM initializes INSTANCE once, on the first create(), without explicit locking.
   */
  private static final class InstanceHolder {
    private static final ExperimentToExperimentNetworkModelMapper_Factory INSTANCE = new ExperimentToExperimentNetworkModelMapper_Factory();
  }
}
