/*
 * Builds TrackStoreFinderUseCase objects for Dagger from a TrackingEventNotifier provider and a
 * BrochureRepository provider. Both are stored at construction and resolved only inside get(),
 * which hands them to newInstance for a fresh use case on every call.
 */
package com.taltatia.zenrorix.shoppinglist.domain.usecase;

import com.taltatia.api.content.domain.repository.BrochureRepository;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackStoreFinderUseCase_Factory implements Factory<TrackStoreFinderUseCase> {
  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  private final Provider<BrochureRepository> brochureRepositoryProvider;

  public TrackStoreFinderUseCase_Factory(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<BrochureRepository> brochureRepositoryProvider) {
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.brochureRepositoryProvider = brochureRepositoryProvider;
  }

  @Override
  public TrackStoreFinderUseCase get() {
    // Left-to-right argument evaluation means the notifier is resolved first and the repository
    // second; a failure in the first skips the second.
    return newInstance(trackingEventNotifierProvider.get(), brochureRepositoryProvider.get());
  }

  public static TrackStoreFinderUseCase_Factory create(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<BrochureRepository> brochureRepositoryProvider) {
    return new TrackStoreFinderUseCase_Factory(trackingEventNotifierProvider, brochureRepositoryProvider);
  }

  /**
   * Takes dependencies that are already resolved, in the same order the use case constructor
   * declares them, so no provider is involved.
   */
  public static TrackStoreFinderUseCase newInstance(
      TrackingEventNotifier trackingEventNotifier, BrochureRepository brochureRepository) {
    return new TrackStoreFinderUseCase(trackingEventNotifier, brochureRepository);
  }
}
