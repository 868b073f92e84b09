/*
 * Supplies MyCardsPresenter instances to Dagger from four providers: context, interactor,
 * schedulers and tracking notifier. get takes one value from each provider and passes them to
 * newInstance in constructor order. create only wraps the providers, while newInstance builds a
 * presenter from values already at hand.
 */
package com.taltatia.zenrorix.loyaltycards.my_cards;

import android.content.Context;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.rx.SchedulersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyCardsPresenter_Factory implements Factory<MyCardsPresenter> {

  private final Provider<Context> contextProvider;

  private final Provider<MyCardsContract.Interactor> interactorProvider;

  /**
   * Despite its name, this field is the Provider that wraps the SchedulersProvider, not the
   * SchedulersProvider itself.
   */
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  public MyCardsPresenter_Factory(Provider<Context> contextProvider, Provider<MyCardsContract.Interactor> interactorProvider, Provider<SchedulersProvider> schedulersProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    this.contextProvider = contextProvider;
    this.interactorProvider = interactorProvider;
    this.schedulersProvider = schedulersProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
  }

  @Override
  public MyCardsPresenter get() {
    // A context is needed at construction because the presenter reads a string resource from it
    // right away.
    return newInstance(contextProvider.get(), interactorProvider.get(), schedulersProvider.get(), trackingEventNotifierProvider.get());
  }

  public static MyCardsPresenter_Factory create(Provider<Context> contextProvider,
      Provider<MyCardsContract.Interactor> interactorProvider, Provider<SchedulersProvider> schedulersProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    return new MyCardsPresenter_Factory(contextProvider, interactorProvider, schedulersProvider, trackingEventNotifierProvider);
  }

  public static MyCardsPresenter newInstance(Context context, MyCardsContract.Interactor interactor,
      SchedulersProvider schedulersProvider, TrackingEventNotifier trackingEventNotifier) {
    return new MyCardsPresenter(context, interactor, schedulersProvider, trackingEventNotifier);
  }
}
