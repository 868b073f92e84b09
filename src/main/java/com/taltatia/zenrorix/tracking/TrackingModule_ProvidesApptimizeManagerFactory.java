/*
 * Bridges TrackingModule's providesApptimizeManager binding into Dagger. The factory keeps the
 * module and a provider of ApptimizeImpl, and get() resolves that provider and asks the module to
 * turn the implementation into the Apptimize instance that is returned.
 */
package com.taltatia.zenrorix.tracking;

import android.support.v4.media.session.MediaSessionCompat;

import com.taltatia.zenrorix.tracking.platforms.apptimize.Apptimize;
import com.taltatia.zenrorix.tracking.platforms.apptimize.ApptimizeImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackingModule_ProvidesApptimizeManagerFactory implements Factory<Apptimize> {
  private final TrackingModule module;

  private final Provider<ApptimizeImpl> apptimizeImplProvider;

  public TrackingModule_ProvidesApptimizeManagerFactory(TrackingModule module,
      Provider<ApptimizeImpl> apptimizeImplProvider) {
    this.module = module;
    this.apptimizeImplProvider = apptimizeImplProvider;
  }

  public static TrackingModule_ProvidesApptimizeManagerFactory create(TrackingModule module,
      Provider<ApptimizeImpl> apptimizeImplProvider) {
    return new TrackingModule_ProvidesApptimizeManagerFactory(module, apptimizeImplProvider);
  }

  public static Apptimize providesApptimizeManager(TrackingModule instance,
      ApptimizeImpl apptimizeImpl) {
    // The module, not this factory, chooses what is returned; the message passed alongside states
    // that this non-@Nullable @Provides method must not yield null.
    Apptimize apptimize = instance.providesApptimizeManager(apptimizeImpl);
    MediaSessionCompat.a(apptimize, "Cannot return null from a non-@Nullable @Provides method");
    return apptimize;
  }

  @Override
  public Apptimize get() {
    return providesApptimizeManager(module, apptimizeImplProvider.get());
  }
}
