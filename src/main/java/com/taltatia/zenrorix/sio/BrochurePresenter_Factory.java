/*
 * Builds BrochurePresenter instances for Dagger's object graph. It holds one javax.inject Provider
 * per constructor dependency and resolves them only when get() is called. The static create method
 * is the usual way to obtain the factory, while newInstance skips the providers for callers that
 * already hold all nine dependencies. Because get() pulls from every provider on each call, it
 * returns a new presenter each time; whether the collaborators inside it are shared depends on how
 * their own providers are bound.
 */
package com.taltatia.zenrorix.sio;

import com.taltatia.ab_test.AbTestResolver;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.offers.domain.usecase.TrackOfferEngagementUseCase;
import com.taltatia.zenrorix.offers.domain.usecase.TrackOfferImpressionUseCase;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.sio.BrochureContract.Interactor;
import com.taltatia.location.domain.usecase.GetLastUserLocationRxUseCase;
import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrochurePresenter_Factory implements Factory<BrochurePresenter> {
  /**
   * Providers are stored here, not resolved, so building the factory never constructs the
   * interactor or any other dependency.
   */
  private final Provider<Interactor> interactorProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<GetLastUserLocationRxUseCase> getLastUserLocationUseCaseProvider;

  /**
   * This field holds a Provider wrapping a SchedulersProvider, while the newInstance parameter of
   * the same name is the unwrapped SchedulersProvider itself.
   */
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<TrackOfferImpressionUseCase> trackOfferImpressionUseCaseProvider;

  private final Provider<TrackOfferEngagementUseCase> trackOfferEngagementUseCaseProvider;

  private final Provider<AbTestResolver> abTestResolverProvider;

  private final Provider<BrochureDownloadSolution> brochureDownloadSolutionProvider;

  /**
   * No null checks are made here; a null provider only shows up as a NullPointerException when
   * get() calls it.
   */
  public BrochurePresenter_Factory(
      Provider<Interactor> interactorProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<GetLastUserLocationRxUseCase> getLastUserLocationUseCaseProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<TrackOfferImpressionUseCase> trackOfferImpressionUseCaseProvider,
      Provider<TrackOfferEngagementUseCase> trackOfferEngagementUseCaseProvider,
      Provider<AbTestResolver> abTestResolverProvider,
      Provider<BrochureDownloadSolution> brochureDownloadSolutionProvider) {
    this.interactorProvider = interactorProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.getLastUserLocationUseCaseProvider = getLastUserLocationUseCaseProvider;
    this.schedulersProvider = schedulersProvider;
    this.trackOfferImpressionUseCaseProvider = trackOfferImpressionUseCaseProvider;
    this.trackOfferEngagementUseCaseProvider = trackOfferEngagementUseCaseProvider;
    this.abTestResolverProvider = abTestResolverProvider;
    this.brochureDownloadSolutionProvider = brochureDownloadSolutionProvider;
  }

  public static BrochurePresenter_Factory create(
      Provider<Interactor> interactorProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<GetLastUserLocationRxUseCase> getLastUserLocationUseCaseProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<TrackOfferImpressionUseCase> trackOfferImpressionUseCaseProvider,
      Provider<TrackOfferEngagementUseCase> trackOfferEngagementUseCaseProvider,
      Provider<AbTestResolver> abTestResolverProvider,
      Provider<BrochureDownloadSolution> brochureDownloadSolutionProvider) {
    // Arguments follow the constructor's parameter order. All nine Provider types are distinct, so
    // a reordering would fail to compile rather than silently swap values.
    return new BrochurePresenter_Factory(interactorProvider, trackingEventNotifierProvider, appSettingsProvider, getLastUserLocationUseCaseProvider, schedulersProvider, trackOfferImpressionUseCaseProvider, trackOfferEngagementUseCaseProvider, abTestResolverProvider, brochureDownloadSolutionProvider);
  }

  public static BrochurePresenter newInstance(
      Interactor interactor,
      TrackingEventNotifier trackingEventNotifier,
      AppSettings appSettings,
      GetLastUserLocationRxUseCase getLastUserLocationUseCase,
      SchedulersProvider schedulersProvider,
      TrackOfferImpressionUseCase trackOfferImpressionUseCase,
      TrackOfferEngagementUseCase trackOfferEngagementUseCase, AbTestResolver abTestResolver,
      BrochureDownloadSolution brochureDownloadSolution) {
    // This calls the BrochurePresenter constructor directly, so any change to that constructor's
    // parameter list must be mirrored here, in get() and in create().
    return new BrochurePresenter(interactor, trackingEventNotifier, appSettings, getLastUserLocationUseCase, schedulersProvider, trackOfferImpressionUseCase, trackOfferEngagementUseCase, abTestResolver, brochureDownloadSolution);
  }

  @Override
  public BrochurePresenter get() {
    // Java evaluates these arguments left to right, so the interactor provider is called first and
    // the brochure download solution provider last. If one provider throws, the ones before it
    // have already run and no presenter is returned.
    return newInstance(interactorProvider.get(), trackingEventNotifierProvider.get(), appSettingsProvider.get(), getLastUserLocationUseCaseProvider.get(), schedulersProvider.get(), trackOfferImpressionUseCaseProvider.get(), trackOfferEngagementUseCaseProvider.get(), abTestResolverProvider.get(), brochureDownloadSolutionProvider.get());
  }
}
