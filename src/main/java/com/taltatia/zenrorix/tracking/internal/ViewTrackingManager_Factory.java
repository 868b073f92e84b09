/*
 * Dagger factory for ViewTrackingManager. get() delegates to provideInstance, which pulls one
 * value from each provider, calls the four-argument constructor and then sets installationManager
 * and locationHelper through ViewTrackingManager_MembersInjector. The returned manager therefore
 * has both injected fields set before anyone can call initTrackView. Each get() builds a new
 * instance; any scoping is left to whoever wraps this factory. create is the static way to build
 * the factory, and newViewTrackingManager builds a manager without the field injection.
 */
package com.taltatia.zenrorix.tracking.internal;

import android.content.Context;

import com.taltatia.common.installation.InstallationManager;
import com.taltatia.common.location.LocationHelper;
import com.taltatia.zenrorix.repository.tracking.ViewTrackingRepository;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.tracking.platforms.google_analytics.GoogleAnalyticsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewTrackingManager_Factory implements Factory<ViewTrackingManager> {
  /**
   * Providers are stored unresolved and queried only when get() runs, once per provider per call.
   */
  private final Provider<Context> contextProvider;

  private final Provider<GoogleAnalyticsManager> googleAnalyticsManagerProvider;

  private final Provider<ViewTrackingRepository> viewTrackingRepositoryProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<InstallationManager> installationManagerProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  public ViewTrackingManager_Factory(
      Provider<Context> contextProvider,
      Provider<GoogleAnalyticsManager> googleAnalyticsManagerProvider,
      Provider<ViewTrackingRepository> viewTrackingRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<InstallationManager> installationManagerProvider,
      Provider<LocationHelper> locationHelperProvider) {
    this.contextProvider = contextProvider;
    this.googleAnalyticsManagerProvider = googleAnalyticsManagerProvider;
    this.viewTrackingRepositoryProvider = viewTrackingRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.installationManagerProvider = installationManagerProvider;
    this.locationHelperProvider = locationHelperProvider;
  }

  @Override
  public final ViewTrackingManager get() {
    return provideInstance(
        contextProvider,
        googleAnalyticsManagerProvider,
        viewTrackingRepositoryProvider,
        schedulersProvider,
        installationManagerProvider,
        locationHelperProvider);
  }

  public static ViewTrackingManager provideInstance(
      Provider<Context> contextProvider,
      Provider<GoogleAnalyticsManager> googleAnalyticsManagerProvider,
      Provider<ViewTrackingRepository> viewTrackingRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<InstallationManager> installationManagerProvider,
      Provider<LocationHelper> locationHelperProvider) {
    // The constructor runs first and the field injection after it: the two injected fields are not
    // constructor parameters, so they stay null until the two calls below.
    ViewTrackingManager instance =
        new ViewTrackingManager(
            contextProvider.get(),
            googleAnalyticsManagerProvider.get(),
            viewTrackingRepositoryProvider.get(),
            schedulersProvider.get());
    // Uses the injector's static methods directly, so no MembersInjector instance is created.
    ViewTrackingManager_MembersInjector.injectInstallationManager(
        instance, installationManagerProvider.get());
    ViewTrackingManager_MembersInjector.injectLocationHelper(
        instance, locationHelperProvider.get());
    return instance;
  }

  /**
   * Equivalent to calling the constructor; no manager instance is built here.
   */
  public static ViewTrackingManager_Factory create(
      Provider<Context> contextProvider,
      Provider<GoogleAnalyticsManager> googleAnalyticsManagerProvider,
      Provider<ViewTrackingRepository> viewTrackingRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<InstallationManager> installationManagerProvider,
      Provider<LocationHelper> locationHelperProvider) {
    return new ViewTrackingManager_Factory(
        contextProvider,
        googleAnalyticsManagerProvider,
        viewTrackingRepositoryProvider,
        schedulersProvider,
        installationManagerProvider,
        locationHelperProvider);
  }

  /**
   * Returns a manager whose installationManager and locationHelper are still null. The caller must
   * inject them before initTrackView or any external URL send, since those read them.
   */
  public static ViewTrackingManager newViewTrackingManager(
      Context context,
      GoogleAnalyticsManager googleAnalyticsManager,
      ViewTrackingRepository viewTrackingRepository,
      SchedulersProvider schedulersProvider) {
    return new ViewTrackingManager(
        context, googleAnalyticsManager, viewTrackingRepository, schedulersProvider);
  }
}
