/*
 * Builds OverviewViewModel instances from a page-overview use case provider and a tracking event
 * notifier provider. get() resolves both providers on every call and passes the results to
 * newInstance, which invokes the view model's constructor, so each call yields a new view model.
 */
package com.taltatia.zenrorix.sio.overview;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.sio.overview.domain.usecase.GetPageOverviewUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OverviewViewModel_Factory implements Factory<OverviewViewModel> {
  private final Provider<GetPageOverviewUseCase> getPageOverviewUseCaseProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  public OverviewViewModel_Factory(Provider<GetPageOverviewUseCase> getPageOverviewUseCaseProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    this.getPageOverviewUseCaseProvider = getPageOverviewUseCaseProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
  }

  public static OverviewViewModel_Factory create(
      Provider<GetPageOverviewUseCase> getPageOverviewUseCaseProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    return new OverviewViewModel_Factory(getPageOverviewUseCaseProvider, trackingEventNotifierProvider);
  }

  /**
   * Lets callers that already hold both dependencies construct the view model directly; the
   * argument order mirrors the constructor.
   */
  public static OverviewViewModel newInstance(GetPageOverviewUseCase getPageOverviewUseCase,
      TrackingEventNotifier trackingEventNotifier) {
    return new OverviewViewModel(getPageOverviewUseCase, trackingEventNotifier);
  }

  @Override
  public OverviewViewModel get() {
    // The use case is resolved before the notifier.
    return newInstance(getPageOverviewUseCaseProvider.get(), trackingEventNotifierProvider.get());
  }
}
