/*
 * Fills a HomeExtraMenuFragment's injectable fields from two providers: a ScreenTrackingManager
 * set through BaseFragment_MembersInjector and a HomeExtraMenuContract.Presenter set through
 * BaseMVPFragment_MembersInjector. The constructor and create only store the providers, and values
 * are fetched when injectMembers runs.
 */
package com.taltatia.zenrorix.navigation.extras;

import com.taltatia.zenrorix.architecture.BaseFragment_MembersInjector;
import com.taltatia.zenrorix.architecture.BaseMVPFragment_MembersInjector;
import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeExtraMenuFragment_MembersInjector implements MembersInjector<HomeExtraMenuFragment> {
    private final Provider<ScreenTrackingManager> screenTrackingManagerProvider;

    private final Provider<HomeExtraMenuContract.Presenter> presenterProvider;

    public HomeExtraMenuFragment_MembersInjector(
            Provider<ScreenTrackingManager> screenTrackingManagerProvider,
            Provider<HomeExtraMenuContract.Presenter> presenterProvider) {
        this.screenTrackingManagerProvider = screenTrackingManagerProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<HomeExtraMenuFragment> create(
            Provider<ScreenTrackingManager> screenTrackingManagerProvider,
            Provider<HomeExtraMenuContract.Presenter> presenterProvider) {
        return new HomeExtraMenuFragment_MembersInjector(screenTrackingManagerProvider, presenterProvider);
    }

    @Override
    public void injectMembers(HomeExtraMenuFragment instance) {
        // The tracking manager is assigned before the presenter; get() runs on every call, so
        // repeated injection may hand over new instances depending on each provider's scope.
        BaseFragment_MembersInjector.injectScreenTrackingManager(instance, screenTrackingManagerProvider.get());
        BaseMVPFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }
}
