/*
 * Builds SaveSearchToHistoryUseCase for Dagger from providers of the search-history manager and
 * SchedulersProvider. create wraps both providers, and get resolves them and passes the results to
 * newInstance, which calls the constructor.
 */
package com.taltatia.zenrorix.searchv2.domain.usecase;

import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.search.SearchHistoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveSearchToHistoryUseCase_Factory implements Factory<SaveSearchToHistoryUseCase> {
  private final Provider<SearchHistoryManager> searchHistoryManagerProvider;

  /**
   * The field holds a provider of SchedulersProvider even though its name lacks the Provider
   * suffix the other field carries.
   */
  private final Provider<SchedulersProvider> schedulersProvider;

  public SaveSearchToHistoryUseCase_Factory(
      Provider<SearchHistoryManager> searchHistoryManagerProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.searchHistoryManagerProvider = searchHistoryManagerProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public SaveSearchToHistoryUseCase get() {
    // The history manager is resolved before the schedulers, matching the use case's constructor
    // order. A new use case results from every call.
    return newInstance(searchHistoryManagerProvider.get(), schedulersProvider.get());
  }

  public static SaveSearchToHistoryUseCase_Factory create(
      Provider<SearchHistoryManager> searchHistoryManagerProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new SaveSearchToHistoryUseCase_Factory(searchHistoryManagerProvider, schedulersProvider);
  }

  public static SaveSearchToHistoryUseCase newInstance(SearchHistoryManager searchHistoryManager,
      SchedulersProvider schedulersProvider) {
    return new SaveSearchToHistoryUseCase(searchHistoryManager, schedulersProvider);
  }
}
