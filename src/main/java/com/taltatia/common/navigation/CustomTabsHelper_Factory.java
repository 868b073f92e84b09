/*
 * Dagger factory for CustomTabsHelper, which needs no dependencies, so one shared factory instance
 * serves all callers.
 */
package com.taltatia.common.navigation;

import dagger.internal.Factory;

public final class CustomTabsHelper_Factory implements Factory<CustomTabsHelper> {
  private static final CustomTabsHelper_Factory INSTANCE = new CustomTabsHelper_Factory();

  public static CustomTabsHelper_Factory create() {
    return INSTANCE;
  }

  public static CustomTabsHelper newInstance() {
    return new CustomTabsHelper();
  }

  @Override
  public CustomTabsHelper get() {
    // Each call still creates a new helper.
    return newInstance();
  }
}
