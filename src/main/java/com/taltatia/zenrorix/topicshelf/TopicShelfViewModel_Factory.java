/*
 * Dagger factory producing TopicShelfViewModel, whose only dependency is a
 * TrackOfferFavoriteClickUseCase. The constructor and create store the provider unresolved; get
 * resolves it and delegates to newInstance.
 */
package com.taltatia.zenrorix.topicshelf;

import com.taltatia.zenrorix.shelfv2.domain.usecase.TrackOfferFavoriteClickUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopicShelfViewModel_Factory implements Factory<TopicShelfViewModel> {
  private final Provider<TrackOfferFavoriteClickUseCase> trackOfferFavoriteClickUseCaseProvider;

  public TopicShelfViewModel_Factory(
      Provider<TrackOfferFavoriteClickUseCase> trackOfferFavoriteClickUseCaseProvider) {
    this.trackOfferFavoriteClickUseCaseProvider = trackOfferFavoriteClickUseCaseProvider;
  }

  public static TopicShelfViewModel_Factory create(
      Provider<TrackOfferFavoriteClickUseCase> trackOfferFavoriteClickUseCaseProvider) {
    return new TopicShelfViewModel_Factory(trackOfferFavoriteClickUseCaseProvider);
  }

  /**
   * Builds the view model from an already-resolved use case, bypassing the provider.
   */
  public static TopicShelfViewModel newInstance(
      TrackOfferFavoriteClickUseCase trackOfferFavoriteClickUseCase) {
    return new TopicShelfViewModel(trackOfferFavoriteClickUseCase);
  }

  @Override
  public TopicShelfViewModel get() {
    // Each call resolves the provider and constructs a fresh view model.
    return newInstance(trackOfferFavoriteClickUseCaseProvider.get());
  }
}
