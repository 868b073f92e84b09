/*
 * Builds ScannerPresenter instances for Dagger. get resolves the SchedulersProvider again on each
 * call and passes it to newInstance, so each get constructs a new presenter. create wraps a
 * provider, and newInstance allows construction without one.
 */
package com.taltatia.zenrorix.loyaltycards.scanner;

import com.taltatia.zenrorix.rx.SchedulersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScannerPresenter_Factory implements Factory<ScannerPresenter> {
  private final Provider<SchedulersProvider> schedulersProvider;

  public ScannerPresenter_Factory(Provider<SchedulersProvider> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ScannerPresenter get() {
    return newInstance(schedulersProvider.get());
  }

  public static ScannerPresenter_Factory create(Provider<SchedulersProvider> schedulersProvider) {
    return new ScannerPresenter_Factory(schedulersProvider);
  }

  /**
   * The single place where the presenter's constructor is called.
   */
  public static ScannerPresenter newInstance(SchedulersProvider schedulersProvider) {
    return new ScannerPresenter(schedulersProvider);
  }
}
