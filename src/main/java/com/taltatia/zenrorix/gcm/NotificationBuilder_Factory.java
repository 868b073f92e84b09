/*
 * Dagger factory for NotificationBuilder that holds one provider for each of its five constructor
 * arguments. The field named apiConfigProvider is itself a provider of ApiConfigProvider, and
 * get() unwraps it into the instance that NotificationBuilder uses to build page-details URLs.
 * Every get() resolves all providers afresh and forwards them to newInstance.
 */
package com.taltatia.zenrorix.gcm;

import android.content.Context;

import com.taltatia.common.network.NetworkConnector;
import com.taltatia.images.ImageLoader;
import com.taltatia.network.config.ApiConfigProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationBuilder_Factory implements Factory<NotificationBuilder> {
  private final Provider<Context> applicationContextProvider;
  private final Provider<ApiConfigProvider> apiConfigProvider;
  private final Provider<NotificationTypeExtractor> typeExtractorProvider;
  private final Provider<NetworkConnector> networkConnectorProvider;
  private final Provider<ImageLoader> imageLoaderProvider;

  public NotificationBuilder_Factory(Provider<Context> applicationContextProvider,
      Provider<ApiConfigProvider> apiConfigProvider,
      Provider<NotificationTypeExtractor> typeExtractorProvider,
      Provider<NetworkConnector> networkConnectorProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.apiConfigProvider = apiConfigProvider;
    this.typeExtractorProvider = typeExtractorProvider;
    this.networkConnectorProvider = networkConnectorProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public NotificationBuilder get() {
    // Arguments follow NotificationBuilder's constructor order: context, API config, type
    // extractor, network connector, image loader.
    return newInstance(applicationContextProvider.get(), apiConfigProvider.get(), typeExtractorProvider.get(), networkConnectorProvider.get(), imageLoaderProvider.get());
  }

  public static NotificationBuilder_Factory create(Provider<Context> applicationContextProvider,
      Provider<ApiConfigProvider> apiConfigProvider,
      Provider<NotificationTypeExtractor> typeExtractorProvider,
      Provider<NetworkConnector> networkConnectorProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new NotificationBuilder_Factory(applicationContextProvider, apiConfigProvider, typeExtractorProvider, networkConnectorProvider, imageLoaderProvider);
  }

  /**
   * NotificationBuilder's constructor is package-private, so this static method only works from
   * the same package.
   */
  public static NotificationBuilder newInstance(Context applicationContext, ApiConfigProvider apiConfigProvider, NotificationTypeExtractor notificationTypeExtractor, NetworkConnector networkConnector, ImageLoader imageLoader) {
    return new NotificationBuilder(applicationContext, apiConfigProvider, notificationTypeExtractor, networkConnector, imageLoader);
  }
}
