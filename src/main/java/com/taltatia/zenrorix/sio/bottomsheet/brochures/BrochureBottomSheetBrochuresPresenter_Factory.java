/*
 * Supplies BrochureBottomSheetBrochuresPresenter instances to Dagger from three providers: the
 * bottom sheet's interactor, the schedulers provider and a days-validity formatter. The create
 * method captures the providers, and they are read only in get(). That method passes the resolved
 * values to newInstance, which calls the presenter constructor.
 */
package com.taltatia.zenrorix.sio.bottomsheet.brochures;

import com.taltatia.common.utils.DaysValidityFormatter;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.sio.bottomsheet.brochures.BrochureBottomSheetBrochuresContract.Interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrochureBottomSheetBrochuresPresenter_Factory implements Factory<BrochureBottomSheetBrochuresPresenter> {
  private final Provider<Interactor> interactorProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<DaysValidityFormatter> daysValidityFormatterProvider;

  public BrochureBottomSheetBrochuresPresenter_Factory(
      Provider<Interactor> interactorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<DaysValidityFormatter> daysValidityFormatterProvider) {
    this.interactorProvider = interactorProvider;
    this.schedulersProvider = schedulersProvider;
    this.daysValidityFormatterProvider = daysValidityFormatterProvider;
  }

  public static BrochureBottomSheetBrochuresPresenter_Factory create(
      Provider<Interactor> interactorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<DaysValidityFormatter> daysValidityFormatterProvider) {
    return new BrochureBottomSheetBrochuresPresenter_Factory(interactorProvider, schedulersProvider, daysValidityFormatterProvider);
  }

  /**
   * The formatter arrives here as dayValidityFormatter, although the provider field is named
   * daysValidityFormatterProvider; only the argument position matters for the constructor call.
   */
  public static BrochureBottomSheetBrochuresPresenter newInstance(Interactor interactor,
      SchedulersProvider schedulersProvider, DaysValidityFormatter dayValidityFormatter) {
    return new BrochureBottomSheetBrochuresPresenter(interactor, schedulersProvider, dayValidityFormatter);
  }

  @Override
  public BrochureBottomSheetBrochuresPresenter get() {
    // A new presenter is built on every call. The interactor provider is invoked before the
    // schedulers and formatter providers.
    return newInstance(interactorProvider.get(), schedulersProvider.get(), daysValidityFormatterProvider.get());
  }
}
