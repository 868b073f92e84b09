/*
 * Supplies GeoSnippetProvider instances to Dagger, each built around a GetLastUserLocationUseCase
 * drawn from the held provider.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers;

import com.taltatia.location.domain.usecase.GetLastUserLocationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeoSnippetProvider_Factory implements Factory<GeoSnippetProvider> {
  private final Provider<GetLastUserLocationUseCase> getLastUserLocationUseCaseProvider;

  public GeoSnippetProvider_Factory(
      Provider<GetLastUserLocationUseCase> getLastUserLocationUseCaseProvider) {
    this.getLastUserLocationUseCaseProvider = getLastUserLocationUseCaseProvider;
  }

  @Override
  public GeoSnippetProvider get() {
    // The use case is resolved on every call and wrapped in a new GeoSnippetProvider; the factory
    // keeps no instance between calls.
    return newInstance(getLastUserLocationUseCaseProvider.get());
  }

  public static GeoSnippetProvider_Factory create(
      Provider<GetLastUserLocationUseCase> getLastUserLocationUseCaseProvider) {
    return new GeoSnippetProvider_Factory(getLastUserLocationUseCaseProvider);
  }

  /**
   * Direct construction path used by get(); callers with a use case in hand can skip the provider.
   */
  public static GeoSnippetProvider newInstance(
      GetLastUserLocationUseCase getLastUserLocationUseCase) {
    return new GeoSnippetProvider(getLastUserLocationUseCase);
  }
}
