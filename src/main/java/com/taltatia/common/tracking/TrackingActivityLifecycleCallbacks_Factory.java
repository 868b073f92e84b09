/*
 * Builds TrackingActivityLifecycleCallbacks for a Dagger component from eight dependency
 * providers: tracking event notifier, Localytics tracker and in-app message queue, session
 * manager, AGOF manager, GCM manager, screen tracking manager and app settings. The constructor
 * and create only store the providers, so nothing is resolved until get() runs. Each get()
 * resolves every provider and passes the results to newInstance, which calls the callbacks
 * constructor with them in one fixed order.
 */
package com.taltatia.common.tracking;

import com.taltatia.common.installation.session.SessionManager;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.common.tracking.platforms.localytics.LocalyticsInAppMessageQueue;
import com.taltatia.zenrorix.gcm.GcmManager;
import com.taltatia.zenrorix.tracking.platforms.agof.AgofManager;
import com.taltatia.zenrorix.tracking.platforms.localytics.LocalyticsTracker;
import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManager;
import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackingActivityLifecycleCallbacks_Factory implements Factory<TrackingActivityLifecycleCallbacks> {
  /**
   * Providers are kept rather than their values, so each get() asks them afresh; whether that
   * yields shared or new dependency objects depends on how each one is bound.
   */
  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  private final Provider<LocalyticsTracker> localyticsTrackerProvider;

  private final Provider<LocalyticsInAppMessageQueue> localyticsInAppMessageQueueProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<AgofManager> agofManagerProvider;

  private final Provider<GcmManager> gcmManagerProvider;

  private final Provider<ScreenTrackingManager> screenTrackingManagerProvider;

  private final Provider<AppSettings> appSettingsProvider;

  /**
   * Only stores the providers; no dependency is created while the factory itself is being built.
   */
  public TrackingActivityLifecycleCallbacks_Factory(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<LocalyticsTracker> localyticsTrackerProvider,
      Provider<LocalyticsInAppMessageQueue> localyticsInAppMessageQueueProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<AgofManager> agofManagerProvider,
      Provider<GcmManager> gcmManagerProvider,
      Provider<ScreenTrackingManager> screenTrackingManagerProvider,
      Provider<AppSettings> appSettingsProvider) {
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.localyticsTrackerProvider = localyticsTrackerProvider;
    this.localyticsInAppMessageQueueProvider = localyticsInAppMessageQueueProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.agofManagerProvider = agofManagerProvider;
    this.gcmManagerProvider = gcmManagerProvider;
    this.screenTrackingManagerProvider = screenTrackingManagerProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public TrackingActivityLifecycleCallbacks get() {
    // Providers are resolved left to right in parameter order, and a new callbacks object is made
    // on every call because this factory keeps no instance.
    return newInstance(trackingEventNotifierProvider.get(), localyticsTrackerProvider.get(), localyticsInAppMessageQueueProvider.get(), sessionManagerProvider.get(), agofManagerProvider.get(), gcmManagerProvider.get(), screenTrackingManagerProvider.get(), appSettingsProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, returning a fresh factory each time rather
   * than a shared one.
   */
  public static TrackingActivityLifecycleCallbacks_Factory create(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<LocalyticsTracker> localyticsTrackerProvider,
      Provider<LocalyticsInAppMessageQueue> localyticsInAppMessageQueueProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<AgofManager> agofManagerProvider,
      Provider<GcmManager> gcmManagerProvider,
      Provider<ScreenTrackingManager> screenTrackingManagerProvider,
      Provider<AppSettings> appSettingsProvider) {
    return new TrackingActivityLifecycleCallbacks_Factory(trackingEventNotifierProvider, localyticsTrackerProvider, localyticsInAppMessageQueueProvider, sessionManagerProvider, agofManagerProvider, gcmManagerProvider, screenTrackingManagerProvider, appSettingsProvider);
  }

  /**
   * Builds the callbacks directly from already resolved dependencies without any providers; get()
   * routes through here, so both paths construct the object the same way.
   */
  public static TrackingActivityLifecycleCallbacks newInstance(
      TrackingEventNotifier trackingEventNotifier,
      LocalyticsTracker localyticsTracker,
      LocalyticsInAppMessageQueue localyticsInAppMessageQueue,
      SessionManager sessionManager,
      AgofManager agofManager,
      GcmManager gcmManager,
      ScreenTrackingManager screenTrackingManager,
      AppSettings appSettings) {
    return new TrackingActivityLifecycleCallbacks(trackingEventNotifier, localyticsTracker, localyticsInAppMessageQueue, sessionManager, agofManager, gcmManager, screenTrackingManager, appSettings);
  }
}
