/*
 * Binds the SystemWrapper interface via TrackingModule.providesSystemWrapper. The provider of
 * SystemWrapperImpl is resolved on every get(), and the module turns that implementation into the
 * SystemWrapper handed out, through which callers read the current time.
 */
package com.taltatia.zenrorix.tracking;

import android.support.v4.media.session.MediaSessionCompat;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackingModule_ProvidesSystemWrapperFactory implements Factory<SystemWrapper> {
  private final TrackingModule module;

  private final Provider<SystemWrapperImpl> systemWrapperProvider;

  public TrackingModule_ProvidesSystemWrapperFactory(TrackingModule module,
      Provider<SystemWrapperImpl> systemWrapperProvider) {
    this.module = module;
    this.systemWrapperProvider = systemWrapperProvider;
  }

  public static TrackingModule_ProvidesSystemWrapperFactory create(TrackingModule module,
      Provider<SystemWrapperImpl> systemWrapperProvider) {
    return new TrackingModule_ProvidesSystemWrapperFactory(module, systemWrapperProvider);
  }

  public static SystemWrapper providesSystemWrapper(TrackingModule instance,
      SystemWrapperImpl systemWrapper) {
    // The module alone decides the returned object; the message alongside notes that this
    // non-@Nullable @Provides method must not return null.
    SystemWrapper wrapper = instance.providesSystemWrapper(systemWrapper);
    MediaSessionCompat.a(wrapper, "Cannot return null from a non-@Nullable @Provides method");
    return wrapper;
  }

  @Override
  public SystemWrapper get() {
    return providesSystemWrapper(module, systemWrapperProvider.get());
  }
}
