/*
 * Fills the three injected fields of a GdprLocationFragment: the screen tracking manager through
 * the BaseFragment helper, and the view model factory and home sections provider through the
 * BaseMvvmFragment helpers. The providers are kept from construction and queried anew on each
 * injectMembers call, so any sharing across fragments rests on their scoping.
 */
package com.taltatia.zenrorix.onboarding.gdpr;

import androidx.lifecycle.ViewModelProvider;

import com.taltatia.zenrorix.architecture.BaseFragment_MembersInjector;
import com.taltatia.zenrorix.architecture.BaseMvvmFragment_MembersInjector;
import com.taltatia.zenrorix.navigation.home.HomeSectionsProvider;
import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GdprLocationFragment_MembersInjector implements MembersInjector<GdprLocationFragment> {
    private final Provider<ScreenTrackingManager> screenTrackingManagerProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<HomeSectionsProvider> homeSectionsProvider;

    public GdprLocationFragment_MembersInjector(Provider<ScreenTrackingManager> screenTrackingManagerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<HomeSectionsProvider> homeSectionsProvider) {
        this.screenTrackingManagerProvider = screenTrackingManagerProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.homeSectionsProvider = homeSectionsProvider;
    }

    /**
     * Static entry point equal to the constructor. Its argument order, with the tracking manager
     * first, must match the constructor and differs from the dialog injector's order.
     */
    public static MembersInjector<GdprLocationFragment> create(Provider<ScreenTrackingManager> screenTrackingManagerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<HomeSectionsProvider> homeSectionsProvider) {
        return new GdprLocationFragment_MembersInjector(screenTrackingManagerProvider, viewModelFactoryProvider, homeSectionsProvider);
    }

    @Override
    public void injectMembers(GdprLocationFragment instance) {
        // Providers are called one by one in this order, so if one throws, the fields after it
        // stay unset.
        BaseFragment_MembersInjector.injectScreenTrackingManager(instance, screenTrackingManagerProvider.get());
        BaseMvvmFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        BaseMvvmFragment_MembersInjector.injectHomeSectionsProvider(instance, homeSectionsProvider.get());
    }
}
