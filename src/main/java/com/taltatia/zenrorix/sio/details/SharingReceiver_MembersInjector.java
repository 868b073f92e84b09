package com.taltatia.zenrorix.sio.details;

import com.taltatia.zenrorix.sio.details.domain.usecase.TrackOfferSharedUseCase;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import k.a.a;

/**
 * Sets the only field of a SharingReceiver. The use case is fetched on every injectMembers call,
 * not once per injector.
 */
public final class SharingReceiver_MembersInjector implements MembersInjector<SharingReceiver> {
  private final a<TrackOfferSharedUseCase> trackOfferSharedUseCaseProvider;

  public SharingReceiver_MembersInjector(
      a<TrackOfferSharedUseCase> trackOfferSharedUseCaseProvider) {
    this.trackOfferSharedUseCaseProvider = trackOfferSharedUseCaseProvider;
  }

  public static MembersInjector<SharingReceiver> create(
      a<TrackOfferSharedUseCase> trackOfferSharedUseCaseProvider) {
    return new SharingReceiver_MembersInjector(trackOfferSharedUseCaseProvider);
  }

  @Override
  public void injectMembers(SharingReceiver instance) {
    injectTrackOfferSharedUseCase(instance, trackOfferSharedUseCaseProvider.get());
  }

  /**
   * The field must not be private, because it is assigned directly from this package.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.sio.details.SharingReceiver.trackOfferSharedUseCase")
  public static void injectTrackOfferSharedUseCase(SharingReceiver instance,
      TrackOfferSharedUseCase trackOfferSharedUseCase) {
    instance.trackOfferSharedUseCase = trackOfferSharedUseCase;
  }
}
