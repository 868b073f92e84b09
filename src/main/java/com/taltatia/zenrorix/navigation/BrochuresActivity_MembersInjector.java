/*
 * Fills the injectable fields of a BrochuresActivity from seven providers, which the constructor
 * or the static create factory only stores. injectMembers asks each provider for one value per
 * call and hands it to the matching static setter of BaseFragmentActivity_MembersInjector, so this
 * class does no assignment itself. The order of work is therefore construction first, then one or
 * more injectMembers calls on an activity instance.
 */
package com.taltatia.zenrorix.navigation;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.abtest.ZenrorixApptimizeProvider;
import com.taltatia.zenrorix.gcm.GcmManager;
import com.taltatia.zenrorix.repository.favorites.FavoriteRepository;
import com.taltatia.zenrorix.tracking.platforms.agof.AgofManager;
import com.taltatia.zenrorix.tracking.platforms.localytics.LocalyticsTracker;
import com.taltatia.settings.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrochuresActivity_MembersInjector implements MembersInjector<BrochuresActivity> {
    private final Provider<AppSettings> appSettingsProvider;

    private final Provider<FavoriteRepository> favoriteRepositoryProvider;

    /**
     * Supplies a GcmManager despite the field name; its value is passed to injectTokenProvider.
     */
    private final Provider<GcmManager> tokenProvider;

    private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

    private final Provider<AgofManager> agofManagerProvider;

    private final Provider<ZenrorixApptimizeProvider> zenrorixApptimizeProvider;

    private final Provider<LocalyticsTracker> localyticsTrackerProvider;

    public BrochuresActivity_MembersInjector(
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
     * Static factory equivalent to the constructor; the providers are stored without null checks,
     * so a null provider fails only later, when injectMembers calls get() on it.
     */
    public static MembersInjector<BrochuresActivity> create(
            Provider<AppSettings> appSettingsProvider,
            Provider<FavoriteRepository> favoriteRepositoryProvider,
            Provider<GcmManager> tokenProvider,
            Provider<TrackingEventNotifier> trackingEventNotifierProvider,
            Provider<AgofManager> agofManagerProvider,
            Provider<ZenrorixApptimizeProvider> zenrorixApptimizeProvider,
            Provider<LocalyticsTracker> localyticsTrackerProvider) {
        return new BrochuresActivity_MembersInjector(
                appSettingsProvider,
                favoriteRepositoryProvider,
                tokenProvider,
                trackingEventNotifierProvider,
                agofManagerProvider,
                zenrorixApptimizeProvider,
                localyticsTrackerProvider);
    }

    /**
     * Every provider is asked once per call, so whether the activity receives a shared or a fresh
     * object depends on the scope behind each provider, not on this class.
     */
    @Override
    public void injectMembers(BrochuresActivity instance) {
        // Assignments run in this fixed order; if any provider throws, the fields after it are
        // left unset on the instance.
        BaseFragmentActivity_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
        BaseFragmentActivity_MembersInjector.injectFavoriteRepository(instance, favoriteRepositoryProvider.get());
        BaseFragmentActivity_MembersInjector.injectTokenProvider(instance, tokenProvider.get());
        BaseFragmentActivity_MembersInjector.injectTrackingEventNotifier(instance, trackingEventNotifierProvider.get());
        BaseFragmentActivity_MembersInjector.injectAgofManager(instance, agofManagerProvider.get());
        BaseFragmentActivity_MembersInjector.injectZenrorixApptimizeProvider(instance, zenrorixApptimizeProvider.get());
        BaseFragmentActivity_MembersInjector.injectLocalyticsTracker(instance, localyticsTrackerProvider.get());
    }
}
