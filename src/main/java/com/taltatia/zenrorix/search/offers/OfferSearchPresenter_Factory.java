/*
 * Builds OfferSearchPresenter from providers of the tracking notifier, the search interactor and
 * the impression tracking use case. get delegates to provideInstance, which reads one value from
 * each provider and calls the package-private constructor. create and newOfferSearchPresenter
 * cover the provider path and the instance path. Sitting in the presenter's package is what lets
 * this class reach that constructor.
 */
package com.taltatia.zenrorix.search.offers;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.offers.domain.usecase.TrackOfferImpressionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfferSearchPresenter_Factory implements Factory<OfferSearchPresenter> {
  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  /**
   * Typed to the interface, so the interactor received is whatever the module binds, including its
   * ApplicationScope reuse.
   */
  private final Provider<OfferSearchContract.Interactor> interactorProvider;

  private final Provider<TrackOfferImpressionUseCase> trackOfferImpressionUseCaseProvider;

  public OfferSearchPresenter_Factory(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<OfferSearchContract.Interactor> interactorProvider,
      Provider<TrackOfferImpressionUseCase> trackOfferImpressionUseCaseProvider) {
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.interactorProvider = interactorProvider;
    this.trackOfferImpressionUseCaseProvider = trackOfferImpressionUseCaseProvider;
  }

  @Override
  public OfferSearchPresenter get() {
    return provideInstance(trackingEventNotifierProvider, interactorProvider, trackOfferImpressionUseCaseProvider);
  }

  /**
   * A new presenter is built on every call, matching the unscoped presenter binding in
   * SearchUiModule, so presenters from here never share query, source or referrer state.
   */
  public static OfferSearchPresenter provideInstance(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<OfferSearchContract.Interactor> interactorProvider,
      Provider<TrackOfferImpressionUseCase> trackOfferImpressionUseCaseProvider) {
    return new OfferSearchPresenter(trackingEventNotifierProvider.get(), interactorProvider.get(), trackOfferImpressionUseCaseProvider.get());
  }

  public static OfferSearchPresenter_Factory create(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<OfferSearchContract.Interactor> interactorProvider,
      Provider<TrackOfferImpressionUseCase> trackOfferImpressionUseCaseProvider) {
    return new OfferSearchPresenter_Factory(trackingEventNotifierProvider, interactorProvider, trackOfferImpressionUseCaseProvider);
  }

  public static OfferSearchPresenter newOfferSearchPresenter(
      TrackingEventNotifier trackingEventNotifier, OfferSearchContract.Interactor interactor,
      TrackOfferImpressionUseCase trackOfferImpressionUseCase) {
    return new OfferSearchPresenter(trackingEventNotifier, interactor, trackOfferImpressionUseCase);
  }
}
