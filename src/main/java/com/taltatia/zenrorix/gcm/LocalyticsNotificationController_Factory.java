/*
 * Dagger factory for LocalyticsNotificationController, which takes an app name string, an image
 * loader, the Localytics tracker, user settings and a schedulers provider. The five providers are
 * stored when the factory is created, but nothing is resolved until get() runs. Each get() then
 * reads all five providers and passes the results to newInstance in constructor order, so
 * providers that hand out new objects give each controller its own set.
 */
package com.taltatia.zenrorix.gcm;

import com.taltatia.common.settings.UserSettings;
import com.taltatia.images.ImageLoader;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.tracking.platforms.localytics.LocalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalyticsNotificationController_Factory implements Factory<LocalyticsNotificationController> {
  private final Provider<String> appNameProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<LocalyticsTracker> localyticsTrackerProvider;

  private final Provider<UserSettings> userSettingsProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public LocalyticsNotificationController_Factory(Provider<String> appNameProvider, Provider<ImageLoader> imageLoaderProvider, Provider<LocalyticsTracker> localyticsTrackerProvider, Provider<UserSettings> userSettingsProvider, Provider<SchedulersProvider> schedulersProvider) {  
    this.appNameProvider = appNameProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.localyticsTrackerProvider = localyticsTrackerProvider;
    this.userSettingsProvider = userSettingsProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public LocalyticsNotificationController get() {  
    // Providers are read here, per instance, rather than in the constructor, so a provider that is
    // not ready yet is not touched until a controller is actually requested.
    return newInstance(appNameProvider.get(), imageLoaderProvider.get(), localyticsTrackerProvider.get(), userSettingsProvider.get(), schedulersProvider.get());
  }

  public static LocalyticsNotificationController_Factory create(Provider<String> appNameProvider, Provider<ImageLoader> imageLoaderProvider, Provider<LocalyticsTracker> localyticsTrackerProvider, Provider<UserSettings> userSettingsProvider, Provider<SchedulersProvider> schedulersProvider) {  
    return new LocalyticsNotificationController_Factory(appNameProvider, imageLoaderProvider, localyticsTrackerProvider, userSettingsProvider, schedulersProvider);
  }

  /**
   * Static entry point that skips the providers, for callers that already hold all five
   * dependencies.
   */
  public static LocalyticsNotificationController newInstance(String appName, ImageLoader imageLoader, LocalyticsTracker localyticsTracker, UserSettings userSettings, SchedulersProvider schedulersProvider) {
    return new LocalyticsNotificationController(appName, imageLoader, localyticsTracker, userSettings, schedulersProvider);
  }
}
