/*
 * Builds TrackTopicShelfOfferClickUseCase objects from two providers: one for the tracking
 * notifier and one for the last-user-location use case. The graph calls create once to wrap the
 * providers, then calls get whenever an instance is needed. newInstance is the plain constructor
 * path that get uses, and callers that already hold both dependencies can use it directly.
 */
package com.taltatia.zenrorix.shelfv2.domain.usecase;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.location.domain.usecase.GetLastUserLocationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackTopicShelfOfferClickUseCase_Factory implements Factory<TrackTopicShelfOfferClickUseCase> {
    /**
     * Kept unread until get(). A null provider is accepted here and only fails with a
     * NullPointerException when get() runs.
     */
    private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

    private final Provider<GetLastUserLocationUseCase> getLastUserLocationUseCaseProvider;

    public TrackTopicShelfOfferClickUseCase_Factory(
            Provider<TrackingEventNotifier> trackingEventNotifierProvider,
            Provider<GetLastUserLocationUseCase> getLastUserLocationUseCaseProvider) {
        this.trackingEventNotifierProvider = trackingEventNotifierProvider;
        this.getLastUserLocationUseCaseProvider = getLastUserLocationUseCaseProvider;
    }

    @Override
    public TrackTopicShelfOfferClickUseCase get() {
        // Java evaluates the two provider calls left to right. If the notifier provider throws,
        // the location provider is never asked and nothing is built.
        return newInstance(trackingEventNotifierProvider.get(), getLastUserLocationUseCaseProvider.get());
    }

    public static TrackTopicShelfOfferClickUseCase_Factory create(
            Provider<TrackingEventNotifier> trackingEventNotifierProvider,
            Provider<GetLastUserLocationUseCase> getLastUserLocationUseCaseProvider) {
        return new TrackTopicShelfOfferClickUseCase_Factory(trackingEventNotifierProvider, getLastUserLocationUseCaseProvider);
    }

    public static TrackTopicShelfOfferClickUseCase newInstance(
            TrackingEventNotifier trackingEventNotifier,
            GetLastUserLocationUseCase getLastUserLocationUseCase) {
        return new TrackTopicShelfOfferClickUseCase(trackingEventNotifier, getLastUserLocationUseCase);
    }
}
