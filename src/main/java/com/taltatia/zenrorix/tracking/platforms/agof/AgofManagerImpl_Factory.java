/*
 * Dagger factory that builds an AgofManagerImpl from five providers, one for each constructor
 * argument. get asks every provider for a value on each call and builds a new manager, so the
 * factory itself caches nothing.
 */
package com.taltatia.zenrorix.tracking.platforms.agof;

import android.content.Context;
import com.taltatia.common.app.ApplicationInfo;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AgofManagerImpl_Factory implements Factory<AgofManagerImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<ApplicationInfo> applicationInfoProvider;

  private final Provider<IOLSessionWrapper> iolSessionWrapperProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  /**
   * The providers are only stored here; none is called, so no dependency is resolved until get
   * runs.
   */
  public AgofManagerImpl_Factory(Provider<Context> contextProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<ApplicationInfo> applicationInfoProvider,
      Provider<IOLSessionWrapper> iolSessionWrapperProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    this.contextProvider = contextProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.applicationInfoProvider = applicationInfoProvider;
    this.iolSessionWrapperProvider = iolSessionWrapperProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
  }

  @Override
  public AgofManagerImpl get() {
    // Every call builds a new AgofManagerImpl, and each new manager subscribes its own brochure
    // handler to the notifier while it is being constructed.
    return newInstance(contextProvider.get(), appSettingsProvider.get(), applicationInfoProvider.get(), iolSessionWrapperProvider.get(), trackingEventNotifierProvider.get());
  }

  /**
   * Static entry that wraps the given providers, equal to calling the constructor.
   */
  public static AgofManagerImpl_Factory create(Provider<Context> contextProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<ApplicationInfo> applicationInfoProvider,
      Provider<IOLSessionWrapper> iolSessionWrapperProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    return new AgofManagerImpl_Factory(contextProvider, appSettingsProvider, applicationInfoProvider, iolSessionWrapperProvider, trackingEventNotifierProvider);
  }

  /**
   * Takes ready values instead of providers; get routes through here, so both paths build the
   * manager the same way, with the arguments in constructor order.
   */
  public static AgofManagerImpl newInstance(Context context, AppSettings appSettings, ApplicationInfo applicationInfo, IOLSessionWrapper iolSessionWrapper, TrackingEventNotifier trackingEventNotifier) {
    return new AgofManagerImpl(context, appSettings, applicationInfo, iolSessionWrapper, trackingEventNotifier);
  }
}
