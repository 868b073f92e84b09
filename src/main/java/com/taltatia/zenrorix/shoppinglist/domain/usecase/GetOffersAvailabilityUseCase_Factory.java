/*
 * Builds GetOffersAvailabilityUseCase objects for Dagger's Factory interface from four
 * javax.inject providers: an offers repository, a brochure search repository, a location use case
 * and schedulers. Unlike the other shopping list factories here, it depends on no shopping list
 * repository, only on offers, brochure search and the last user location. The providers are stored
 * at construction, and each get call resolves them and builds a new use case through newInstance.
 */
package com.taltatia.zenrorix.shoppinglist.domain.usecase;

import com.taltatia.zenrorix.repository.brochure_search.BrochureSearchRepository;
import com.taltatia.zenrorix.repository.offers.OffersRepository;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.location.domain.usecase.GetLastUserLocationRxUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetOffersAvailabilityUseCase_Factory implements Factory<GetOffersAvailabilityUseCase> {
  /**
   * Provider fields are final and resolved only when get runs.
   */
  private final Provider<OffersRepository> offersRepositoryProvider;

  private final Provider<BrochureSearchRepository> brochureSearchRepositoryProvider;

  /**
   * Supplies GetLastUserLocationRxUseCase, so building this use case also resolves that location
   * use case through its own provider.
   */
  private final Provider<GetLastUserLocationRxUseCase> getLastUserLocationUseCaseProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  /**
   * Stores the providers without resolving them, so a null provider only fails, with a
   * NullPointerException, once get runs.
   */
  public GetOffersAvailabilityUseCase_Factory(Provider<OffersRepository> offersRepositoryProvider,
      Provider<BrochureSearchRepository> brochureSearchRepositoryProvider,
      Provider<GetLastUserLocationRxUseCase> getLastUserLocationUseCaseProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.offersRepositoryProvider = offersRepositoryProvider;
    this.brochureSearchRepositoryProvider = brochureSearchRepositoryProvider;
    this.getLastUserLocationUseCaseProvider = getLastUserLocationUseCaseProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public GetOffersAvailabilityUseCase get() {
    return newInstance(offersRepositoryProvider.get(), brochureSearchRepositoryProvider.get(), getLastUserLocationUseCaseProvider.get(), schedulersProvider.get());
  }

  /**
   * Static alternative to the constructor taking the same four providers in order.
   */
  public static GetOffersAvailabilityUseCase_Factory create(
      Provider<OffersRepository> offersRepositoryProvider,
      Provider<BrochureSearchRepository> brochureSearchRepositoryProvider,
      Provider<GetLastUserLocationRxUseCase> getLastUserLocationUseCaseProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new GetOffersAvailabilityUseCase_Factory(offersRepositoryProvider, brochureSearchRepositoryProvider, getLastUserLocationUseCaseProvider, schedulersProvider);
  }

  /**
   * Constructs the use case directly from resolved dependencies; get delegates here.
   */
  public static GetOffersAvailabilityUseCase newInstance(OffersRepository offersRepository,
      BrochureSearchRepository brochureSearchRepository,
      GetLastUserLocationRxUseCase getLastUserLocationUseCase, SchedulersProvider schedulersProvider) {
    return new GetOffersAvailabilityUseCase(offersRepository, brochureSearchRepository, getLastUserLocationUseCase, schedulersProvider);
  }
}
