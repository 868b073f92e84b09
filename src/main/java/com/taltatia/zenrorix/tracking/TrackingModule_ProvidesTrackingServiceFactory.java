package com.taltatia.zenrorix.tracking;

import android.support.v4.media.session.MediaSessionCompat;

import i.d.d;

import k.a.a;

public final class TrackingModule_ProvidesTrackingServiceFactory implements d<TrackingServiceContract> {
  private final TrackingModule module;

  private final a<MamTrackingJobService> mamTrackingServiceProvider;

  public TrackingModule_ProvidesTrackingServiceFactory(TrackingModule module,
      a<MamTrackingJobService> mamTrackingServiceProvider) {
    this.module = module;
    this.mamTrackingServiceProvider = mamTrackingServiceProvider;
  }

  public static TrackingModule_ProvidesTrackingServiceFactory create(TrackingModule module,
      a<MamTrackingJobService> mamTrackingServiceProvider) {
    return new TrackingModule_ProvidesTrackingServiceFactory(module, mamTrackingServiceProvider);
  }

  /**
   * TrackingServiceContract resolves to whatever TrackingModule.providesTrackingService returns
   * for a MamTrackingJobService. The result passes a check whose message says null may not be
   * returned here.
   */
  public static TrackingServiceContract providesTrackingService(TrackingModule instance,
      MamTrackingJobService mamTrackingService) {
    TrackingServiceContract contract = instance.providesTrackingService(mamTrackingService);
    MediaSessionCompat.a(contract, "Cannot return null from a non-@Nullable @Provides method");
    return contract;
  }

  /**
   * Each call resolves a MamTrackingJobService from its provider and hands it to the module.
   */
  @Override
  public TrackingServiceContract get() {
    return providesTrackingService(module, mamTrackingServiceProvider.get());
  }
}
