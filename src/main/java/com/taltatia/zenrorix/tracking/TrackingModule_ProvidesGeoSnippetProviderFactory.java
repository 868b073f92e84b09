/*
 * Builds a GeoSnippetProvider from a GetLastUserLocationUseCase through
 * TrackingModule.providesGeoSnippetProvider. The use case is held behind a Provider, so it is
 * resolved at get() time, not when the factory is created. Each get() yields a non-null module
 * result or throws.
 */
package com.taltatia.zenrorix.tracking;

import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers.GeoSnippetProvider;
import com.taltatia.location.domain.usecase.GetLastUserLocationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackingModule_ProvidesGeoSnippetProviderFactory
    implements Factory<GeoSnippetProvider> {
  private final TrackingModule module;

  private final Provider<GetLastUserLocationUseCase> getLastUserLocationUseCaseProvider;

  public TrackingModule_ProvidesGeoSnippetProviderFactory(
      TrackingModule module,
      Provider<GetLastUserLocationUseCase> getLastUserLocationUseCaseProvider) {
    this.module = module;
    this.getLastUserLocationUseCaseProvider = getLastUserLocationUseCaseProvider;
  }

  public static TrackingModule_ProvidesGeoSnippetProviderFactory create(
      TrackingModule module,
      Provider<GetLastUserLocationUseCase> getLastUserLocationUseCaseProvider) {
    return new TrackingModule_ProvidesGeoSnippetProviderFactory(
        module, getLastUserLocationUseCaseProvider);
  }

  /**
   * Static path for callers that already hold the use case. It applies the same rule that a null
   * from the module is rejected with NullPointerException.
   */
  public static GeoSnippetProvider providesGeoSnippetProvider(
      TrackingModule module, GetLastUserLocationUseCase getLastUserLocationUseCase) {
    return Preconditions.checkNotNull(
        module.providesGeoSnippetProvider(getLastUserLocationUseCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GeoSnippetProvider get() {
    // The use case is fetched from its provider before the module call, and a fresh lookup happens
    // on every invocation.
    return providesGeoSnippetProvider(module, getLastUserLocationUseCaseProvider.get());
  }
}
