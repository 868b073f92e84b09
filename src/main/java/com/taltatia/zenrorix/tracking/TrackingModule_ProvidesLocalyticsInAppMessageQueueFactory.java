/*
 * Provides LocalyticsInAppMessageQueue to Dagger by passing a LocalyticsInAppMessageQueueImpl from
 * implProvider into TrackingModule.providesLocalyticsInAppMessageQueue. Each get() repeats the
 * provider lookup and the module call, so whether callers see one queue or several depends on how
 * implProvider and the module are scoped.
 */
package com.taltatia.zenrorix.tracking;

import com.taltatia.common.tracking.platforms.localytics.LocalyticsInAppMessageQueue;
import com.taltatia.common.tracking.platforms.localytics.LocalyticsInAppMessageQueueImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackingModule_ProvidesLocalyticsInAppMessageQueueFactory implements Factory<LocalyticsInAppMessageQueue> {
  private final TrackingModule module;

  /**
   * Held as a Provider rather than an instance so the impl is resolved lazily, only when get()
   * runs.
   */
  private final Provider<LocalyticsInAppMessageQueueImpl> implProvider;

  public TrackingModule_ProvidesLocalyticsInAppMessageQueueFactory(TrackingModule module,
      Provider<LocalyticsInAppMessageQueueImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public LocalyticsInAppMessageQueue get() {
    // Fetching from implProvider here means the impl is not built when this factory is created,
    // only when the queue is requested.
    return providesLocalyticsInAppMessageQueue(module, implProvider.get());
  }

  public static TrackingModule_ProvidesLocalyticsInAppMessageQueueFactory create(
      TrackingModule module,
      Provider<LocalyticsInAppMessageQueueImpl> implProvider) {
    return new TrackingModule_ProvidesLocalyticsInAppMessageQueueFactory(module, implProvider);
  }

  public static LocalyticsInAppMessageQueue providesLocalyticsInAppMessageQueue(
      TrackingModule instance, LocalyticsInAppMessageQueueImpl impl) {
    // checkNotNull rejects a null module result with a NullPointerException and this message.
    return Preconditions.checkNotNull(instance.providesLocalyticsInAppMessageQueue(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
