/*
 * Builds a DefaultGeoOverrideSnippetProvider from an Android Context via
 * TrackingModule.providesDefaultGeoOverrideSnippetProvider. The Context comes from a provider at
 * get() time rather than at construction. Each call produces whatever the module returns, checked
 * to be non-null.
 */
package com.taltatia.zenrorix.tracking;

import android.content.Context;

import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers.DefaultGeoOverrideSnippetProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackingModule_ProvidesDefaultGeoOverrideSnippetProviderFactory
    implements Factory<DefaultGeoOverrideSnippetProvider> {
  private final TrackingModule module;

  private final Provider<Context> contextProvider;

  public TrackingModule_ProvidesDefaultGeoOverrideSnippetProviderFactory(
      TrackingModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static TrackingModule_ProvidesDefaultGeoOverrideSnippetProviderFactory create(
      TrackingModule module,
      Provider<Context> contextProvider) {
    return new TrackingModule_ProvidesDefaultGeoOverrideSnippetProviderFactory(
        module, contextProvider);
  }

  /**
   * Usable directly when a Context is already at hand. A null result throws NullPointerException
   * rather than reaching the graph.
   */
  public static DefaultGeoOverrideSnippetProvider providesDefaultGeoOverrideSnippetProvider(
      TrackingModule module, Context context) {
    return Preconditions.checkNotNull(
        module.providesDefaultGeoOverrideSnippetProvider(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DefaultGeoOverrideSnippetProvider get() {
    // The Context is fetched before the module method runs. A failure in the context provider
    // therefore skips the module call entirely.
    return providesDefaultGeoOverrideSnippetProvider(module, contextProvider.get());
  }
}
