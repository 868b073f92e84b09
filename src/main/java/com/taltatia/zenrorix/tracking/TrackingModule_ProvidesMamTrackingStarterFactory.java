/*
 * Supplies MamTrackingStarter through TrackingModule.providesMamTrackingStarter. The factory keeps
 * the module instance and a provider of MamTrackingStarterImpl. Each get() resolves the provider
 * and lets the module return the starter, so whether calls share one starter depends on that
 * provider and the module.
 */
package com.taltatia.zenrorix.tracking;

import android.support.v4.media.session.MediaSessionCompat;

import com.taltatia.zenrorix.tracking.platforms.mam.MamTrackingStarter;
import com.taltatia.zenrorix.tracking.platforms.mam.MamTrackingStarterImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackingModule_ProvidesMamTrackingStarterFactory implements Factory<MamTrackingStarter> {
  private final TrackingModule module;

  private final Provider<MamTrackingStarterImpl> mamTrackingStarterImplProvider;

  public TrackingModule_ProvidesMamTrackingStarterFactory(TrackingModule module,
      Provider<MamTrackingStarterImpl> mamTrackingStarterImplProvider) {
    this.module = module;
    this.mamTrackingStarterImplProvider = mamTrackingStarterImplProvider;
  }

  public static TrackingModule_ProvidesMamTrackingStarterFactory create(TrackingModule module,
      Provider<MamTrackingStarterImpl> mamTrackingStarterImplProvider) {
    return new TrackingModule_ProvidesMamTrackingStarterFactory(module, mamTrackingStarterImplProvider);
  }

  public static MamTrackingStarter providesMamTrackingStarter(TrackingModule instance,
      MamTrackingStarterImpl mamTrackingStarterImpl) {
    // The module's result is returned unchanged after being passed to MediaSessionCompat.a with a
    // message that this non-@Nullable @Provides method cannot return null.
    MamTrackingStarter starter = instance.providesMamTrackingStarter(mamTrackingStarterImpl);
    MediaSessionCompat.a(starter, "Cannot return null from a non-@Nullable @Provides method");
    return starter;
  }

  @Override
  public MamTrackingStarter get() {
    return providesMamTrackingStarter(module, mamTrackingStarterImplProvider.get());
  }
}
