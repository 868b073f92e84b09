/*
 * Creates GetTopicShelfUseCase objects for Dagger from six Providers: a topic-shelf repository, a
 * location use case, an item mapper, a coroutine context provider, the tracking notifier and a
 * system wrapper. The providers are stored once. Each get() resolves all six in order and passes
 * them to newInstance(), which calls the constructor, so every call yields a new use case. Unlike
 * the shelf-content factory, this one takes GetUserLocationUseCase and a CoroutineContextProvider,
 * not the GetUserLocationRxUseCase and SchedulersProvider used there, so the two location types
 * cannot be swapped between the factories.
 */
package com.taltatia.zenrorix.shelfv2.domain.usecase;

import com.taltatia.common.coroutines.CoroutineContextProvider;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.common.utils.SystemWrapper;
import com.taltatia.zenrorix.repository.topicshelf.TopicShelfRepository;
import com.taltatia.zenrorix.repository.topicshelf.mapper.TopicShelfItemsMapper;
import com.taltatia.location.domain.usecase.GetUserLocationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetTopicShelfUseCase_Factory implements Factory<GetTopicShelfUseCase> {
  private final Provider<TopicShelfRepository> topicShelfRepositoryProvider;

  private final Provider<GetUserLocationUseCase> getUserLocationUseCaseProvider;

  private final Provider<TopicShelfItemsMapper> topicShelfItemsMapperProvider;

  /**
   * The field name drops the usual Provider suffix: it holds a Provider of
   * CoroutineContextProvider, and only get() on it yields the context provider handed to the use
   * case.
   */
  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  private final Provider<SystemWrapper> systemWrapperProvider;

  /**
   * No argument is null-checked, so a null provider is kept and fails with a NullPointerException
   * only when get() dereferences it.
   */
  public GetTopicShelfUseCase_Factory(Provider<TopicShelfRepository> topicShelfRepositoryProvider,
      Provider<GetUserLocationUseCase> getUserLocationUseCaseProvider,
      Provider<TopicShelfItemsMapper> topicShelfItemsMapperProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<SystemWrapper> systemWrapperProvider) {
    this.topicShelfRepositoryProvider = topicShelfRepositoryProvider;
    this.getUserLocationUseCaseProvider = getUserLocationUseCaseProvider;
    this.topicShelfItemsMapperProvider = topicShelfItemsMapperProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.systemWrapperProvider = systemWrapperProvider;
  }

  public static GetTopicShelfUseCase_Factory create(
      Provider<TopicShelfRepository> topicShelfRepositoryProvider,
      Provider<GetUserLocationUseCase> getUserLocationUseCaseProvider,
      Provider<TopicShelfItemsMapper> topicShelfItemsMapperProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<SystemWrapper> systemWrapperProvider) {
    return new GetTopicShelfUseCase_Factory(topicShelfRepositoryProvider, getUserLocationUseCaseProvider, topicShelfItemsMapperProvider, coroutineContextProvider, trackingEventNotifierProvider, systemWrapperProvider);
  }

  public static GetTopicShelfUseCase newInstance(TopicShelfRepository topicShelfRepository,
      GetUserLocationUseCase getUserLocationUseCase, TopicShelfItemsMapper topicShelfItemsMapper,
      CoroutineContextProvider coroutineContextProvider,
      TrackingEventNotifier trackingEventNotifier, SystemWrapper systemWrapper) {
    return new GetTopicShelfUseCase(topicShelfRepository, getUserLocationUseCase, topicShelfItemsMapper, coroutineContextProvider, trackingEventNotifier, systemWrapper);
  }

  @Override
  public GetTopicShelfUseCase get() {
    // A provider that throws stops resolution at that argument, so later providers are not queried
    // and no use case is built.
    return newInstance(topicShelfRepositoryProvider.get(), getUserLocationUseCaseProvider.get(), topicShelfItemsMapperProvider.get(), coroutineContextProvider.get(), trackingEventNotifierProvider.get(), systemWrapperProvider.get());
  }
}
