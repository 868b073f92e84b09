/*
 * Fills the three tracking use-case fields of an already constructed BrochureDownloadReceiver from
 * Dagger providers. The providers are captured once, through the constructor or create. Each later
 * injectMembers call pulls a value from every provider and hands it to the matching static inject
 * method, which writes the field. The static methods can also be called on their own to set one
 * field without any provider.
 */
package com.taltatia.zenrorix.sio.downloader;

import com.taltatia.zenrorix.sio.downloader.domain.usecase.TrackDownloadCancelledUseCase;
import com.taltatia.zenrorix.sio.downloader.domain.usecase.TrackDownloadOpenedUseCase;
import com.taltatia.zenrorix.sio.downloader.domain.usecase.TrackDownloadRetriedUseCase;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BrochureDownloadReceiver_MembersInjector implements MembersInjector<BrochureDownloadReceiver> {

  /**
   * Held for the injector's lifetime and asked for a value once per injectMembers call, so whether
   * receivers share one use case depends on how this provider is scoped.
   */
  private final Provider<TrackDownloadCancelledUseCase> trackDownloadCancelledUseCaseProvider;

  private final Provider<TrackDownloadRetriedUseCase> trackDownloadRetriedUseCaseProvider;

  private final Provider<TrackDownloadOpenedUseCase> trackDownloadOpenedUseCaseProvider;

  public BrochureDownloadReceiver_MembersInjector(
      Provider<TrackDownloadCancelledUseCase> trackDownloadCancelledUseCaseProvider,
      Provider<TrackDownloadRetriedUseCase> trackDownloadRetriedUseCaseProvider,
      Provider<TrackDownloadOpenedUseCase> trackDownloadOpenedUseCaseProvider) {
    this.trackDownloadCancelledUseCaseProvider = trackDownloadCancelledUseCaseProvider;
    this.trackDownloadRetriedUseCaseProvider = trackDownloadRetriedUseCaseProvider;
    this.trackDownloadOpenedUseCaseProvider = trackDownloadOpenedUseCaseProvider;
  }

  /**
   * Same as calling the constructor; it only returns the result typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<BrochureDownloadReceiver> create(
      Provider<TrackDownloadCancelledUseCase> trackDownloadCancelledUseCaseProvider,
      Provider<TrackDownloadRetriedUseCase> trackDownloadRetriedUseCaseProvider,
      Provider<TrackDownloadOpenedUseCase> trackDownloadOpenedUseCaseProvider) {
    return new BrochureDownloadReceiver_MembersInjector(trackDownloadCancelledUseCaseProvider, trackDownloadRetriedUseCaseProvider, trackDownloadOpenedUseCaseProvider);
  }

  /**
   * The annotation names the receiver field this method writes. Since the write is a plain
   * assignment from the same package, that field must not be private. No null check is done, so a
   * null argument is stored as is.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.sio.downloader.BrochureDownloadReceiver.trackDownloadCancelledUseCase")
  public static void injectTrackDownloadCancelledUseCase(
      BrochureDownloadReceiver instance,
      TrackDownloadCancelledUseCase trackDownloadCancelledUseCase) {
    instance.trackDownloadCancelledUseCase = trackDownloadCancelledUseCase;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.sio.downloader.BrochureDownloadReceiver.trackDownloadOpenedUseCase")
  public static void injectTrackDownloadOpenedUseCase(
      BrochureDownloadReceiver instance, TrackDownloadOpenedUseCase trackDownloadOpenedUseCase) {
    instance.trackDownloadOpenedUseCase = trackDownloadOpenedUseCase;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.sio.downloader.BrochureDownloadReceiver.trackDownloadRetriedUseCase")
  public static void injectTrackDownloadRetriedUseCase(
      BrochureDownloadReceiver instance, TrackDownloadRetriedUseCase trackDownloadRetriedUseCase) {
    instance.trackDownloadRetriedUseCase = trackDownloadRetriedUseCase;
  }

  @Override
  public void injectMembers(BrochureDownloadReceiver instance) {
    // Fields are set in the order cancelled, retried, opened. If a provider's get throws, the
    // fields set before it keep their new values and the later ones are left as they were.
    injectTrackDownloadCancelledUseCase(instance, trackDownloadCancelledUseCaseProvider.get());
    injectTrackDownloadRetriedUseCase(instance, trackDownloadRetriedUseCaseProvider.get());
    injectTrackDownloadOpenedUseCase(instance, trackDownloadOpenedUseCaseProvider.get());
  }
}
