/*
 * Fills the image loader, presenter and tracking-event notifier of an EnterNewCardDetailsFragment
 * that already exists. The three providers are stored when the injector is built and are only
 * queried in injectMembers. That method hands each fetched value to a static setter on
 * BaseNewCardFragment_MembersInjector, so the fields are written through the base fragment's
 * injector rather than here.
 */
package com.taltatia.zenrorix.loyaltycards.add.enter_details;

import com.taltatia.images.ImageLoader;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnterNewCardDetailsFragment_MembersInjector implements MembersInjector<EnterNewCardDetailsFragment> {
    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<NewCardContract.Presenter> presenterProvider;

    private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

    public EnterNewCardDetailsFragment_MembersInjector(Provider<ImageLoader> imageLoaderProvider,
                                                       Provider<NewCardContract.Presenter> presenterProvider,
                                                       Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
        this.imageLoaderProvider = imageLoaderProvider;
        this.presenterProvider = presenterProvider;
        this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    }

    /**
     * Gives the same result as the constructor. Nothing is fetched from the providers here, so a
     * dependency that cannot be built only fails later, in injectMembers.
     */
    public static MembersInjector<EnterNewCardDetailsFragment> create(
            Provider<ImageLoader> imageLoaderProvider,
            Provider<NewCardContract.Presenter> presenterProvider,
            Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
        return new EnterNewCardDetailsFragment_MembersInjector(
                imageLoaderProvider, presenterProvider, trackingEventNotifierProvider);
    }

    @Override
    public void injectMembers(EnterNewCardDetailsFragment instance) {
        // Each get() runs on every injection, and the setters run in this order. If a later get()
        // throws, the fields set before it stay set on the fragment.
        BaseNewCardFragment_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
        BaseNewCardFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
        BaseNewCardFragment_MembersInjector.injectTrackingEventNotifier(instance, trackingEventNotifierProvider.get());
    }
}
