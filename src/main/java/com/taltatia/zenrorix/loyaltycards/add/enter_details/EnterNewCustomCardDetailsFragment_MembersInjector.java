/*
 * Injects an EnterNewCustomCardDetailsFragment that already exists with an image loader, a
 * NewCardContract.Presenter and a tracking-event notifier. Construction only keeps the providers.
 * injectMembers later pulls one value from each and passes it to the matching static setter of
 * BaseNewCardFragment_MembersInjector. These are the same setters and the same presenter type used
 * for EnterNewCardDetailsFragment.
 */
package com.taltatia.zenrorix.loyaltycards.add.enter_details;

import com.taltatia.images.ImageLoader;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnterNewCustomCardDetailsFragment_MembersInjector implements MembersInjector<EnterNewCustomCardDetailsFragment> {
    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<NewCardContract.Presenter> presenterProvider;

    private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

    public EnterNewCustomCardDetailsFragment_MembersInjector(Provider<ImageLoader> imageLoaderProvider,
                                                             Provider<NewCardContract.Presenter> presenterProvider,
                                                             Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
        this.imageLoaderProvider = imageLoaderProvider;
        this.presenterProvider = presenterProvider;
        this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    }

    /**
     * A static factory that only wraps the constructor; the providers are kept unresolved until
     * injectMembers runs.
     */
    public static MembersInjector<EnterNewCustomCardDetailsFragment> create(
            Provider<ImageLoader> imageLoaderProvider,
            Provider<NewCardContract.Presenter> presenterProvider,
            Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
        return new EnterNewCustomCardDetailsFragment_MembersInjector(
                imageLoaderProvider, presenterProvider, trackingEventNotifierProvider);
    }

    @Override
    public void injectMembers(EnterNewCustomCardDetailsFragment instance) {
        // Values are fetched on each call, in field order. If a later provider throws, the image
        // loader (or the image loader and the presenter) is already assigned on the instance, and
        // the remaining setters are skipped.
        BaseNewCardFragment_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
        BaseNewCardFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
        BaseNewCardFragment_MembersInjector.injectTrackingEventNotifier(instance, trackingEventNotifierProvider.get());
    }
}
