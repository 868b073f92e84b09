/*
 * Lets Dagger construct SimpleNetworkConnector, whose constructor is package-private. On each
 * get() it resolves the unauthenticated OkHttp client and the JSON serializer from providers and
 * passes them to newInstance.
 */
package com.taltatia.common.network;

import com.taltatia.data.serializer.json.JsonSerializer;
import com.taltatia.network.client.UnauthenticatedOkHttpClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SimpleNetworkConnector_Factory implements Factory<SimpleNetworkConnector> {
  private final Provider<UnauthenticatedOkHttpClient> okHttpClientProvider;

  private final Provider<JsonSerializer> jsonSerializerProvider;

  public SimpleNetworkConnector_Factory(
      Provider<UnauthenticatedOkHttpClient> okHttpClientProvider,
      Provider<JsonSerializer> jsonSerializerProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.jsonSerializerProvider = jsonSerializerProvider;
  }

  public static SimpleNetworkConnector_Factory create(
      Provider<UnauthenticatedOkHttpClient> okHttpClientProvider,
      Provider<JsonSerializer> jsonSerializerProvider) {
    return new SimpleNetworkConnector_Factory(okHttpClientProvider, jsonSerializerProvider);
  }

  public static SimpleNetworkConnector newInstance(UnauthenticatedOkHttpClient okHttpClient,
      JsonSerializer jsonSerializer) {
    // Each call builds a new connector, which in turn configures its own Retrofit instance and
    // service proxy.
    return new SimpleNetworkConnector(okHttpClient, jsonSerializer);
  }

  @Override
  public SimpleNetworkConnector get() {
    // Providers are resolved on every call, client first and then serializer.
    return newInstance(okHttpClientProvider.get(), jsonSerializerProvider.get());
  }
}
