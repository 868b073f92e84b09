/*
 * Builds a DynamicQuameBexPresenter from an interactor and a tracking event notifier, each taken
 * from a Provider when get() runs. Its output feeds the module's presenter provide method, whose
 * interface result is what the fragment receives. The interactor it takes comes from the module's
 * Interactor binding.
 */
package com.taltatia.zenrorix.dynamic_viewer;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Depends on the Interactor interface rather than DynamicQuameBexInteractor. Whatever is
 * bound to that interface decides which implementation the presenter receives.
 */
public final class DynamicQuameBexPresenter_Factory
        implements Factory<DynamicQuameBexPresenter> {
    private final Provider<DynamicQuameBex.Interactor> interactorProvider;

    private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

    public DynamicQuameBexPresenter_Factory(
            Provider<DynamicQuameBex.Interactor> interactorProvider,
            Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
        this.interactorProvider = interactorProvider;
        this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    }

    @Override
    public DynamicQuameBexPresenter get() {
        // The interactor provider is resolved before the tracking notifier, matching the
        // constructor's parameter order. A new presenter is built on every call.
        return newInstance(interactorProvider.get(), trackingEventNotifierProvider.get());
    }

    public static DynamicQuameBexPresenter_Factory create(
            Provider<DynamicQuameBex.Interactor> interactorProvider,
            Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
        return new DynamicQuameBexPresenter_Factory(
                interactorProvider, trackingEventNotifierProvider);
    }

    /**
     * Lets a caller that already holds both values build a presenter without going through the
     * stored providers.
     */
    public static DynamicQuameBexPresenter newInstance(
            DynamicQuameBex.Interactor interactor, TrackingEventNotifier trackingEventNotifier) {
        return new DynamicQuameBexPresenter(interactor, trackingEventNotifier);
    }
}
