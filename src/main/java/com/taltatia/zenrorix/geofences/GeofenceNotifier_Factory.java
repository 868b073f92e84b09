/*
 * Builds GeofenceNotifier instances from a Context provider. Each get call asks the provider for a
 * context and constructs a new notifier, which looks up the notification service from that
 * context.
 */
package com.taltatia.zenrorix.geofences;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeofenceNotifier_Factory implements Factory<GeofenceNotifier> {
  private final Provider<Context> contextProvider;

  public GeofenceNotifier_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GeofenceNotifier get() {
    return newInstance(contextProvider.get());
  }

  public static GeofenceNotifier_Factory create(Provider<Context> contextProvider) {
    return new GeofenceNotifier_Factory(contextProvider);
  }

  public static GeofenceNotifier newInstance(Context context) {
    return new GeofenceNotifier(context);
  }
}
