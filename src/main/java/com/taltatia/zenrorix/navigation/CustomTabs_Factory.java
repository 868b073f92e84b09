/*
 * Creates CustomTabs instances for Dagger from a Context, a ScreenTrackingManager and a
 * CustomTabsHelper, each taken from its own Provider.
 */
package com.taltatia.zenrorix.navigation;

import android.content.Context;

import com.taltatia.common.navigation.CustomTabsHelper;
import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomTabs_Factory implements Factory<CustomTabs> {
  private final Provider<Context> contextProvider;

  private final Provider<ScreenTrackingManager> screenTrackingManagerProvider;

  private final Provider<CustomTabsHelper> customTabsHelperProvider;

  public CustomTabs_Factory(Provider<Context> contextProvider,
      Provider<ScreenTrackingManager> screenTrackingManagerProvider,
      Provider<CustomTabsHelper> customTabsHelperProvider) {
    this.contextProvider = contextProvider;
    this.screenTrackingManagerProvider = screenTrackingManagerProvider;
    this.customTabsHelperProvider = customTabsHelperProvider;
  }

  @Override
  public CustomTabs get() {
    // All three providers are resolved on each call, in constructor-argument order, so each get()
    // yields a separate CustomTabs built from whatever the providers return at that moment.
    return newInstance(contextProvider.get(), screenTrackingManagerProvider.get(), customTabsHelperProvider.get());
  }

  public static CustomTabs_Factory create(Provider<Context> contextProvider,
      Provider<ScreenTrackingManager> screenTrackingManagerProvider,
      Provider<CustomTabsHelper> customTabsHelperProvider) {
    return new CustomTabs_Factory(contextProvider, screenTrackingManagerProvider, customTabsHelperProvider);
  }

  /**
   * Calls the constructor directly, so callers that already hold the dependencies can skip the
   * providers.
   */
  public static CustomTabs newInstance(Context context, ScreenTrackingManager screenTrackingManager,
      CustomTabsHelper customTabsHelper) {
    return new CustomTabs(context, screenTrackingManager, customTabsHelper);
  }
}
