package com.taltatia.zenrorix.onboarding.gdpr.domain.usecase;

import com.taltatia.zenrorix.rx.SchedulersProvider;

import i.d.d;

import k.a.a;

/**
 * Each get() creates a separate CustomSdkUseCase from the current SchedulersProvider.
 */
public final class CustomSdkUseCase_Factory implements d<CustomSdkUseCase> {
  private final a<SchedulersProvider> schedulersProvider;

  public CustomSdkUseCase_Factory(a<SchedulersProvider> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  public static CustomSdkUseCase_Factory create(a<SchedulersProvider> schedulersProvider) {
    return new CustomSdkUseCase_Factory(schedulersProvider);
  }

  /**
   * Creates the use case directly, without going through a source.
   */
  public static CustomSdkUseCase newInstance(SchedulersProvider schedulersProvider) {
    return new CustomSdkUseCase(schedulersProvider);
  }

  @Override
  public CustomSdkUseCase get() {
    return newInstance(schedulersProvider.get());
  }
}
