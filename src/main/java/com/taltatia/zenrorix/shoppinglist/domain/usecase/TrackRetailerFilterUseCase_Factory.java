/*
 * Supplies TrackRetailerFilterUseCase objects to Dagger from two providers, a
 * TrackingEventNotifier and a BrochureRepository. The constructor or create stores both, get()
 * resolves them and passes them to newInstance, and newInstance calls the use case constructor.
 * Each get() builds a new use case.
 */
package com.taltatia.zenrorix.shoppinglist.domain.usecase;

import com.taltatia.api.content.domain.repository.BrochureRepository;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackRetailerFilterUseCase_Factory implements Factory<TrackRetailerFilterUseCase> {
  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  private final Provider<BrochureRepository> brochureRepositoryProvider;

  public TrackRetailerFilterUseCase_Factory(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<BrochureRepository> brochureRepositoryProvider) {
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.brochureRepositoryProvider = brochureRepositoryProvider;
  }

  @Override
  public TrackRetailerFilterUseCase get() {
    // The notifier provider is asked before the brochure provider because arguments are evaluated
    // left to right; if the first throws, the second is never asked.
    return newInstance(trackingEventNotifierProvider.get(), brochureRepositoryProvider.get());
  }

  public static TrackRetailerFilterUseCase_Factory create(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<BrochureRepository> brochureRepositoryProvider) {
    return new TrackRetailerFilterUseCase_Factory(trackingEventNotifierProvider, brochureRepositoryProvider);
  }

  /**
   * Parameter order, notifier and then repository, must match both the use case constructor and
   * the call in get().
   */
  public static TrackRetailerFilterUseCase newInstance(
      TrackingEventNotifier trackingEventNotifier, BrochureRepository brochureRepository) {
    return new TrackRetailerFilterUseCase(trackingEventNotifier, brochureRepository);
  }
}
