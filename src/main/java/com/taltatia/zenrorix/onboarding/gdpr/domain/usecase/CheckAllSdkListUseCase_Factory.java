/*
 * Creates CheckAllSdkListUseCase from a SchedulersProvider provider. get builds a new use case on
 * each call and fetches the schedulers from the provider each time, while newInstance lets callers
 * build one from a value they already hold.
 */
package com.taltatia.zenrorix.onboarding.gdpr.domain.usecase;

import com.taltatia.zenrorix.rx.SchedulersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckAllSdkListUseCase_Factory implements Factory<CheckAllSdkListUseCase> {
    private final Provider<SchedulersProvider> schedulersProvider;

    public CheckAllSdkListUseCase_Factory(Provider<SchedulersProvider> schedulersProvider) {
        this.schedulersProvider = schedulersProvider;
    }

    public static CheckAllSdkListUseCase_Factory create(Provider<SchedulersProvider> schedulersProvider) {
        return new CheckAllSdkListUseCase_Factory(schedulersProvider);
    }

    public static CheckAllSdkListUseCase newInstance(SchedulersProvider schedulersProvider) {
        return new CheckAllSdkListUseCase(schedulersProvider);
    }

    @Override
    public CheckAllSdkListUseCase get() {
        // There is no caching here, so two get calls return two distinct use cases.
        return newInstance(schedulersProvider.get());
    }
}
