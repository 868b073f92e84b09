package com.taltatia.zenrorix.storefinder;

import android.content.Context;

import com.taltatia.zenrorix.network.stores.StoreHelper;
import com.taltatia.zenrorix.rx.SchedulersProvider;

import i.d.d;

import k.a.a;

/**
 * Builds StoreFinderContainerInteractor from three stored suppliers. Nothing is resolved until
 * get() runs.
 */
public final class StoreFinderContainerInteractor_Factory implements d<StoreFinderContainerInteractor> {
  private final a<Context> contextProvider;

  private final a<StoreHelper> storeHelperProvider;

  private final a<SchedulersProvider> schedulersProvider;

  public StoreFinderContainerInteractor_Factory(a<Context> contextProvider,
      a<StoreHelper> storeHelperProvider, a<SchedulersProvider> schedulersProvider) {
    this.contextProvider = contextProvider;
    this.storeHelperProvider = storeHelperProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static StoreFinderContainerInteractor_Factory create(a<Context> contextProvider,
      a<StoreHelper> storeHelperProvider, a<SchedulersProvider> schedulersProvider) {
    return new StoreFinderContainerInteractor_Factory(contextProvider, storeHelperProvider, schedulersProvider);
  }

  /**
   * Constructs the interactor directly from resolved values and bypasses the suppliers. The
   * argument order follows the interactor constructor.
   */
  public static StoreFinderContainerInteractor newInstance(Context context,
      StoreHelper storeHelper, SchedulersProvider schedulersProvider) {
    return new StoreFinderContainerInteractor(context, storeHelper, schedulersProvider);
  }

  /**
   * Creates a new interactor on every call and asks each supplier once.
   */
  @Override
  public StoreFinderContainerInteractor get() {
    return newInstance(contextProvider.get(), storeHelperProvider.get(), schedulersProvider.get());
  }
}
