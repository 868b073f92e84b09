/*
 * Dagger factory for GetEmptyScreenBrochuresUseCase, combining a
 * GetShelfContentWithFavoritesUseCase with a CoroutineScope: get() pulls both from their
 * providers, and newInstance hands them to the constructor in that order.
 */
package com.taltatia.zenrorix.shelfv2.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class GetEmptyScreenBrochuresUseCase_Factory implements Factory<GetEmptyScreenBrochuresUseCase> {
  private final Provider<GetShelfContentWithFavoritesUseCase> getShelfContentWithFavoritesUseCaseProvider;

  /**
   * Despite the context in its name, this provider yields a CoroutineScope, and newInstance's
   * coroutineContext parameter is that same scope.
   */
  private final Provider<CoroutineScope> coroutineContextProvider;

  public GetEmptyScreenBrochuresUseCase_Factory(
      Provider<GetShelfContentWithFavoritesUseCase> getShelfContentWithFavoritesUseCaseProvider,
      Provider<CoroutineScope> coroutineContextProvider) {
    this.getShelfContentWithFavoritesUseCaseProvider = getShelfContentWithFavoritesUseCaseProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public GetEmptyScreenBrochuresUseCase get() {
    // Each call pulls the nested use case from its provider again, so this factory adds no sharing
    // of its own.
    return newInstance(getShelfContentWithFavoritesUseCaseProvider.get(), coroutineContextProvider.get());
  }

  public static GetEmptyScreenBrochuresUseCase_Factory create(
      Provider<GetShelfContentWithFavoritesUseCase> getShelfContentWithFavoritesUseCaseProvider,
      Provider<CoroutineScope> coroutineContextProvider) {
    return new GetEmptyScreenBrochuresUseCase_Factory(getShelfContentWithFavoritesUseCaseProvider, coroutineContextProvider);
  }

  public static GetEmptyScreenBrochuresUseCase newInstance(
      GetShelfContentWithFavoritesUseCase getShelfContentWithFavoritesUseCase,
      CoroutineScope coroutineContext) {
    return new GetEmptyScreenBrochuresUseCase(getShelfContentWithFavoritesUseCase, coroutineContext);
  }
}
