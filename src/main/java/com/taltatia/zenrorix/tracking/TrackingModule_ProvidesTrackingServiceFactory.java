/*
 * Provides TrackingServiceContract through TrackingModule.providesTrackingService, fed by a
 * provider of MamTrackingJobService. get() asks that provider for a service on each call and lets
 * the module return it as the contract that exposes enqueueWork.
 */
package com.taltatia.zenrorix.tracking;

import android.support.v4.media.session.MediaSessionCompat;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackingModule_ProvidesTrackingServiceFactory implements Factory<TrackingServiceContract> {
  private final TrackingModule module;

  private final Provider<MamTrackingJobService> mamTrackingServiceProvider;

  public TrackingModule_ProvidesTrackingServiceFactory(TrackingModule module,
      Provider<MamTrackingJobService> mamTrackingServiceProvider) {
    this.module = module;
    this.mamTrackingServiceProvider = mamTrackingServiceProvider;
  }

  public static TrackingModule_ProvidesTrackingServiceFactory create(TrackingModule module,
      Provider<MamTrackingJobService> mamTrackingServiceProvider) {
    return new TrackingModule_ProvidesTrackingServiceFactory(module, mamTrackingServiceProvider);
  }

  public static TrackingServiceContract providesTrackingService(TrackingModule instance,
      MamTrackingJobService mamTrackingService) {
    // The module maps the job service to the contract, and the result is returned unchanged; the
    // message next to it states that this non-@Nullable @Provides method must not return null.
    TrackingServiceContract contract = instance.providesTrackingService(mamTrackingService);
    MediaSessionCompat.a(contract, "Cannot return null from a non-@Nullable @Provides method");
    return contract;
  }

  @Override
  public TrackingServiceContract get() {
    return providesTrackingService(module, mamTrackingServiceProvider.get());
  }
}
