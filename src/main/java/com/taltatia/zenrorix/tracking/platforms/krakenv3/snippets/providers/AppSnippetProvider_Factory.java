/*
 * Supplies AppSnippetProvider instances to Dagger by reading an ApplicationInfo from its one
 * provider and passing it to the AppSnippetProvider constructor.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers;

import com.taltatia.common.app.ApplicationInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppSnippetProvider_Factory implements Factory<AppSnippetProvider> {
  private final Provider<ApplicationInfo> applicationInfoProvider;

  public AppSnippetProvider_Factory(Provider<ApplicationInfo> applicationInfoProvider) {
    this.applicationInfoProvider = applicationInfoProvider;
  }

  @Override
  public AppSnippetProvider get() {
    // A fresh AppSnippetProvider is built on every call; the provider is queried at call time, not
    // when the factory is created.
    return newInstance(applicationInfoProvider.get());
  }

  public static AppSnippetProvider_Factory create(
      Provider<ApplicationInfo> applicationInfoProvider) {
    return new AppSnippetProvider_Factory(applicationInfoProvider);
  }

  public static AppSnippetProvider newInstance(ApplicationInfo appInfo) {
    return new AppSnippetProvider(appInfo);
  }
}
