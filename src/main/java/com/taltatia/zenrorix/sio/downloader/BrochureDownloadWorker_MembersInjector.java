/*
 * Writes five dependencies into an existing BrochureDownloadWorker: notification channels, an
 * UnauthenticatedOkHttpClient, a coroutine context provider and two tracking use cases. The
 * providers are kept from the constructor or create. injectMembers asks each provider for a value
 * and passes it to the static setter for that field. Those static setters need no providers, so a
 * caller that already holds the values can fill the worker field by field.
 */
package com.taltatia.zenrorix.sio.downloader;

import com.taltatia.common.coroutines.CoroutineContextProvider;
import com.taltatia.zenrorix.notifications.NotificationChannels;
import com.taltatia.zenrorix.sio.downloader.domain.usecase.TrackDownloadCompletedUseCase;
import com.taltatia.zenrorix.sio.downloader.domain.usecase.TrackDownloadFailedUseCase;
import com.taltatia.network.client.UnauthenticatedOkHttpClient;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BrochureDownloadWorker_MembersInjector implements MembersInjector<BrochureDownloadWorker> {

  private final Provider<NotificationChannels> notificationChannelsProvider;

  private final Provider<UnauthenticatedOkHttpClient> httpClientProvider;

  /**
   * Unlike the other four fields, this name has no Provider suffix because the injected type is
   * itself named CoroutineContextProvider. It is still a javax.inject Provider wrapping that type.
   */
  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  private final Provider<TrackDownloadFailedUseCase> trackDownloadFailedUseCaseProvider;

  private final Provider<TrackDownloadCompletedUseCase> trackDownloadCompletedUseCaseProvider;

  public BrochureDownloadWorker_MembersInjector(
      Provider<NotificationChannels> notificationChannelsProvider,
      Provider<UnauthenticatedOkHttpClient> httpClientProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<TrackDownloadFailedUseCase> trackDownloadFailedUseCaseProvider,
      Provider<TrackDownloadCompletedUseCase> trackDownloadCompletedUseCaseProvider) {
    this.notificationChannelsProvider = notificationChannelsProvider;
    this.httpClientProvider = httpClientProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.trackDownloadFailedUseCaseProvider = trackDownloadFailedUseCaseProvider;
    this.trackDownloadCompletedUseCaseProvider = trackDownloadCompletedUseCaseProvider;
  }

  /**
   * Static entry point that only forwards the five providers, in the same order, to the
   * constructor.
   */
  public static MembersInjector<BrochureDownloadWorker> create(
      Provider<NotificationChannels> notificationChannelsProvider,
      Provider<UnauthenticatedOkHttpClient> httpClientProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<TrackDownloadFailedUseCase> trackDownloadFailedUseCaseProvider,
      Provider<TrackDownloadCompletedUseCase> trackDownloadCompletedUseCaseProvider) {
    return new BrochureDownloadWorker_MembersInjector(notificationChannelsProvider, httpClientProvider, coroutineContextProvider, trackDownloadFailedUseCaseProvider, trackDownloadCompletedUseCaseProvider);
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.sio.downloader.BrochureDownloadWorker.coroutineContextProvider")
  public static void injectCoroutineContextProvider(BrochureDownloadWorker instance,
      CoroutineContextProvider coroutineContextProvider) {
    instance.coroutineContextProvider = coroutineContextProvider;
  }

  /**
   * Writes the httpClient field by direct assignment, so the worker's field has to stay visible
   * within this package. A null value is stored as is.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.sio.downloader.BrochureDownloadWorker.httpClient")
  public static void injectHttpClient(BrochureDownloadWorker instance,
      UnauthenticatedOkHttpClient httpClient) {
    instance.httpClient = httpClient;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.sio.downloader.BrochureDownloadWorker.notificationChannels")
  public static void injectNotificationChannels(BrochureDownloadWorker instance,
      NotificationChannels notificationChannels) {
    instance.notificationChannels = notificationChannels;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.sio.downloader.BrochureDownloadWorker.trackDownloadCompletedUseCase")
  public static void injectTrackDownloadCompletedUseCase(BrochureDownloadWorker instance,
      TrackDownloadCompletedUseCase trackDownloadCompletedUseCase) {
    instance.trackDownloadCompletedUseCase = trackDownloadCompletedUseCase;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.sio.downloader.BrochureDownloadWorker.trackDownloadFailedUseCase")
  public static void injectTrackDownloadFailedUseCase(BrochureDownloadWorker instance,
      TrackDownloadFailedUseCase trackDownloadFailedUseCase) {
    instance.trackDownloadFailedUseCase = trackDownloadFailedUseCase;
  }

  /**
   * Takes a worker that has already been constructed. Nothing here runs through the worker's
   * constructor; only fields are assigned.
   */
  @Override
  public void injectMembers(BrochureDownloadWorker instance) {
    // The order is notification channels, HTTP client, coroutine context provider, failed use
    // case, completed use case. An exception from any get stops the sequence, leaving the later
    // fields at their old values.
    injectNotificationChannels(instance, notificationChannelsProvider.get());
    injectHttpClient(instance, httpClientProvider.get());
    injectCoroutineContextProvider(instance, coroutineContextProvider.get());
    injectTrackDownloadFailedUseCase(instance, trackDownloadFailedUseCaseProvider.get());
    injectTrackDownloadCompletedUseCase(instance, trackDownloadCompletedUseCaseProvider.get());
  }
}
