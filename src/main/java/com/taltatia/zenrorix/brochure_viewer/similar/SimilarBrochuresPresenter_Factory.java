/*
 * Dagger factory that builds a SimilarBrochuresPresenter from four dependencies: a brochures
 * repository, a last-user-location use case, a schedulers provider and a days-validity formatter.
 * Each get call reads one value from every provider and passes them to newInstance in that order,
 * which matches the presenter constructor's argument order. create only wraps the providers in a
 * new factory, so no provider is read until get is called. Because every get reads the providers
 * again, each presenter receives whatever the providers return at that moment.
 */
package com.taltatia.zenrorix.brochure_viewer.similar;

import com.taltatia.common.utils.DaysValidityFormatter;
import com.taltatia.zenrorix.repository.brochures.BrochuresRepository;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.location.domain.usecase.GetLastUserLocationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SimilarBrochuresPresenter_Factory implements Factory<SimilarBrochuresPresenter> {
  private final Provider<BrochuresRepository> brochuresRepositoryProvider;

  private final Provider<GetLastUserLocationUseCase> getLastUserLocationUseCaseProvider;

  /**
   * Despite its name, this field is a Provider of SchedulersProvider, so calling get on it yields
   * the SchedulersProvider itself.
   */
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<DaysValidityFormatter> daysValidityFormatterProvider;

  public SimilarBrochuresPresenter_Factory(
      Provider<BrochuresRepository> brochuresRepositoryProvider,
      Provider<GetLastUserLocationUseCase> getLastUserLocationUseCaseProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<DaysValidityFormatter> daysValidityFormatterProvider) {
    this.brochuresRepositoryProvider = brochuresRepositoryProvider;
    this.getLastUserLocationUseCaseProvider = getLastUserLocationUseCaseProvider;
    this.schedulersProvider = schedulersProvider;
    this.daysValidityFormatterProvider = daysValidityFormatterProvider;
  }

  @Override
  public SimilarBrochuresPresenter get() {
    // Providers are read in constructor order: repository, location use case, schedulers,
    // formatter.
    return newInstance(brochuresRepositoryProvider.get(), getLastUserLocationUseCaseProvider.get(), schedulersProvider.get(), daysValidityFormatterProvider.get());
  }

  public static SimilarBrochuresPresenter_Factory create(
      Provider<BrochuresRepository> brochuresRepositoryProvider,
      Provider<GetLastUserLocationUseCase> getLastUserLocationUseCaseProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<DaysValidityFormatter> daysValidityFormatterProvider) {
    return new SimilarBrochuresPresenter_Factory(brochuresRepositoryProvider, getLastUserLocationUseCaseProvider, schedulersProvider, daysValidityFormatterProvider);
  }

  /**
   * Public and static, so other code can build a presenter from ready values without going through
   * providers.
   */
  public static SimilarBrochuresPresenter newInstance(BrochuresRepository brochuresRepository,
      GetLastUserLocationUseCase getLastUserLocationUseCase, SchedulersProvider schedulersProvider,
      DaysValidityFormatter daysValidityFormatter) {
    return new SimilarBrochuresPresenter(brochuresRepository, getLastUserLocationUseCase, schedulersProvider, daysValidityFormatter);
  }
}
