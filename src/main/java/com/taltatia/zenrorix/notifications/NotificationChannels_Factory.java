/*
 * Produces NotificationChannels from an Android Context supplied through a Provider. get reads the
 * context and newInstance constructs the object with it.
 */
package com.taltatia.zenrorix.notifications;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationChannels_Factory implements Factory<NotificationChannels> {
  private final Provider<Context> contextProvider;

  public NotificationChannels_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationChannels get() {
    // Which Context arrives is decided by the component's binding, not here, and a fresh instance
    // is created on every call.
    return newInstance(contextProvider.get());
  }

  public static NotificationChannels_Factory create(Provider<Context> contextProvider) {
    return new NotificationChannels_Factory(contextProvider);
  }

  public static NotificationChannels newInstance(Context context) {
    return new NotificationChannels(context);
  }
}
