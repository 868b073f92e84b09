/*
 * Supplies BrochureBottomSheetBrochuresInteractor instances to Dagger. It keeps providers for the
 * last-user-location use case and the brochures repository and resolves both on each get() call.
 * The create method builds the factory, and newInstance builds an interactor from values that are
 * already resolved.
 */
package com.taltatia.zenrorix.sio.bottomsheet.brochures;

import com.taltatia.zenrorix.repository.brochures.BrochuresRepository;
import com.taltatia.location.domain.usecase.GetLastUserLocationRxUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrochureBottomSheetBrochuresInteractor_Factory implements Factory<BrochureBottomSheetBrochuresInteractor> {
  private final Provider<GetLastUserLocationRxUseCase> getLastUserLocationUseCaseProvider;

  private final Provider<BrochuresRepository> brochuresRepositoryProvider;

  /**
   * This only stores the two providers; nothing is resolved until get() runs.
   */
  public BrochureBottomSheetBrochuresInteractor_Factory(
      Provider<GetLastUserLocationRxUseCase> getLastUserLocationUseCaseProvider,
      Provider<BrochuresRepository> brochuresRepositoryProvider) {
    this.getLastUserLocationUseCaseProvider = getLastUserLocationUseCaseProvider;
    this.brochuresRepositoryProvider = brochuresRepositoryProvider;
  }

  public static BrochureBottomSheetBrochuresInteractor_Factory create(
      Provider<GetLastUserLocationRxUseCase> getLastUserLocationUseCaseProvider,
      Provider<BrochuresRepository> brochuresRepositoryProvider) {
    return new BrochureBottomSheetBrochuresInteractor_Factory(getLastUserLocationUseCaseProvider, brochuresRepositoryProvider);
  }

  public static BrochureBottomSheetBrochuresInteractor newInstance(
      GetLastUserLocationRxUseCase getLastUserLocationUseCase,
      BrochuresRepository brochuresRepository) {
    return new BrochureBottomSheetBrochuresInteractor(getLastUserLocationUseCase, brochuresRepository);
  }

  @Override
  public BrochureBottomSheetBrochuresInteractor get() {
    // Each call resolves both providers in order, location use case first, and hands them to
    // newInstance, so every get() yields a separate interactor.
    return newInstance(getLastUserLocationUseCaseProvider.get(), brochuresRepositoryProvider.get());
  }
}
