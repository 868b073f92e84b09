/*
 * Supplies CustomSdkUseCase instances, each built from whatever the SchedulersProvider provider
 * returns at that moment. create and the constructor are interchangeable ways to build the
 * factory.
 */
package com.taltatia.zenrorix.onboarding.gdpr.domain.usecase;

import com.taltatia.zenrorix.rx.SchedulersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomSdkUseCase_Factory implements Factory<CustomSdkUseCase> {
  private final Provider<SchedulersProvider> schedulersProvider;

  public CustomSdkUseCase_Factory(Provider<SchedulersProvider> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  public static CustomSdkUseCase_Factory create(Provider<SchedulersProvider> schedulersProvider) {
    return new CustomSdkUseCase_Factory(schedulersProvider);
  }

  public static CustomSdkUseCase newInstance(SchedulersProvider schedulersProvider) {
    return new CustomSdkUseCase(schedulersProvider);
  }

  @Override
  public CustomSdkUseCase get() {
    // Every call constructs a new use case, so any reuse has to come from a scoped binding around
    // this factory.
    return newInstance(schedulersProvider.get());
  }
}
