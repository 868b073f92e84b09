/*
 * Produces an AppSnippetProvider from the app's ApplicationInfo via
 * TrackingModule.providesAppSnippetProvider. The factory holds a Provider rather than the
 * ApplicationInfo itself, so the info is obtained on each get(). The module is also asked for a
 * new result each time, since no instance is cached here.
 */
package com.taltatia.zenrorix.tracking;

import com.taltatia.common.app.ApplicationInfo;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers.AppSnippetProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackingModule_ProvidesAppSnippetProviderFactory
    implements Factory<AppSnippetProvider> {
  private final TrackingModule module;

  private final Provider<ApplicationInfo> applicationInfoProvider;

  public TrackingModule_ProvidesAppSnippetProviderFactory(
      TrackingModule module,
      Provider<ApplicationInfo> applicationInfoProvider) {
    this.module = module;
    this.applicationInfoProvider = applicationInfoProvider;
  }

  public static TrackingModule_ProvidesAppSnippetProviderFactory create(
      TrackingModule module,
      Provider<ApplicationInfo> applicationInfoProvider) {
    return new TrackingModule_ProvidesAppSnippetProviderFactory(module, applicationInfoProvider);
  }

  /**
   * Static route for callers that already have the ApplicationInfo. A null from the module becomes
   * a NullPointerException.
   */
  public static AppSnippetProvider providesAppSnippetProvider(
      TrackingModule module,
      ApplicationInfo applicationInfo) {
    return Preconditions.checkNotNull(
        module.providesAppSnippetProvider(applicationInfo),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AppSnippetProvider get() {
    // The ApplicationInfo argument is evaluated first, so an exception from its provider stops the
    // call before the module runs.
    return providesAppSnippetProvider(module, applicationInfoProvider.get());
  }
}
