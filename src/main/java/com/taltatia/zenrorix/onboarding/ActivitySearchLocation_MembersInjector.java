package com.taltatia.zenrorix.onboarding;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.common.util.DeviceUtils;
import com.taltatia.zenrorix.abtest.ZenrorixApptimizeProvider;
import com.taltatia.zenrorix.gcm.GcmManager;
import com.taltatia.zenrorix.navigation.BaseFragmentActivity_MembersInjector;
import com.taltatia.zenrorix.repository.favorites.FavoriteRepository;
import com.taltatia.zenrorix.tracking.platforms.agof.AgofManager;
import com.taltatia.zenrorix.tracking.platforms.localytics.LocalyticsTracker;
import com.taltatia.settings.AppSettings;

import i.b;

import k.a.a;

/**
 * Sets the injected fields of ActivitySearchLocation. The seven inherited ones go through
 * BaseFragmentActivity_MembersInjector, and only deviceUtils is written here.
 */
public final class ActivitySearchLocation_MembersInjector implements b<ActivitySearchLocation> {
    private final a<AppSettings> appSettingsProvider;
    private final a<FavoriteRepository> favoriteRepositoryProvider;
    private final a<GcmManager> tokenProvider;
    private final a<TrackingEventNotifier> trackingEventNotifierProvider;
    private final a<AgofManager> agofManagerProvider;
    private final a<ZenrorixApptimizeProvider> zenrorixApptimizeProvider;
    private final a<LocalyticsTracker> localyticsTrackerProvider;

    private final a<DeviceUtils> deviceUtilsProvider;


    /**
     * Only the suppliers are stored here. Their values are fetched later, in injectMembers.
     */
    public ActivitySearchLocation_MembersInjector(a<AppSettings> appSettingsProvider,
                                                  a<FavoriteRepository> favoriteRepositoryProvider,
                                                  a<GcmManager> tokenProvider,
                                                  a<TrackingEventNotifier> trackingEventNotifierProvider,
                                                  a<AgofManager> agofManagerProvider,
                                                  a<ZenrorixApptimizeProvider> zenrorixApptimizeProvider,
                                                  a<LocalyticsTracker> localyticsTrackerProvider,

                                                  a<DeviceUtils> deviceUtilsProvider) {
        this.appSettingsProvider = appSettingsProvider;
        this.favoriteRepositoryProvider = favoriteRepositoryProvider;
        this.tokenProvider = tokenProvider;
        this.trackingEventNotifierProvider = trackingEventNotifierProvider;
        this.agofManagerProvider = agofManagerProvider;
        this.zenrorixApptimizeProvider = zenrorixApptimizeProvider;
        this.localyticsTrackerProvider = localyticsTrackerProvider;

        this.deviceUtilsProvider = deviceUtilsProvider;
    }

    /**
     * The arguments are passed to the constructor in the same order. Each parameter has a distinct
     * type, so a swap fails to compile.
     */
    public static b<ActivitySearchLocation> create(a<AppSettings> appSettingsProvider,
                                                   a<FavoriteRepository> favoriteRepositoryProvider,
                                                   a<GcmManager> tokenProvider,
                                                   a<TrackingEventNotifier> trackingEventNotifierProvider,
                                                   a<AgofManager> agofManagerProvider,
                                                   a<ZenrorixApptimizeProvider> zenrorixApptimizeProvider,
                                                   a<LocalyticsTracker> localyticsTrackerProvider,

                                                   a<DeviceUtils> deviceUtilsProvider) {
        return new ActivitySearchLocation_MembersInjector(appSettingsProvider, favoriteRepositoryProvider, tokenProvider, trackingEventNotifierProvider, agofManagerProvider, zenrorixApptimizeProvider, localyticsTrackerProvider, deviceUtilsProvider);
    }

    /**
     * Each supplier's get() is called exactly once per call. A second injection into the same
     * activity fetches fresh values and overwrites the fields.
     */
    @Override
    public void injectMembers(ActivitySearchLocation instance) {
        // The inherited fields are written through the base injector's static helpers rather than
        // directly from this class.
        BaseFragmentActivity_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
        BaseFragmentActivity_MembersInjector.injectFavoriteRepository(instance, favoriteRepositoryProvider.get());
        BaseFragmentActivity_MembersInjector.injectTokenProvider(instance, tokenProvider.get());
        BaseFragmentActivity_MembersInjector.injectTrackingEventNotifier(instance, trackingEventNotifierProvider.get());
        BaseFragmentActivity_MembersInjector.injectAgofManager(instance, agofManagerProvider.get());
        BaseFragmentActivity_MembersInjector.injectZenrorixApptimizeProvider(instance, zenrorixApptimizeProvider.get());
        BaseFragmentActivity_MembersInjector.injectLocalyticsTracker(instance, localyticsTrackerProvider.get());

        // The subclass field is set last, after all the inherited ones.
        injectDeviceUtils(instance, deviceUtilsProvider.get());
    }

    /**
     * This method writes the field directly, so deviceUtils on ActivitySearchLocation must stay
     * non-private and in this package.
     */
    public static void injectDeviceUtils(ActivitySearchLocation instance, DeviceUtils deviceUtils) {
        instance.deviceUtils = deviceUtils;
    }
}
