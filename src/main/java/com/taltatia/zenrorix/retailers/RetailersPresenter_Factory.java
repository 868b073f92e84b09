/*
 * Builds RetailersPresenter instances from four providers. get reads each provider and constructs
 * a new presenter on every call, so each injection site gets its own presenter unless scoping
 * elsewhere says otherwise. create wraps the providers, and newInstance reaches the
 * package-private constructor directly.
 */
package com.taltatia.zenrorix.retailers;

import android.content.Context;

import com.taltatia.common.location.LocationHelper;
import com.taltatia.zenrorix.rx.SchedulersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetailersPresenter_Factory implements Factory<RetailersPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<Retailers.Interactor> retailersInteractorProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  /**
   * Holds a Provider of a SchedulersProvider, despite the field's name.
   */
  private final Provider<SchedulersProvider> schedulersProvider;

  public RetailersPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<Retailers.Interactor> retailersInteractorProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.contextProvider = contextProvider;
    this.retailersInteractorProvider = retailersInteractorProvider;
    this.locationHelperProvider = locationHelperProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public RetailersPresenter get() {
    // The order must match the constructor: context, interactor, location helper, schedulers. The
    // interactor comes before the location helper here, unlike the field order.
    return newInstance(
        contextProvider.get(),
        retailersInteractorProvider.get(),
        locationHelperProvider.get(),
        schedulersProvider.get());
  }

  public static RetailersPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<Retailers.Interactor> retailersInteractorProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new RetailersPresenter_Factory(
        contextProvider,
        retailersInteractorProvider,
        locationHelperProvider,
        schedulersProvider);
  }

  public static RetailersPresenter newInstance(
      Context context,
      Retailers.Interactor retailersInteractor,
      LocationHelper locationHelper,
      SchedulersProvider schedulersProvider) {
    return new RetailersPresenter(
        context,
        retailersInteractor,
        locationHelper,
        schedulersProvider);
  }
}
