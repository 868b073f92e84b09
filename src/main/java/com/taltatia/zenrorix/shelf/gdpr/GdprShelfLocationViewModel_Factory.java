/*
 * Creates GdprShelfLocationViewModel instances with their single dependency, a
 * TrackShelfGeoConsentUseCase taken from the held provider on each get call. Each get builds a new
 * view model; keeping one instance across configuration changes is left to whatever holds the
 * result.
 */
package com.taltatia.zenrorix.shelf.gdpr;

import com.taltatia.zenrorix.commongdpr.domain.usecase.TrackShelfGeoConsentUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GdprShelfLocationViewModel_Factory implements Factory<GdprShelfLocationViewModel> {
  private final Provider<TrackShelfGeoConsentUseCase> trackShelfGeoConsentUseCaseProvider;

  public GdprShelfLocationViewModel_Factory(
      Provider<TrackShelfGeoConsentUseCase> trackShelfGeoConsentUseCaseProvider) {
    this.trackShelfGeoConsentUseCaseProvider = trackShelfGeoConsentUseCaseProvider;
  }

  @Override
  public GdprShelfLocationViewModel get() {
    return newInstance(trackShelfGeoConsentUseCaseProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it stores the provider without calling it.
   */
  public static GdprShelfLocationViewModel_Factory create(
      Provider<TrackShelfGeoConsentUseCase> trackShelfGeoConsentUseCaseProvider) {
    return new GdprShelfLocationViewModel_Factory(trackShelfGeoConsentUseCaseProvider);
  }

  /**
   * Direct construction path for callers that already have the use case; it bypasses the provider
   * entirely.
   */
  public static GdprShelfLocationViewModel newInstance(
      TrackShelfGeoConsentUseCase trackShelfGeoConsentUseCase) {
    return new GdprShelfLocationViewModel(trackShelfGeoConsentUseCase);
  }
}
