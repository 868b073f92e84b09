/*
 * Injects an OnboardingGdprFragment with the same three dependencies and helper calls as the
 * location fragment's injector: the screen tracking manager via BaseFragment, then the view model
 * factory and home sections provider via BaseMvvmFragment. Providers are stored at construction,
 * and each injectMembers call takes a fresh get() from all three, which leaves instance sharing to
 * the providers' scopes.
 */
package com.taltatia.zenrorix.onboarding.gdpr;

import androidx.lifecycle.ViewModelProvider;

import com.taltatia.zenrorix.architecture.BaseFragment_MembersInjector;
import com.taltatia.zenrorix.architecture.BaseMvvmFragment_MembersInjector;
import com.taltatia.zenrorix.navigation.home.HomeSectionsProvider;
import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingGdprFragment_MembersInjector implements MembersInjector<OnboardingGdprFragment> {
    private final Provider<ScreenTrackingManager> screenTrackingManagerProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<HomeSectionsProvider> homeSectionsProvider;

    public OnboardingGdprFragment_MembersInjector(Provider<ScreenTrackingManager> screenTrackingManagerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<HomeSectionsProvider> homeSectionsProvider) {
        this.screenTrackingManagerProvider = screenTrackingManagerProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.homeSectionsProvider = homeSectionsProvider;
    }

    /**
     * Static factory that only forwards to the constructor, keeping the argument order of screen
     * tracking, then view model factory, then home sections.
     */
    public static MembersInjector<OnboardingGdprFragment> create(Provider<ScreenTrackingManager> screenTrackingManagerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<HomeSectionsProvider> homeSectionsProvider) {
        return new OnboardingGdprFragment_MembersInjector(screenTrackingManagerProvider, viewModelFactoryProvider, homeSectionsProvider);
    }

    @Override
    public void injectMembers(OnboardingGdprFragment instance) {
        // A throwing provider stops the sequence, so the fields after it keep their previous
        // values; nothing here rejects a null value from a provider.
        BaseFragment_MembersInjector.injectScreenTrackingManager(instance, screenTrackingManagerProvider.get());
        BaseMvvmFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        BaseMvvmFragment_MembersInjector.injectHomeSectionsProvider(instance, homeSectionsProvider.get());
    }
}
