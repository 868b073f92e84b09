/*
 * Supplies new SearchIdManagerImpl objects, which need no dependencies, through one shared
 * factory.
 */
package com.taltatia.zenrorix.search;

import dagger.internal.Factory;

public final class SearchIdManagerImpl_Factory implements Factory<SearchIdManagerImpl> {
  @Override
  public SearchIdManagerImpl get() {
    return newInstance();
  }

  public static SearchIdManagerImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchIdManagerImpl newInstance() {
    return new SearchIdManagerImpl();
  }

  /**
   * Holder class defers creating the single factory until create first runs.
   */
  private static final class InstanceHolder {
    private static final SearchIdManagerImpl_Factory INSTANCE = new SearchIdManagerImpl_Factory();
  }
}
