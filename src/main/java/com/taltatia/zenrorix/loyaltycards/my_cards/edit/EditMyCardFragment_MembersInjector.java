/*
 * Fills an EditMyCardFragment that already exists with a screen tracking manager, an
 * EditMyCardContract.Presenter, an image loader and a tracking-event notifier. The first value is
 * written through BaseFragment_MembersInjector and the other three through
 * BaseEditCardFragment_MembersInjector, so the fields are set by two different injectors' setters.
 * Providers are only stored when the injector is built. They are queried once per field on each
 * injectMembers call.
 */
package com.taltatia.zenrorix.loyaltycards.my_cards.edit;

import com.taltatia.images.ImageLoader;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.architecture.BaseFragment_MembersInjector;
import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditMyCardFragment_MembersInjector implements MembersInjector<EditMyCardFragment> {
    private final Provider<ScreenTrackingManager> screenTrackingManagerProvider;

    private final Provider<EditMyCardContract.Presenter> presenterProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

    public EditMyCardFragment_MembersInjector(
            Provider<ScreenTrackingManager> screenTrackingManagerProvider,
            Provider<EditMyCardContract.Presenter> presenterProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
        this.screenTrackingManagerProvider = screenTrackingManagerProvider;
        this.presenterProvider = presenterProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    }

    /**
     * A static entry point equivalent to the constructor; no provider is queried yet.
     */
    public static MembersInjector<EditMyCardFragment> create(
            Provider<ScreenTrackingManager> screenTrackingManagerProvider,
            Provider<EditMyCardContract.Presenter> presenterProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
        return new EditMyCardFragment_MembersInjector(
                screenTrackingManagerProvider,
                presenterProvider,
                imageLoaderProvider,
                trackingEventNotifierProvider);
    }

    @Override
    public void injectMembers(EditMyCardFragment instance) {
        // The screen tracking manager is assigned first, before the edit-card fields. If a
        // provider further down throws, the earlier assignments stay in place and the rest are
        // skipped.
        BaseFragment_MembersInjector.injectScreenTrackingManager(instance, screenTrackingManagerProvider.get());
        // The presenter type is EditMyCardContract.Presenter, the same one
        // EditMyCustomCardFragment receives.
        BaseEditCardFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
        BaseEditCardFragment_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
        BaseEditCardFragment_MembersInjector.injectTrackingEventNotifier(instance, trackingEventNotifierProvider.get());
    }
}
