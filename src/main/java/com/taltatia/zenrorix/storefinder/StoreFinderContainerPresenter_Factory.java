package com.taltatia.zenrorix.storefinder;

import com.taltatia.api.portal.domain.usecase.GetStoreSuggestionsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for the container presenter. It has a single provider, resolved on each get(), and it
 * keeps no presenter, so each call yields a new one.
 */
public final class StoreFinderContainerPresenter_Factory implements Factory<StoreFinderContainerPresenter> {
  private final Provider<GetStoreSuggestionsUseCase> getStoreSuggestionsUseCaseProvider;

  public StoreFinderContainerPresenter_Factory(
      Provider<GetStoreSuggestionsUseCase> getStoreSuggestionsUseCaseProvider) {
    this.getStoreSuggestionsUseCaseProvider = getStoreSuggestionsUseCaseProvider;
  }

  @Override
  public StoreFinderContainerPresenter get() {
    return newInstance(getStoreSuggestionsUseCaseProvider.get());
  }

  public static StoreFinderContainerPresenter_Factory create(
      Provider<GetStoreSuggestionsUseCase> getStoreSuggestionsUseCaseProvider) {
    return new StoreFinderContainerPresenter_Factory(getStoreSuggestionsUseCaseProvider);
  }

  /**
   * Builds the presenter from a use case the caller already holds, with no provider involved.
   */
  public static StoreFinderContainerPresenter newInstance(
      GetStoreSuggestionsUseCase getStoreSuggestionsUseCase) {
    return new StoreFinderContainerPresenter(getStoreSuggestionsUseCase);
  }
}
