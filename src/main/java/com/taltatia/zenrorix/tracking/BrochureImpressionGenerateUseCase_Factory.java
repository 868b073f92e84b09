/*
 * Dagger factory for the dependency-free BrochureImpressionGenerateUseCase: create() returns one
 * shared factory, and each get() builds a new use case.
 */
package com.taltatia.zenrorix.tracking;

import dagger.internal.Factory;

public final class BrochureImpressionGenerateUseCase_Factory implements Factory<BrochureImpressionGenerateUseCase> {
  @Override
  public BrochureImpressionGenerateUseCase get() {
    return newInstance();
  }

  public static BrochureImpressionGenerateUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BrochureImpressionGenerateUseCase newInstance() {
    return new BrochureImpressionGenerateUseCase();
  }

  /**
   * INSTANCE is created lazily on the first create() call, and class initialization makes that
   * thread-safe.
   */
  private static final class InstanceHolder {
    private static final BrochureImpressionGenerateUseCase_Factory INSTANCE = new BrochureImpressionGenerateUseCase_Factory();
  }
}
