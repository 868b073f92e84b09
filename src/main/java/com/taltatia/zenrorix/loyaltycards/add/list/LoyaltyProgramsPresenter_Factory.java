/*
 * Builds LoyaltyProgramsPresenter for Dagger from providers of its three constructor arguments.
 * create only wraps the providers in a factory. Each get() asks every provider for a value again
 * and passes the values to newInstance, so each call returns a new presenter and nothing is
 * cached.
 */
package com.taltatia.zenrorix.loyaltycards.add.list;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.rx.SchedulersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoyaltyProgramsPresenter_Factory implements Factory<LoyaltyProgramsPresenter> {
    private final Provider<LoyaltyProgramsContract.Interactor> interactorProvider;

    private final Provider<SchedulersProvider> schedulersProvider;

    private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

    public LoyaltyProgramsPresenter_Factory(Provider<LoyaltyProgramsContract.Interactor> interactorProvider,
            Provider<SchedulersProvider> schedulersProvider, Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
        this.interactorProvider = interactorProvider;
        this.schedulersProvider = schedulersProvider;
        this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    }

    @Override
    public LoyaltyProgramsPresenter get() {
        // Values are fetched in constructor order: interactor, schedulers, tracking notifier.
        return newInstance(interactorProvider.get(), schedulersProvider.get(), trackingEventNotifierProvider.get());
    }

    public static LoyaltyProgramsPresenter_Factory create(
            Provider<LoyaltyProgramsContract.Interactor> interactorProvider,
            Provider<SchedulersProvider> schedulersProvider,
            Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
        return new LoyaltyProgramsPresenter_Factory(
                interactorProvider, schedulersProvider, trackingEventNotifierProvider);
    }

    /**
     * Being in the presenter's package is what lets this reach the non-public constructor.
     */
    public static LoyaltyProgramsPresenter newInstance(LoyaltyProgramsContract.Interactor interactor,
            SchedulersProvider schedulersProvider, TrackingEventNotifier trackingEventNotifier) {
        return new LoyaltyProgramsPresenter(interactor, schedulersProvider, trackingEventNotifier);
    }
}
