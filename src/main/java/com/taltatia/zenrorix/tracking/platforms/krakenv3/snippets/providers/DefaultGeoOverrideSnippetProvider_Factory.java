/*
 * Supplies DefaultGeoOverrideSnippetProvider instances to Dagger, passing an Android Context taken
 * from the held provider into the constructor.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultGeoOverrideSnippetProvider_Factory implements Factory<DefaultGeoOverrideSnippetProvider> {
  private final Provider<Context> contextProvider;

  public DefaultGeoOverrideSnippetProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultGeoOverrideSnippetProvider get() {
    // The Context is resolved only when get() runs, never in the factory's constructor, and each
    // call returns a new snippet provider.
    return newInstance(contextProvider.get());
  }

  public static DefaultGeoOverrideSnippetProvider_Factory create(Provider<Context> contextProvider) {
    return new DefaultGeoOverrideSnippetProvider_Factory(contextProvider);
  }

  public static DefaultGeoOverrideSnippetProvider newInstance(Context context) {
    return new DefaultGeoOverrideSnippetProvider(context);
  }
}
