package com.taltatia.zenrorix.tracking.platforms.adjust;

import com.taltatia.common.tracking.TrackingHandlerRegistry;
import com.taltatia.common.tracking.events.TrackingEvent;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.common.utils.SystemWrapper;
import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;

import io.reactivex.functions.Consumer;

import k.a.a;

public final class AdjustEventRegisterer_Factory implements Factory<AdjustEventRegisterer> {
  private final a<AdjustTracker> adjustTrackerProvider;

  private final a<TrackingHandlerRegistry<Consumer<TrackingEvent>>> registryProvider;

  private final a<TrackingEventNotifier> eventNotifierProvider;

  private final a<AppSettings> appSettingsProvider;

  private final a<SystemWrapper> systemWrapperProvider;

  public AdjustEventRegisterer_Factory(a<AdjustTracker> adjustTrackerProvider, a<TrackingHandlerRegistry<Consumer<TrackingEvent>>> registryProvider, a<TrackingEventNotifier> eventNotifierProvider, a<AppSettings> appSettingsProvider, a<SystemWrapper> systemWrapperProvider) {
    this.adjustTrackerProvider = adjustTrackerProvider;
    this.registryProvider = registryProvider;
    this.eventNotifierProvider = eventNotifierProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.systemWrapperProvider = systemWrapperProvider;
  }

  @Override
  public AdjustEventRegisterer get() {
    // The field eventNotifierProvider feeds the constructor parameter named trackingEventNotifier.
    // Order must stay tracker, registry, notifier, settings, system wrapper.
    return newInstance(adjustTrackerProvider.get(), registryProvider.get(), eventNotifierProvider.get(), appSettingsProvider.get(), systemWrapperProvider.get());
  }

  public static AdjustEventRegisterer_Factory create(a<AdjustTracker> adjustTrackerProvider, a<TrackingHandlerRegistry<Consumer<TrackingEvent>>> registryProvider, a<TrackingEventNotifier> eventNotifierProvider, a<AppSettings> appSettingsProvider, a<SystemWrapper> systemWrapperProvider) {
    return new AdjustEventRegisterer_Factory(adjustTrackerProvider, registryProvider, eventNotifierProvider, appSettingsProvider, systemWrapperProvider);
  }

  /**
   * Construction alone registers no handlers. The caller still has to invoke
   * registerAndSubscribeToEventStream() on the returned object.
   */
  public static AdjustEventRegisterer newInstance(AdjustTracker adjustTracker, TrackingHandlerRegistry<Consumer<TrackingEvent>> registry, TrackingEventNotifier trackingEventNotifier, AppSettings appSettings, SystemWrapper systemWrapper) {
    return new AdjustEventRegisterer(adjustTracker, registry, trackingEventNotifier, appSettings, systemWrapper);
  }
}
