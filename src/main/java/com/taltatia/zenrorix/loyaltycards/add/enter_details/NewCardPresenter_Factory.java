/*
 * Dagger factory for NewCardPresenter, holding one provider per constructor argument: a context,
 * the interactor contract, a schedulers provider and a tracking notifier.
 */
package com.taltatia.zenrorix.loyaltycards.add.enter_details;

import android.content.Context;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.rx.SchedulersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewCardPresenter_Factory implements Factory<NewCardPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<NewCardContract.Interactor> newCardInteractorProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  public NewCardPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<NewCardContract.Interactor> newCardInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    this.contextProvider = contextProvider;
    this.newCardInteractorProvider = newCardInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
  }

  /**
   * Each call pulls a value from all four providers and builds a new presenter, whose constructor
   * reads the seven palette strings from the supplied context.
   */
  @Override
  public NewCardPresenter get() {
    return newInstance(contextProvider.get(), newCardInteractorProvider.get(), schedulersProvider.get(), trackingEventNotifierProvider.get());
  }

  /**
   * Static entry point that only wraps the given providers; nothing is resolved until get() is
   * called.
   */
  public static NewCardPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<NewCardContract.Interactor> newCardInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    return new NewCardPresenter_Factory(contextProvider, newCardInteractorProvider, schedulersProvider, trackingEventNotifierProvider);
  }

  /**
   * Builds a presenter directly from ready instances; get() goes through here, so both routes
   * share one constructor call.
   */
  public static NewCardPresenter newInstance(Context context,
      NewCardContract.Interactor newCardInteractor, SchedulersProvider schedulersProvider,
      TrackingEventNotifier trackingEventNotifier) {
    return new NewCardPresenter(context, newCardInteractor, schedulersProvider, trackingEventNotifier);
  }
}
