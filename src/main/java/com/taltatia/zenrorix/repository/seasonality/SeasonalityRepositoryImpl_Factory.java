/*
 * Dagger factory for `SeasonalityRepositoryImpl`, built from providers for the config API and the
 * Firebase wrapper. The class's `@ApplicationScope` annotation takes effect only through the
 * component that uses this factory, and each direct `get()` call creates a new repository whose
 * cache starts empty.
 */
package com.taltatia.zenrorix.repository.seasonality;

import com.taltatia.zenrorix.api.AppConfigApi;
import com.taltatia.zenrorix.firebase.FirebaseWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeasonalityRepositoryImpl_Factory
    implements Factory<SeasonalityRepositoryImpl> {
  private final Provider<AppConfigApi> appConfigApiProvider;

  private final Provider<FirebaseWrapper> firebaseWrapperProvider;

  public SeasonalityRepositoryImpl_Factory(Provider<AppConfigApi> appConfigApiProvider,
      Provider<FirebaseWrapper> firebaseWrapperProvider) {
    this.appConfigApiProvider = appConfigApiProvider;
    this.firebaseWrapperProvider = firebaseWrapperProvider;
  }

  @Override
  public SeasonalityRepositoryImpl get() {
    // The config API provider is called before the Firebase provider, in the same order as the
    // constructor's parameters.
    return newInstance(appConfigApiProvider.get(), firebaseWrapperProvider.get());
  }

  public static SeasonalityRepositoryImpl_Factory create(
      Provider<AppConfigApi> appConfigApiProvider,
      Provider<FirebaseWrapper> firebaseWrapperProvider) {
    // Creates a new factory each time. No instance is shared.
    return new SeasonalityRepositoryImpl_Factory(appConfigApiProvider, firebaseWrapperProvider);
  }

  public static SeasonalityRepositoryImpl newInstance(AppConfigApi appConfigApi,
      FirebaseWrapper firebaseWrapper) {
    return new SeasonalityRepositoryImpl(appConfigApi, firebaseWrapper);
  }
}
