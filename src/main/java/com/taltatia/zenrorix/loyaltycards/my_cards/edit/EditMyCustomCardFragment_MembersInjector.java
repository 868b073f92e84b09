/*
 * Supplies an EditMyCustomCardFragment that already exists with its screen tracking manager,
 * EditMyCardContract.Presenter, image loader and tracking-event notifier, following the same
 * pattern as the EditMyCardFragment injector. The screen tracking manager is set through
 * BaseFragment_MembersInjector. The presenter, image loader and notifier go through
 * BaseEditCardFragment_MembersInjector. Because the injector holds providers instead of values,
 * dependencies are resolved on each injectMembers call, not when the injector is created.
 */
package com.taltatia.zenrorix.loyaltycards.my_cards.edit;

import com.taltatia.images.ImageLoader;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.architecture.BaseFragment_MembersInjector;
import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditMyCustomCardFragment_MembersInjector implements MembersInjector<EditMyCustomCardFragment> {
    private final Provider<ScreenTrackingManager> screenTrackingManagerProvider;

    private final Provider<EditMyCardContract.Presenter> presenterProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

    /**
     * Only stores the four providers, so it cannot fail because a dependency fails to build.
     */
    public EditMyCustomCardFragment_MembersInjector(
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
     * Wraps the constructor; the argument order matches it exactly.
     */
    public static MembersInjector<EditMyCustomCardFragment> create(
            Provider<ScreenTrackingManager> screenTrackingManagerProvider,
            Provider<EditMyCardContract.Presenter> presenterProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
        return new EditMyCustomCardFragment_MembersInjector(
                screenTrackingManagerProvider,
                presenterProvider,
                imageLoaderProvider,
                trackingEventNotifierProvider);
    }

    @Override
    public void injectMembers(EditMyCustomCardFragment instance) {
        // Four get() calls run per injection, in this order. Whether repeated injections share
        // objects depends on each provider's scope. An exception partway through leaves only the
        // preceding fields assigned.
        BaseFragment_MembersInjector.injectScreenTrackingManager(instance, screenTrackingManagerProvider.get());
        BaseEditCardFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
        BaseEditCardFragment_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
        BaseEditCardFragment_MembersInjector.injectTrackingEventNotifier(instance, trackingEventNotifierProvider.get());
    }
}
