/*
 * Creates LoyaltyCardsLoginPresenter for Dagger from providers of a Context, the interactor,
 * schedulers and the tracking notifier. get() fetches all four on every call and forwards them to
 * newInstance, so each call builds a new presenter. The constructor uses the Context at once to
 * read the error string. create only wraps the providers.
 */
package com.taltatia.zenrorix.loyaltycards.login;

import android.content.Context;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.rx.SchedulersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoyaltyCardsLoginPresenter_Factory implements Factory<LoyaltyCardsLoginPresenter> {
    /**
     * The presenter uses the Context only to read one string while it is being constructed.
     */
    private final Provider<Context> contextProvider;

    private final Provider<LoyaltyCardsLoginContract.Interactor> interactorProvider;

    private final Provider<SchedulersProvider> schedulersProvider;

    private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

    public LoyaltyCardsLoginPresenter_Factory(Provider<Context> contextProvider,
            Provider<LoyaltyCardsLoginContract.Interactor> interactorProvider,
            Provider<SchedulersProvider> schedulersProvider, Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
        this.contextProvider = contextProvider;
        this.interactorProvider = interactorProvider;
        this.schedulersProvider = schedulersProvider;
        this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    }

    @Override
    public LoyaltyCardsLoginPresenter get() {
        // Values are fetched in constructor order: context, interactor, schedulers, tracking
        // notifier.
        return newInstance(contextProvider.get(), interactorProvider.get(), schedulersProvider.get(), trackingEventNotifierProvider.get());
    }

    public static LoyaltyCardsLoginPresenter_Factory create(Provider<Context> contextProvider,
            Provider<LoyaltyCardsLoginContract.Interactor> interactorProvider,
            Provider<SchedulersProvider> schedulersProvider, Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
        return new LoyaltyCardsLoginPresenter_Factory(
                contextProvider, interactorProvider, schedulersProvider, trackingEventNotifierProvider);
    }

    public static LoyaltyCardsLoginPresenter newInstance(Context context,
            LoyaltyCardsLoginContract.Interactor interactor, SchedulersProvider schedulersProvider,
            TrackingEventNotifier trackingEventNotifier) {
        // Same package as the presenter, which lets this call its non-public constructor.
        return new LoyaltyCardsLoginPresenter(context, interactor, schedulersProvider, trackingEventNotifier);
    }
}
