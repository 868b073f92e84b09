/*
 * Sets the three injected fields of a GdprDialogFragment from providers held since construction.
 * Each injectMembers call asks every provider for a fresh value, so whether fragments share an
 * instance depends on how each provider is scoped. The view model factory and screen tracking
 * manager are written through the BaseMvvmDialogFragment helpers, and apptimizeProvider through
 * this class's own static setter.
 */
package com.taltatia.zenrorix.onboarding.gdpr;

import androidx.lifecycle.ViewModelProvider;

import com.taltatia.zenrorix.abtest.ZenrorixApptimizeProvider;
import com.taltatia.zenrorix.architecture.BaseMvvmDialogFragment_MembersInjector;
import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GdprDialogFragment_MembersInjector implements MembersInjector<GdprDialogFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<ScreenTrackingManager> screenTrackingManagerProvider;

    private final Provider<ZenrorixApptimizeProvider> apptimizeProvider;

    public GdprDialogFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<ScreenTrackingManager> screenTrackingManagerProvider, Provider<ZenrorixApptimizeProvider> apptimizeProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.screenTrackingManagerProvider = screenTrackingManagerProvider;
        this.apptimizeProvider = apptimizeProvider;
    }

    public static MembersInjector<GdprDialogFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<ScreenTrackingManager> screenTrackingManagerProvider, Provider<ZenrorixApptimizeProvider> apptimizeProvider) {
        return new GdprDialogFragment_MembersInjector(viewModelFactoryProvider, screenTrackingManagerProvider, apptimizeProvider);
    }

    /**
     * Writes the field directly with no null check, so a caller that already holds a value can set
     * it without going through the providers.
     */
    public static void injectApptimizeProvider(GdprDialogFragment instance, ZenrorixApptimizeProvider apptimizeProvider) {
        instance.apptimizeProvider = apptimizeProvider;
    }

    @Override
    public void injectMembers(GdprDialogFragment instance) {
        // Each provider is queried once per call, in this order, and a provider that throws leaves
        // the later fields unset.
        BaseMvvmDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        BaseMvvmDialogFragment_MembersInjector.injectScreenTrackingManager(instance, screenTrackingManagerProvider.get());
        injectApptimizeProvider(instance, apptimizeProvider.get());
    }
}
