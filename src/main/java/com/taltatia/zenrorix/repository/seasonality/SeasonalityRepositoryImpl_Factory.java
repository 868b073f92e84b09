package com.taltatia.zenrorix.repository.seasonality;

import com.taltatia.zenrorix.api.AppConfigApi;
import com.taltatia.zenrorix.firebase.FirebaseWrapper;

import i.d.d;

import k.a.a;

public final class SeasonalityRepositoryImpl_Factory
    implements d<SeasonalityRepositoryImpl> {
  private final a<AppConfigApi> appConfigApiProvider;

  private final a<FirebaseWrapper> firebaseWrapperProvider;

  public SeasonalityRepositoryImpl_Factory(a<AppConfigApi> appConfigApiProvider,
      a<FirebaseWrapper> firebaseWrapperProvider) {
    this.appConfigApiProvider = appConfigApiProvider;
    this.firebaseWrapperProvider = firebaseWrapperProvider;
  }

  @Override
  public SeasonalityRepositoryImpl get() {
    // Each call builds a new repository with its own empty cache. The factory itself keeps no
    // repository.
    return newInstance(appConfigApiProvider.get(), firebaseWrapperProvider.get());
  }

  public static SeasonalityRepositoryImpl_Factory create(
      a<AppConfigApi> appConfigApiProvider,
      a<FirebaseWrapper> firebaseWrapperProvider) {
    // Each call returns a separate factory holding the two given fields.
    return new SeasonalityRepositoryImpl_Factory(appConfigApiProvider, firebaseWrapperProvider);
  }

  public static SeasonalityRepositoryImpl newInstance(AppConfigApi appConfigApi,
      FirebaseWrapper firebaseWrapper) {
    return new SeasonalityRepositoryImpl(appConfigApi, firebaseWrapper);
  }
}
