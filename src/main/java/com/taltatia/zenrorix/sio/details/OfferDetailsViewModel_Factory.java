/*
 * Creates OfferDetailsViewModel instances from nine use-case providers. The constructor or the
 * static create method stores the providers. get() asks each provider for a value and passes all
 * nine to newInstance, which calls the view model's constructor. Every get() call builds a new
 * view model, because newInstance always uses new. The use cases it receives may be shared or
 * fresh, depending on how their providers are bound. newInstance can also be called directly with
 * ready-made use cases, skipping the providers entirely.
 */
package com.taltatia.zenrorix.sio.details;

import com.taltatia.zenrorix.sio.details.domain.usecase.GetOfferDetailsUseCase;
import com.taltatia.zenrorix.sio.details.domain.usecase.GetOfferSavedUseCase;
import com.taltatia.zenrorix.sio.details.domain.usecase.GetOfferTitleUseCase;
import com.taltatia.zenrorix.sio.details.domain.usecase.ToggleClipOfferUseCase;
import com.taltatia.zenrorix.sio.details.domain.usecase.TrackLinkoutOpenedUseCase;
import com.taltatia.zenrorix.sio.details.domain.usecase.TrackOfferClosedUseCase;
import com.taltatia.zenrorix.sio.details.domain.usecase.TrackOfferSharedUseCase;
import com.taltatia.zenrorix.sio.details.domain.usecase.TrackOfferShownUseCase;
import com.taltatia.zenrorix.sio.details.domain.usecase.TrackPageScrolledUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfferDetailsViewModel_Factory implements Factory<OfferDetailsViewModel> {
  /**
   * Providers for the nine constructor arguments, kept in the same order as the
   * OfferDetailsViewModel constructor. They are final and only read by get().
   */
  private final Provider<GetOfferDetailsUseCase> getOfferDetailsUseCaseProvider;

  private final Provider<GetOfferTitleUseCase> getOfferTitleUseCaseProvider;

  private final Provider<GetOfferSavedUseCase> getOfferSavedUseCaseProvider;

  private final Provider<ToggleClipOfferUseCase> toggleClipOfferUseCaseProvider;

  private final Provider<TrackOfferShownUseCase> trackOfferShownUseCaseProvider;

  private final Provider<TrackOfferSharedUseCase> trackOfferSharedUseCaseProvider;

  private final Provider<TrackLinkoutOpenedUseCase> trackLinkoutOpenedUseCaseProvider;

  private final Provider<TrackOfferClosedUseCase> trackOfferClosedUseCaseProvider;

  private final Provider<TrackPageScrolledUseCase> trackPageScrolledUseCaseProvider;

  /**
   * Stores the providers without calling them, so no use case is created until get() runs.
   */
  public OfferDetailsViewModel_Factory(
      Provider<GetOfferDetailsUseCase> getOfferDetailsUseCaseProvider,
      Provider<GetOfferTitleUseCase> getOfferTitleUseCaseProvider,
      Provider<GetOfferSavedUseCase> getOfferSavedUseCaseProvider,
      Provider<ToggleClipOfferUseCase> toggleClipOfferUseCaseProvider,
      Provider<TrackOfferShownUseCase> trackOfferShownUseCaseProvider,
      Provider<TrackOfferSharedUseCase> trackOfferSharedUseCaseProvider,
      Provider<TrackLinkoutOpenedUseCase> trackLinkoutOpenedUseCaseProvider,
      Provider<TrackOfferClosedUseCase> trackOfferClosedUseCaseProvider,
      Provider<TrackPageScrolledUseCase> trackPageScrolledUseCaseProvider) {
    this.getOfferDetailsUseCaseProvider = getOfferDetailsUseCaseProvider;
    this.getOfferTitleUseCaseProvider = getOfferTitleUseCaseProvider;
    this.getOfferSavedUseCaseProvider = getOfferSavedUseCaseProvider;
    this.toggleClipOfferUseCaseProvider = toggleClipOfferUseCaseProvider;
    this.trackOfferShownUseCaseProvider = trackOfferShownUseCaseProvider;
    this.trackOfferSharedUseCaseProvider = trackOfferSharedUseCaseProvider;
    this.trackLinkoutOpenedUseCaseProvider = trackLinkoutOpenedUseCaseProvider;
    this.trackOfferClosedUseCaseProvider = trackOfferClosedUseCaseProvider;
    this.trackPageScrolledUseCaseProvider = trackPageScrolledUseCaseProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers are called in field order. If one
   * throws, the later providers are not called and no view model is made. For example, a failure
   * in the fourth provider, for ToggleClipOfferUseCase, stops before any of the five tracking use
   * cases is requested.
   */
  @Override
  public OfferDetailsViewModel get() {
    return newInstance(getOfferDetailsUseCaseProvider.get(), getOfferTitleUseCaseProvider.get(), getOfferSavedUseCaseProvider.get(), toggleClipOfferUseCaseProvider.get(), trackOfferShownUseCaseProvider.get(), trackOfferSharedUseCaseProvider.get(), trackLinkoutOpenedUseCaseProvider.get(), trackOfferClosedUseCaseProvider.get(), trackPageScrolledUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor, returning the concrete factory type rather than the
   * Factory interface.
   */
  public static OfferDetailsViewModel_Factory create(
      Provider<GetOfferDetailsUseCase> getOfferDetailsUseCaseProvider,
      Provider<GetOfferTitleUseCase> getOfferTitleUseCaseProvider,
      Provider<GetOfferSavedUseCase> getOfferSavedUseCaseProvider,
      Provider<ToggleClipOfferUseCase> toggleClipOfferUseCaseProvider,
      Provider<TrackOfferShownUseCase> trackOfferShownUseCaseProvider,
      Provider<TrackOfferSharedUseCase> trackOfferSharedUseCaseProvider,
      Provider<TrackLinkoutOpenedUseCase> trackLinkoutOpenedUseCaseProvider,
      Provider<TrackOfferClosedUseCase> trackOfferClosedUseCaseProvider,
      Provider<TrackPageScrolledUseCase> trackPageScrolledUseCaseProvider) {
    return new OfferDetailsViewModel_Factory(getOfferDetailsUseCaseProvider, getOfferTitleUseCaseProvider, getOfferSavedUseCaseProvider, toggleClipOfferUseCaseProvider, trackOfferShownUseCaseProvider, trackOfferSharedUseCaseProvider, trackLinkoutOpenedUseCaseProvider, trackOfferClosedUseCaseProvider, trackPageScrolledUseCaseProvider);
  }

  /**
   * Passes its arguments straight to the view model's constructor in the same order. All nine
   * parameter types differ, so a reordered constructor parameter list makes this call fail to
   * compile rather than silently mix up arguments.
   */
  public static OfferDetailsViewModel newInstance(GetOfferDetailsUseCase getOfferDetailsUseCase,
      GetOfferTitleUseCase getOfferTitleUseCase, GetOfferSavedUseCase getOfferSavedUseCase,
      ToggleClipOfferUseCase toggleClipOfferUseCase,
      TrackOfferShownUseCase trackOfferShownUseCase,
      TrackOfferSharedUseCase trackOfferSharedUseCase,
      TrackLinkoutOpenedUseCase trackLinkoutOpenedUseCase,
      TrackOfferClosedUseCase trackOfferClosedUseCase,
      TrackPageScrolledUseCase trackPageScrolledUseCase) {
    return new OfferDetailsViewModel(getOfferDetailsUseCase, getOfferTitleUseCase, getOfferSavedUseCase, toggleClipOfferUseCase, trackOfferShownUseCase, trackOfferSharedUseCase, trackLinkoutOpenedUseCase, trackOfferClosedUseCase, trackPageScrolledUseCase);
  }
}
