/*
 * Dagger factory for BuildConfigWrapperImpl: create returns one shared factory held in a holder
 * class that loads on first use, while get builds a new BuildConfigWrapperImpl on each call.
 */
package com.taltatia.zenrorix.util;

import dagger.internal.Factory;

public final class BuildConfigWrapperImpl_Factory implements Factory<BuildConfigWrapperImpl> {
  @Override
  public BuildConfigWrapperImpl get() {
    return newInstance();
  }

  public static BuildConfigWrapperImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BuildConfigWrapperImpl newInstance() {
    return new BuildConfigWrapperImpl();
  }

  private static final class InstanceHolder {
    private static final BuildConfigWrapperImpl_Factory INSTANCE =
        new BuildConfigWrapperImpl_Factory();
  }
}
