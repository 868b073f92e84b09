/*
 * Builds TopicShelfRepositoryImpl objects for a Dagger graph from two providers, one for the
 * destinations API and one for the app config. The instance form pulls both values on each get
 * call, while the static helpers let callers build the factory or the repository directly.
 */
package com.taltatia.zenrorix.repository.topicshelf;

import com.taltatia.api.destinations.data.DestinationsApi;
import com.taltatia.common.app.ApplicationConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopicShelfRepositoryImpl_Factory implements Factory<TopicShelfRepositoryImpl> {
  private final Provider<DestinationsApi> destinationsApiProvider;

  private final Provider<ApplicationConfig> appConfigProvider;

  public TopicShelfRepositoryImpl_Factory(Provider<DestinationsApi> destinationsApiProvider,
      Provider<ApplicationConfig> appConfigProvider) {
    this.destinationsApiProvider = destinationsApiProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public TopicShelfRepositoryImpl get() {
    // Each call asks both providers again and constructs a new repository, with the API read
    // before the config.
    return newInstance(destinationsApiProvider.get(), appConfigProvider.get());
  }

  public static TopicShelfRepositoryImpl_Factory create(
      Provider<DestinationsApi> destinationsApiProvider,
      Provider<ApplicationConfig> appConfigProvider) {
    return new TopicShelfRepositoryImpl_Factory(destinationsApiProvider, appConfigProvider);
  }

  public static TopicShelfRepositoryImpl newInstance(DestinationsApi destinationsApi,
      ApplicationConfig appConfig) {
    return new TopicShelfRepositoryImpl(destinationsApi, appConfig);
  }
}
