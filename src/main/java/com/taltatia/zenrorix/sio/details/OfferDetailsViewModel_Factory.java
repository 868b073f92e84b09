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

import k.a.a;

/**
 * Builds OfferDetailsViewModel from nine use cases. No view model is kept here, so every get()
 * returns a new one.
 */
public final class OfferDetailsViewModel_Factory implements Factory<OfferDetailsViewModel> {
  private final a<GetOfferDetailsUseCase> getOfferDetailsUseCaseProvider;

  private final a<GetOfferTitleUseCase> getOfferTitleUseCaseProvider;

  private final a<GetOfferSavedUseCase> getOfferSavedUseCaseProvider;

  private final a<ToggleClipOfferUseCase> toggleClipOfferUseCaseProvider;

  private final a<TrackOfferShownUseCase> trackOfferShownUseCaseProvider;

  private final a<TrackOfferSharedUseCase> trackOfferSharedUseCaseProvider;

  private final a<TrackLinkoutOpenedUseCase> trackLinkoutOpenedUseCaseProvider;

  private final a<TrackOfferClosedUseCase> trackOfferClosedUseCaseProvider;

  private final a<TrackPageScrolledUseCase> trackPageScrolledUseCaseProvider;

  /**
   * The holders are stored as given and none is checked for null. A null holder only fails when
   * get() is called.
   */
  public OfferDetailsViewModel_Factory(
      a<GetOfferDetailsUseCase> getOfferDetailsUseCaseProvider,
      a<GetOfferTitleUseCase> getOfferTitleUseCaseProvider,
      a<GetOfferSavedUseCase> getOfferSavedUseCaseProvider,
      a<ToggleClipOfferUseCase> toggleClipOfferUseCaseProvider,
      a<TrackOfferShownUseCase> trackOfferShownUseCaseProvider,
      a<TrackOfferSharedUseCase> trackOfferSharedUseCaseProvider,
      a<TrackLinkoutOpenedUseCase> trackLinkoutOpenedUseCaseProvider,
      a<TrackOfferClosedUseCase> trackOfferClosedUseCaseProvider,
      a<TrackPageScrolledUseCase> trackPageScrolledUseCaseProvider) {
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
   * All nine dependencies are fetched again on each call, in the order the constructor takes them.
   */
  @Override
  public OfferDetailsViewModel get() {
    return newInstance(getOfferDetailsUseCaseProvider.get(), getOfferTitleUseCaseProvider.get(), getOfferSavedUseCaseProvider.get(), toggleClipOfferUseCaseProvider.get(), trackOfferShownUseCaseProvider.get(), trackOfferSharedUseCaseProvider.get(), trackLinkoutOpenedUseCaseProvider.get(), trackOfferClosedUseCaseProvider.get(), trackPageScrolledUseCaseProvider.get());
  }

  /**
   * A static equivalent of the constructor, with the same argument order.
   */
  public static OfferDetailsViewModel_Factory create(
      a<GetOfferDetailsUseCase> getOfferDetailsUseCaseProvider,
      a<GetOfferTitleUseCase> getOfferTitleUseCaseProvider,
      a<GetOfferSavedUseCase> getOfferSavedUseCaseProvider,
      a<ToggleClipOfferUseCase> toggleClipOfferUseCaseProvider,
      a<TrackOfferShownUseCase> trackOfferShownUseCaseProvider,
      a<TrackOfferSharedUseCase> trackOfferSharedUseCaseProvider,
      a<TrackLinkoutOpenedUseCase> trackLinkoutOpenedUseCaseProvider,
      a<TrackOfferClosedUseCase> trackOfferClosedUseCaseProvider,
      a<TrackPageScrolledUseCase> trackPageScrolledUseCaseProvider) {
    return new OfferDetailsViewModel_Factory(getOfferDetailsUseCaseProvider, getOfferTitleUseCaseProvider, getOfferSavedUseCaseProvider, toggleClipOfferUseCaseProvider, trackOfferShownUseCaseProvider, trackOfferSharedUseCaseProvider, trackLinkoutOpenedUseCaseProvider, trackOfferClosedUseCaseProvider, trackPageScrolledUseCaseProvider);
  }

  /**
   * The nine arguments must stay in the same order as the OfferDetailsViewModel constructor.
   * Because every type differs, a mismatch fails to compile. Adding a parameter means updating the
   * fields, both constructors, create and this method together.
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
