/*
 * Creates AdjustEventRegisterer for Dagger from providers for the tracker, the handler registry,
 * the event notifier, the app settings and a system wrapper. get() resolves every provider and
 * builds a new registerer through newInstance. The registerer it returns has not yet registered
 * any handler or subscribed to events; that happens only when registerAndSubscribeToEventStream is
 * called on it.
 */
package com.taltatia.zenrorix.tracking.platforms.adjust;

import com.taltatia.common.tracking.TrackingHandlerRegistry;
import com.taltatia.common.tracking.events.TrackingEvent;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.common.utils.SystemWrapper;
import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;

import io.reactivex.functions.Consumer;

import javax.inject.Provider;

public final class AdjustEventRegisterer_Factory implements Factory<AdjustEventRegisterer> {
  private final Provider<AdjustTracker> adjustTrackerProvider;

  /**
   * The nested generic type must match the registerer's constructor parameter exactly, since a
   * registry over any other consumer type would not compile there.
   */
  private final Provider<TrackingHandlerRegistry<Consumer<TrackingEvent>>> registryProvider;

  private final Provider<TrackingEventNotifier> eventNotifierProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<SystemWrapper> systemWrapperProvider;

  public AdjustEventRegisterer_Factory(Provider<AdjustTracker> adjustTrackerProvider, Provider<TrackingHandlerRegistry<Consumer<TrackingEvent>>> registryProvider, Provider<TrackingEventNotifier> eventNotifierProvider, Provider<AppSettings> appSettingsProvider, Provider<SystemWrapper> systemWrapperProvider) {
    this.adjustTrackerProvider = adjustTrackerProvider;
    this.registryProvider = registryProvider;
    this.eventNotifierProvider = eventNotifierProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.systemWrapperProvider = systemWrapperProvider;
  }

  @Override
  public AdjustEventRegisterer get() {
    // Each call yields a separate registerer because this factory does no caching; reusing one
    // instance is left to the component's scoping.
    return newInstance(adjustTrackerProvider.get(), registryProvider.get(), eventNotifierProvider.get(), appSettingsProvider.get(), systemWrapperProvider.get());
  }

  public static AdjustEventRegisterer_Factory create(Provider<AdjustTracker> adjustTrackerProvider, Provider<TrackingHandlerRegistry<Consumer<TrackingEvent>>> registryProvider, Provider<TrackingEventNotifier> eventNotifierProvider, Provider<AppSettings> appSettingsProvider, Provider<SystemWrapper> systemWrapperProvider) {
    return new AdjustEventRegisterer_Factory(adjustTrackerProvider, registryProvider, eventNotifierProvider, appSettingsProvider, systemWrapperProvider);
  }

  /**
   * Argument order mirrors the constructor: tracker, registry, notifier, settings, system wrapper.
   */
  public static AdjustEventRegisterer newInstance(AdjustTracker adjustTracker, TrackingHandlerRegistry<Consumer<TrackingEvent>> registry, TrackingEventNotifier trackingEventNotifier, AppSettings appSettings, SystemWrapper systemWrapper) {
    return new AdjustEventRegisterer(adjustTracker, registry, trackingEventNotifier, appSettings, systemWrapper);
  }
}
