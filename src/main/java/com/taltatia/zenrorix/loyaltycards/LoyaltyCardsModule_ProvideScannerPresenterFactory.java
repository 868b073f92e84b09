/*
 * Supplies ScannerContract.Presenter: get() obtains a ScannerPresenter from implProvider, runs it
 * through the module's provideScannerPresenter and returns the result after a null check.
 */
package com.taltatia.zenrorix.loyaltycards;

import com.taltatia.zenrorix.loyaltycards.scanner.ScannerContract;
import com.taltatia.zenrorix.loyaltycards.scanner.ScannerPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoyaltyCardsModule_ProvideScannerPresenterFactory
    implements Factory<ScannerContract.Presenter> {
  private final LoyaltyCardsModule module;

  /**
   * Asked once per get() call; this factory keeps no presenter of its own.
   */
  private final Provider<ScannerPresenter> implProvider;

  public LoyaltyCardsModule_ProvideScannerPresenterFactory(
      LoyaltyCardsModule module, Provider<ScannerPresenter> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ScannerContract.Presenter get() {
    // The module method runs on every get(), not once at construction.
    return provideScannerPresenter(module, implProvider.get());
  }

  /**
   * Only stores its arguments; no presenter is obtained until get() runs.
   */
  public static LoyaltyCardsModule_ProvideScannerPresenterFactory
      create(LoyaltyCardsModule module, Provider<ScannerPresenter> implProvider) {
    return new LoyaltyCardsModule_ProvideScannerPresenterFactory(module, implProvider);
  }

  public static ScannerContract.Presenter provideScannerPresenter(
      LoyaltyCardsModule module, ScannerPresenter presenter) {
    // A null from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideScannerPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
