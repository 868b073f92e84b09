/*
 * Populates a LoyaltyCardsLoginActivity that already exists with seven dependencies: app settings,
 * a favorite repository, a GcmManager, a tracking-event notifier, an AgofManager, a
 * ZenrorixApptimizeProvider and a LocalyticsTracker. Every value is written through a static
 * setter on BaseFragmentActivity_MembersInjector, so the fields being set are the ones that
 * injector handles for the base activity. The constructor and create only store the providers.
 * Values are resolved each time injectMembers is called, with one get() per field in a fixed
 * order.
 */
package com.taltatia.zenrorix.loyaltycards.login;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.abtest.ZenrorixApptimizeProvider;
import com.taltatia.zenrorix.gcm.GcmManager;
import com.taltatia.zenrorix.navigation.BaseFragmentActivity_MembersInjector;
import com.taltatia.zenrorix.repository.favorites.FavoriteRepository;
import com.taltatia.zenrorix.tracking.platforms.agof.AgofManager;
import com.taltatia.zenrorix.tracking.platforms.localytics.LocalyticsTracker;
import com.taltatia.settings.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoyaltyCardsLoginActivity_MembersInjector implements MembersInjector<LoyaltyCardsLoginActivity> {
    private final Provider<AppSettings> appSettingsProvider;

    private final Provider<FavoriteRepository> favoriteRepositoryProvider;

    /**
     * Named tokenProvider but supplies a GcmManager. It feeds injectTokenProvider, so the name
     * follows the setter rather than the type.
     */
    private final Provider<GcmManager> tokenProvider;

    private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

    private final Provider<AgofManager> agofManagerProvider;

    private final Provider<ZenrorixApptimizeProvider> zenrorixApptimizeProvider;

    private final Provider<LocalyticsTracker> localyticsTrackerProvider;

    /**
     * Keeps each provider as given and calls no get(). Building the injector is cheap and cannot
     * fail because a dependency fails to build.
     */
    public LoyaltyCardsLoginActivity_MembersInjector(
            Provider<AppSettings> appSettingsProvider,
            Provider<FavoriteRepository> favoriteRepositoryProvider,
            Provider<GcmManager> tokenProvider,
            Provider<TrackingEventNotifier> trackingEventNotifierProvider,
            Provider<AgofManager> agofManagerProvider,
            Provider<ZenrorixApptimizeProvider> zenrorixApptimizeProvider,
            Provider<LocalyticsTracker> localyticsTrackerProvider) {
        this.appSettingsProvider = appSettingsProvider;
        this.favoriteRepositoryProvider = favoriteRepositoryProvider;
        this.tokenProvider = tokenProvider;
        this.trackingEventNotifierProvider = trackingEventNotifierProvider;
        this.agofManagerProvider = agofManagerProvider;
        this.zenrorixApptimizeProvider = zenrorixApptimizeProvider;
        this.localyticsTrackerProvider = localyticsTrackerProvider;
    }

    /**
     * Equivalent to calling the constructor with the same seven providers in the same order.
     */
    public static MembersInjector<LoyaltyCardsLoginActivity> create(
            Provider<AppSettings> appSettingsProvider,
            Provider<FavoriteRepository> favoriteRepositoryProvider,
            Provider<GcmManager> tokenProvider,
            Provider<TrackingEventNotifier> trackingEventNotifierProvider,
            Provider<AgofManager> agofManagerProvider,
            Provider<ZenrorixApptimizeProvider> zenrorixApptimizeProvider,
            Provider<LocalyticsTracker> localyticsTrackerProvider) {
        return new LoyaltyCardsLoginActivity_MembersInjector(
                appSettingsProvider,
                favoriteRepositoryProvider,
                tokenProvider,
                trackingEventNotifierProvider,
                agofManagerProvider,
                zenrorixApptimizeProvider,
                localyticsTrackerProvider);
    }

    @Override
    public void injectMembers(LoyaltyCardsLoginActivity instance) {
        // Seven get() calls run on each injection, so whether the activity receives a shared or a
        // fresh object depends on each provider's own scoping. Assignments happen top to bottom.
        // If one provider throws, the fields above it are already set and the ones below are left
        // untouched.
        BaseFragmentActivity_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
        BaseFragmentActivity_MembersInjector.injectFavoriteRepository(instance, favoriteRepositoryProvider.get());
        BaseFragmentActivity_MembersInjector.injectTokenProvider(instance, tokenProvider.get());
        BaseFragmentActivity_MembersInjector.injectTrackingEventNotifier(instance, trackingEventNotifierProvider.get());
        BaseFragmentActivity_MembersInjector.injectAgofManager(instance, agofManagerProvider.get());
        BaseFragmentActivity_MembersInjector.injectZenrorixApptimizeProvider(instance, zenrorixApptimizeProvider.get());
        BaseFragmentActivity_MembersInjector.injectLocalyticsTracker(instance, localyticsTrackerProvider.get());
    }
}
