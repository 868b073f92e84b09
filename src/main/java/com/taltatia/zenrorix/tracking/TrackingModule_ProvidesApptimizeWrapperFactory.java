/*
 * Connects TrackingModule's providesApptimizeWrapper binding to Dagger. The factory holds the
 * module and a provider of ApptimizeWrapperImpl, and get() resolves the provider on each call and
 * lets the module map that implementation to the ApptimizeWrapper interface.
 */
package com.taltatia.zenrorix.tracking;

import android.support.v4.media.session.MediaSessionCompat;

import com.taltatia.zenrorix.tracking.platforms.apptimize.ApptimizeWrapper;
import com.taltatia.zenrorix.tracking.platforms.apptimize.ApptimizeWrapperImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackingModule_ProvidesApptimizeWrapperFactory implements Factory<ApptimizeWrapper> {
  private final TrackingModule module;

  private final Provider<ApptimizeWrapperImpl> apptimizeWrapperProvider;

  public TrackingModule_ProvidesApptimizeWrapperFactory(TrackingModule module,
      Provider<ApptimizeWrapperImpl> apptimizeWrapperProvider) {
    this.module = module;
    this.apptimizeWrapperProvider = apptimizeWrapperProvider;
  }

  public static TrackingModule_ProvidesApptimizeWrapperFactory create(TrackingModule module,
      Provider<ApptimizeWrapperImpl> apptimizeWrapperProvider) {
    return new TrackingModule_ProvidesApptimizeWrapperFactory(module, apptimizeWrapperProvider);
  }

  public static ApptimizeWrapper providesApptimizeWrapper(TrackingModule instance,
      ApptimizeWrapperImpl apptimizeWrapper) {
    // Static, so it can be called with a ready ApptimizeWrapperImpl and no factory; the message
    // beside the result records that this non-@Nullable @Provides method must not return null.
    ApptimizeWrapper wrapper = instance.providesApptimizeWrapper(apptimizeWrapper);
    MediaSessionCompat.a(wrapper, "Cannot return null from a non-@Nullable @Provides method");
    return wrapper;
  }

  @Override
  public ApptimizeWrapper get() {
    return providesApptimizeWrapper(module, apptimizeWrapperProvider.get());
  }
}
