package com.taltatia.zenrorix.onboarding.gdpr;

import androidx.lifecycle.B;

import com.taltatia.zenrorix.architecture.BaseFragment_MembersInjector;
import com.taltatia.zenrorix.architecture.BaseMvvmFragment_MembersInjector;
import com.taltatia.zenrorix.navigation.home.HomeSectionsProvider;
import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManager;

import i.b;

import k.a.a;

/**
 * Fills GdprLocationFragment's inherited fields: the screen tracking manager from the base
 * fragment, and the view model factory and home sections provider from the MVVM base.
 */
public final class GdprLocationFragment_MembersInjector implements b<GdprLocationFragment> {
    private final a<ScreenTrackingManager> screenTrackingManagerProvider;

    private final a<B.b> viewModelFactoryProvider;

    private final a<HomeSectionsProvider> homeSectionsProvider;

    public GdprLocationFragment_MembersInjector(a<ScreenTrackingManager> screenTrackingManagerProvider, a<B.b> viewModelFactoryProvider, a<HomeSectionsProvider> homeSectionsProvider) {
        this.screenTrackingManagerProvider = screenTrackingManagerProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.homeSectionsProvider = homeSectionsProvider;
    }

    public static b<GdprLocationFragment> create(a<ScreenTrackingManager> screenTrackingManagerProvider, a<B.b> viewModelFactoryProvider, a<HomeSectionsProvider> homeSectionsProvider) {
        return new GdprLocationFragment_MembersInjector(screenTrackingManagerProvider, viewModelFactoryProvider, homeSectionsProvider);
    }

    @Override
    public void injectMembers(GdprLocationFragment instance) {
        BaseFragment_MembersInjector.injectScreenTrackingManager(instance, screenTrackingManagerProvider.get());
        BaseMvvmFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        BaseMvvmFragment_MembersInjector.injectHomeSectionsProvider(instance, homeSectionsProvider.get());
    }
}
