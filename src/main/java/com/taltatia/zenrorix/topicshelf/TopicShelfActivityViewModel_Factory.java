/*
 * Dagger factory producing TopicShelfActivityViewModel from a single TopicShelfFetcher provider.
 * The constructor and create only store the provider. get resolves it and passes the result to
 * newInstance, which calls the view-model constructor, so each get call yields a new view model.
 */
package com.taltatia.zenrorix.topicshelf;

import app.home.TopicShelfFetcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopicShelfActivityViewModel_Factory implements Factory<TopicShelfActivityViewModel> {
  private final Provider<TopicShelfFetcher> getTopicShelfUseCaseProvider;

  public TopicShelfActivityViewModel_Factory(
      Provider<TopicShelfFetcher> getTopicShelfUseCaseProvider) {
    this.getTopicShelfUseCaseProvider = getTopicShelfUseCaseProvider;
  }

  public static TopicShelfActivityViewModel_Factory create(
      Provider<TopicShelfFetcher> getTopicShelfUseCaseProvider) {
    return new TopicShelfActivityViewModel_Factory(getTopicShelfUseCaseProvider);
  }

  public static TopicShelfActivityViewModel newInstance(
      TopicShelfFetcher getTopicShelfUseCase) {
    return new TopicShelfActivityViewModel(getTopicShelfUseCase);
  }

  @Override
  public TopicShelfActivityViewModel get() {
    // The provider is asked again on every call rather than once at construction.
    return newInstance(getTopicShelfUseCaseProvider.get());
  }
}
