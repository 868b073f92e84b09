/*
 * Dagger factory for the presenter, holding one provider per constructor argument. get pulls a
 * context, interactor, schedulers provider and tracking notifier from those providers on each call
 * and builds a new EditMyCardPresenter from them, so each call gives a separate presenter with its
 * own disposables. create wraps given providers, and newInstance builds a presenter straight from
 * values the caller already holds, skipping the providers.
 */
package com.taltatia.zenrorix.loyaltycards.my_cards.edit;

import android.content.Context;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.rx.SchedulersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditMyCardPresenter_Factory
    implements Factory<EditMyCardPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<EditMyCardContract.Interactor> interactorProvider;

  /**
   * Named without the Provider suffix its siblings use, but it is a provider of SchedulersProvider
   * like the others.
   */
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  public EditMyCardPresenter_Factory(
      Provider<Context> contextProvider, Provider<EditMyCardContract.Interactor> interactorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    this.contextProvider = contextProvider;
    this.interactorProvider = interactorProvider;
    this.schedulersProvider = schedulersProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
  }

  public static EditMyCardPresenter_Factory create(
      Provider<Context> contextProvider, Provider<EditMyCardContract.Interactor> interactorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    return new EditMyCardPresenter_Factory(contextProvider, interactorProvider,
        schedulersProvider, trackingEventNotifierProvider);
  }

  public static EditMyCardPresenter newInstance(Context context,
      EditMyCardContract.Interactor interactor, SchedulersProvider schedulersProvider,
      TrackingEventNotifier trackingEventNotifier) {
    return new EditMyCardPresenter(context, interactor, schedulersProvider,
        trackingEventNotifier);
  }

  @Override
  public EditMyCardPresenter get() {
    // Argument order must match the presenter constructor: context, interactor, schedulers,
    // tracking.
    return newInstance(contextProvider.get(), interactorProvider.get(),
        schedulersProvider.get(), trackingEventNotifierProvider.get());
  }
}
