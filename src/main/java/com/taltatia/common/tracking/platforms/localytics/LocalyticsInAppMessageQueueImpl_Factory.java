/*
 * Dagger factory for LocalyticsInAppMessageQueueImpl, whose constructor is package-private and so
 * is reached through newInstance in the same package. Each get() resolves a LocalyticsWrapper from
 * its Provider and builds a new queue, so separate get() calls yield queues with separate pending
 * ids.
 */
package com.taltatia.common.tracking.platforms.localytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalyticsInAppMessageQueueImpl_Factory implements Factory<LocalyticsInAppMessageQueueImpl> {
  private final Provider<LocalyticsWrapper> localyticsWrapperProvider;

  public LocalyticsInAppMessageQueueImpl_Factory(Provider<LocalyticsWrapper> localyticsWrapperProvider) {
    this.localyticsWrapperProvider = localyticsWrapperProvider;
  }

  @Override
  public LocalyticsInAppMessageQueueImpl get() {
    return newInstance(localyticsWrapperProvider.get());
  }

  public static LocalyticsInAppMessageQueueImpl_Factory create(Provider<LocalyticsWrapper> localyticsWrapperProvider) {
    return new LocalyticsInAppMessageQueueImpl_Factory(localyticsWrapperProvider);
  }

  public static LocalyticsInAppMessageQueueImpl newInstance(LocalyticsWrapper localyticsWrapper) {
    return new LocalyticsInAppMessageQueueImpl(localyticsWrapper);
  }
}
