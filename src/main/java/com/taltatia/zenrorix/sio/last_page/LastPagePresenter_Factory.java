/*
 * Builds LastPagePresenter instances for Dagger from five providers. The constructor and create
 * only store the providers. Each get() call pulls one value from every provider and hands them to
 * newInstance, which calls the LastPagePresenter constructor. Because of that chain, every get()
 * returns a new presenter object, while the lifetime of each dependency is whatever its provider
 * gives.
 */
package com.taltatia.zenrorix.sio.last_page;

import com.taltatia.common.utils.DaysValidityFormatter;
import com.taltatia.zenrorix.repository.brochures.BrochuresRepository;
import com.taltatia.zenrorix.repository.favorites.FavoriteRepository;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.location.domain.usecase.GetLastUserLocationRxUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LastPagePresenter_Factory implements Factory<LastPagePresenter> {
  /**
   * Providers are kept unresolved, so each dependency is looked up again at every get() rather
   * than once when the factory is built.
   */
  private final Provider<BrochuresRepository> brochuresRepositoryProvider;

  private final Provider<GetLastUserLocationRxUseCase> getLastUserLocationUseCaseProvider;

  private final Provider<DaysValidityFormatter> daysValidityFormatterProvider;

  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public LastPagePresenter_Factory(
      Provider<BrochuresRepository> brochuresRepositoryProvider,
      Provider<GetLastUserLocationRxUseCase> getLastUserLocationUseCaseProvider,
      Provider<DaysValidityFormatter> daysValidityFormatterProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.brochuresRepositoryProvider = brochuresRepositoryProvider;
    this.getLastUserLocationUseCaseProvider = getLastUserLocationUseCaseProvider;
    this.daysValidityFormatterProvider = daysValidityFormatterProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Static path to the same construction: it only forwards the five providers, in the same order,
   * to the constructor.
   */
  public static LastPagePresenter_Factory create(
      Provider<BrochuresRepository> brochuresRepositoryProvider,
      Provider<GetLastUserLocationRxUseCase> getLastUserLocationUseCaseProvider,
      Provider<DaysValidityFormatter> daysValidityFormatterProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new LastPagePresenter_Factory(
        brochuresRepositoryProvider, getLastUserLocationUseCaseProvider, daysValidityFormatterProvider, favoriteRepositoryProvider, schedulersProvider);
  }

  /**
   * Builds a presenter from dependencies already in hand, with no providers involved; the argument
   * order must match the LastPagePresenter constructor.
   */
  public static LastPagePresenter newInstance(BrochuresRepository brochuresRepository, GetLastUserLocationRxUseCase getLastUserLocationUseCase, DaysValidityFormatter daysValidityFormatter, FavoriteRepository favoriteRepository, SchedulersProvider schedulersProvider) {
    return new LastPagePresenter(
        brochuresRepository, getLastUserLocationUseCase, daysValidityFormatter, favoriteRepository, schedulersProvider);
  }

  @Override
  public LastPagePresenter get() {
    // The providers are resolved left to right, brochures repository first and schedulers last,
    // and a new LastPagePresenter is built from the results on each call.
    return newInstance(brochuresRepositoryProvider.get(), getLastUserLocationUseCaseProvider.get(), daysValidityFormatterProvider.get(), favoriteRepositoryProvider.get(), schedulersProvider.get());
  }
}
