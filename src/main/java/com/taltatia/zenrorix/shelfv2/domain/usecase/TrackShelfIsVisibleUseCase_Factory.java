package com.taltatia.zenrorix.shelfv2.domain.usecase;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;

import i.d.d;

import k.a.a;

/**
 * Each get() returns a new TrackShelfIsVisibleUseCase built from whatever the held notifier object
 * yields at that moment.
 */
public final class TrackShelfIsVisibleUseCase_Factory implements d<TrackShelfIsVisibleUseCase> {
  private final a<TrackingEventNotifier> trackingEventNotifierProvider;

  public TrackShelfIsVisibleUseCase_Factory(a<TrackingEventNotifier> trackingEventNotifierProvider) {
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
  }

  @Override
  public TrackShelfIsVisibleUseCase get() {
    return newInstance(trackingEventNotifierProvider.get());
  }

  public static TrackShelfIsVisibleUseCase_Factory create(
      a<TrackingEventNotifier> trackingEventNotifierProvider) {
    return new TrackShelfIsVisibleUseCase_Factory(trackingEventNotifierProvider);
  }

  public static TrackShelfIsVisibleUseCase newInstance(
      TrackingEventNotifier trackingEventNotifier) {
    return new TrackShelfIsVisibleUseCase(trackingEventNotifier);
  }
}
