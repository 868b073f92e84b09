/*
 * Creates StoreFinderContainerInteractor instances for Dagger from providers of the context, store
 * helper and schedulers. get() resolves all three and passes them to newInstance(), which calls
 * the interactor constructor.
 */
package com.taltatia.zenrorix.storefinder;

import android.content.Context;

import com.taltatia.zenrorix.network.stores.StoreHelper;
import com.taltatia.zenrorix.rx.SchedulersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreFinderContainerInteractor_Factory implements Factory<StoreFinderContainerInteractor> {
  private final Provider<Context> contextProvider;

  private final Provider<StoreHelper> storeHelperProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  /**
   * Keeps the providers unresolved, so nothing is fetched until get() runs.
   */
  public StoreFinderContainerInteractor_Factory(Provider<Context> contextProvider,
      Provider<StoreHelper> storeHelperProvider, Provider<SchedulersProvider> schedulersProvider) {
    this.contextProvider = contextProvider;
    this.storeHelperProvider = storeHelperProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static StoreFinderContainerInteractor_Factory create(Provider<Context> contextProvider,
      Provider<StoreHelper> storeHelperProvider, Provider<SchedulersProvider> schedulersProvider) {
    return new StoreFinderContainerInteractor_Factory(contextProvider, storeHelperProvider, schedulersProvider);
  }

  public static StoreFinderContainerInteractor newInstance(Context context,
      StoreHelper storeHelper, SchedulersProvider schedulersProvider) {
    return new StoreFinderContainerInteractor(context, storeHelper, schedulersProvider);
  }

  @Override
  public StoreFinderContainerInteractor get() {
    // Calls each provider once, in the order context, store helper, schedulers, and returns a new
    // interactor each time; an exception from any provider means no interactor is built.
    return newInstance(contextProvider.get(), storeHelperProvider.get(), schedulersProvider.get());
  }
}
