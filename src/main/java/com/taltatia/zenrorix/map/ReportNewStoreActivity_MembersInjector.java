/*
 * Injects a ReportNewStoreActivity that already exists with app settings, a favorite repository, a
 * GcmManager, a tracking-event notifier, an AgofManager, a ZenrorixApptimizeProvider and a
 * LocalyticsTracker. It uses the same set and order of providers as the LoyaltyCardsLoginActivity
 * injector. Every assignment goes through a static setter of BaseFragmentActivity_MembersInjector,
 * which writes the activity's base-class fields. Providers are captured when the injector is built
 * and are only asked for values inside injectMembers.
 */
package com.taltatia.zenrorix.map;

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

public final class ReportNewStoreActivity_MembersInjector implements MembersInjector<ReportNewStoreActivity> {
    private final Provider<AppSettings> appSettingsProvider;

    private final Provider<FavoriteRepository> favoriteRepositoryProvider;

    /**
     * Holds a GcmManager provider despite its name; the value is passed to injectTokenProvider.
     */
    private final Provider<GcmManager> tokenProvider;

    private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

    private final Provider<AgofManager> agofManagerProvider;

    private final Provider<ZenrorixApptimizeProvider> zenrorixApptimizeProvider;

    private final Provider<LocalyticsTracker> localyticsTrackerProvider;

    /**
     * Only assigns the providers and resolves nothing, so construction succeeds even if a
     * dependency would later fail to build.
     */
    public ReportNewStoreActivity_MembersInjector(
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
     * Delegates to the constructor with the seven providers unchanged and in the same order.
     */
    public static MembersInjector<ReportNewStoreActivity> create(
            Provider<AppSettings> appSettingsProvider,
            Provider<FavoriteRepository> favoriteRepositoryProvider,
            Provider<GcmManager> tokenProvider,
            Provider<TrackingEventNotifier> trackingEventNotifierProvider,
            Provider<AgofManager> agofManagerProvider,
            Provider<ZenrorixApptimizeProvider> zenrorixApptimizeProvider,
            Provider<LocalyticsTracker> localyticsTrackerProvider) {
        return new ReportNewStoreActivity_MembersInjector(
                appSettingsProvider,
                favoriteRepositoryProvider,
                tokenProvider,
                trackingEventNotifierProvider,
                agofManagerProvider,
                zenrorixApptimizeProvider,
                localyticsTrackerProvider);
    }

    @Override
    public void injectMembers(ReportNewStoreActivity instance) {
        // A fresh get() runs for each field on every call, so whether the activity gets a shared
        // or a new object is up to each provider. Fields are set in this sequence. A failing
        // provider stops the method with only the earlier fields assigned, and the later setters
        // never run.
        BaseFragmentActivity_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
        BaseFragmentActivity_MembersInjector.injectFavoriteRepository(instance, favoriteRepositoryProvider.get());
        BaseFragmentActivity_MembersInjector.injectTokenProvider(instance, tokenProvider.get());
        BaseFragmentActivity_MembersInjector.injectTrackingEventNotifier(instance, trackingEventNotifierProvider.get());
        BaseFragmentActivity_MembersInjector.injectAgofManager(instance, agofManagerProvider.get());
        BaseFragmentActivity_MembersInjector.injectZenrorixApptimizeProvider(instance, zenrorixApptimizeProvider.get());
        BaseFragmentActivity_MembersInjector.injectLocalyticsTracker(instance, localyticsTrackerProvider.get());
    }
}
