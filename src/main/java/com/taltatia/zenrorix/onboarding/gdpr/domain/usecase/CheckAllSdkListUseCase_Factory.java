package com.taltatia.zenrorix.onboarding.gdpr.domain.usecase;

import com.taltatia.zenrorix.rx.SchedulersProvider;

import i.d.d;

import k.a.a;

/**
 * Each get() builds a new CheckAllSdkListUseCase. No instance is shared.
 */
public final class CheckAllSdkListUseCase_Factory implements d<CheckAllSdkListUseCase> {
    private final a<SchedulersProvider> schedulersProvider;

    public CheckAllSdkListUseCase_Factory(a<SchedulersProvider> schedulersProvider) {
        this.schedulersProvider = schedulersProvider;
    }

    public static CheckAllSdkListUseCase_Factory create(a<SchedulersProvider> schedulersProvider) {
        return new CheckAllSdkListUseCase_Factory(schedulersProvider);
    }

    /**
     * Creates the use case directly from a SchedulersProvider, outside any source.
     */
    public static CheckAllSdkListUseCase newInstance(SchedulersProvider schedulersProvider) {
        return new CheckAllSdkListUseCase(schedulersProvider);
    }

    @Override
    public CheckAllSdkListUseCase get() {
        return newInstance(schedulersProvider.get());
    }
}
