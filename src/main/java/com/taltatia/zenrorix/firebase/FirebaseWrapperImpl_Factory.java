/*
 * Dagger factory for FirebaseWrapperImpl: each get() takes a Context and AppSettings from the
 * providers and passes them through newInstance to the constructor, returning a new wrapper every
 * time.
 */
package com.taltatia.zenrorix.firebase;

import android.content.Context;

import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseWrapperImpl_Factory implements Factory<FirebaseWrapperImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<AppSettings> appSettingsProvider;

  public FirebaseWrapperImpl_Factory(Provider<Context> contextProvider,
      Provider<AppSettings> appSettingsProvider) {
    this.contextProvider = contextProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public FirebaseWrapperImpl get() {
    return newInstance(contextProvider.get(), appSettingsProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static FirebaseWrapperImpl_Factory create(Provider<Context> contextProvider,
      Provider<AppSettings> appSettingsProvider) {
    return new FirebaseWrapperImpl_Factory(contextProvider, appSettingsProvider);
  }

  public static FirebaseWrapperImpl newInstance(Context context, AppSettings appSettings) {
    return new FirebaseWrapperImpl(context, appSettings);
  }
}
