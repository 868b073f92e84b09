/*
 * Sets the single injected field of a SharingReceiver, its TrackOfferSharedUseCase, from a stored
 * provider.
 */
package com.taltatia.zenrorix.sio.details;

import com.taltatia.zenrorix.sio.details.domain.usecase.TrackOfferSharedUseCase;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SharingReceiver_MembersInjector implements MembersInjector<SharingReceiver> {
  private final Provider<TrackOfferSharedUseCase> trackOfferSharedUseCaseProvider;

  public SharingReceiver_MembersInjector(
      Provider<TrackOfferSharedUseCase> trackOfferSharedUseCaseProvider) {
    this.trackOfferSharedUseCaseProvider = trackOfferSharedUseCaseProvider;
  }

  public static MembersInjector<SharingReceiver> create(
      Provider<TrackOfferSharedUseCase> trackOfferSharedUseCaseProvider) {
    return new SharingReceiver_MembersInjector(trackOfferSharedUseCaseProvider);
  }

  /**
   * Asks the provider for one value per call and hands it to the static setter. Whether it is the
   * same object each time depends on the provider's binding.
   */
  @Override
  public void injectMembers(SharingReceiver instance) {
    injectTrackOfferSharedUseCase(instance, trackOfferSharedUseCaseProvider.get());
  }

  /**
   * Writes the field directly, so the field must be visible from this package. The value is stored
   * without a null check.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.sio.details.SharingReceiver.trackOfferSharedUseCase")
  public static void injectTrackOfferSharedUseCase(SharingReceiver instance,
      TrackOfferSharedUseCase trackOfferSharedUseCase) {
    instance.trackOfferSharedUseCase = trackOfferSharedUseCase;
  }
}
