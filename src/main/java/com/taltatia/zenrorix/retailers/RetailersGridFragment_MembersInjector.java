/*
 * Fills the fragment's two injected fields from providers. injectMembers takes one value from each
 * provider on each call, first the tracking notifier and then the presenter. It assigns them
 * straight to the package-private fields. The static inject methods set a single field each, so a
 * caller can set one field without the other.
 */
package com.taltatia.zenrorix.retailers;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RetailersGridFragment_MembersInjector implements MembersInjector<RetailersGridFragment> {
  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  private final Provider<Retailers.Presenter> retailersPresenterProvider;

  public RetailersGridFragment_MembersInjector(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<Retailers.Presenter> retailersPresenterProvider) {
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.retailersPresenterProvider = retailersPresenterProvider;
  }

  public static MembersInjector<RetailersGridFragment> create(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<Retailers.Presenter> retailersPresenterProvider) {
    return new RetailersGridFragment_MembersInjector(
        trackingEventNotifierProvider, retailersPresenterProvider);
  }

  @Override
  public void injectMembers(RetailersGridFragment instance) {
    // Each provider is asked on every injection, so whether two fragments share a presenter
    // depends on how the provider is scoped.
    injectTrackingEventNotifier(instance, trackingEventNotifierProvider.get());
    injectRetailersPresenter(instance, retailersPresenterProvider.get());
  }

  public static void injectTrackingEventNotifier(
      RetailersGridFragment instance, TrackingEventNotifier trackingEventNotifier) {
    instance.trackingEventNotifier = trackingEventNotifier;
  }

  public static void injectRetailersPresenter(
      RetailersGridFragment instance, Retailers.Presenter retailersPresenter) {
    instance.retailersPresenter = retailersPresenter;
  }
}
