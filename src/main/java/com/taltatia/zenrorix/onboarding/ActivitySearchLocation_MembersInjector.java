/*
 * Fills the injected fields of an ActivitySearchLocation from Dagger providers. Seven of the
 * dependencies belong to the base activity and are set through
 * BaseFragmentActivity_MembersInjector's static inject methods. The eighth, DeviceUtils, is
 * written directly to the activity's own field. Providers are stored once at construction, and
 * get() is called on each one every time injectMembers runs. Whether a call returns a shared or a
 * fresh object is up to the provider.
 */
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

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivitySearchLocation_MembersInjector implements MembersInjector<ActivitySearchLocation> {
    /**
     * One provider per injected dependency, all final and set only in the constructor. The order
     * matches the constructor and create parameters.
     */
    private final Provider<AppSettings> appSettingsProvider;
    private final Provider<FavoriteRepository> favoriteRepositoryProvider;
    /**
     * Supplies the GcmManager that the base activity receives through injectTokenProvider.
     */
    private final Provider<GcmManager> tokenProvider;
    private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;
    private final Provider<AgofManager> agofManagerProvider;
    private final Provider<ZenrorixApptimizeProvider> zenrorixApptimizeProvider;
    private final Provider<LocalyticsTracker> localyticsTrackerProvider;

    private final Provider<DeviceUtils> deviceUtilsProvider;


    /**
     * Stores the providers without calling them, so no dependency is built until injectMembers
     * runs.
     */
    public ActivitySearchLocation_MembersInjector(Provider<AppSettings> appSettingsProvider,
                                                  Provider<FavoriteRepository> favoriteRepositoryProvider,
                                                  Provider<GcmManager> tokenProvider,
                                                  Provider<TrackingEventNotifier> trackingEventNotifierProvider,
                                                  Provider<AgofManager> agofManagerProvider,
                                                  Provider<ZenrorixApptimizeProvider> zenrorixApptimizeProvider,
                                                  Provider<LocalyticsTracker> localyticsTrackerProvider,

                                                  Provider<DeviceUtils> deviceUtilsProvider) {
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
     * Static entry point that forwards its arguments in the same order to the constructor.
     * Swapping two arguments of the same type would go unnoticed by the compiler.
     */
    public static MembersInjector<ActivitySearchLocation> create(Provider<AppSettings> appSettingsProvider,
                                                   Provider<FavoriteRepository> favoriteRepositoryProvider,
                                                   Provider<GcmManager> tokenProvider,
                                                   Provider<TrackingEventNotifier> trackingEventNotifierProvider,
                                                   Provider<AgofManager> agofManagerProvider,
                                                   Provider<ZenrorixApptimizeProvider> zenrorixApptimizeProvider,
                                                   Provider<LocalyticsTracker> localyticsTrackerProvider,

                                                   Provider<DeviceUtils> deviceUtilsProvider) {
        return new ActivitySearchLocation_MembersInjector(appSettingsProvider, favoriteRepositoryProvider, tokenProvider, trackingEventNotifierProvider, agofManagerProvider, zenrorixApptimizeProvider, localyticsTrackerProvider, deviceUtilsProvider);
    }

    @Override
    public void injectMembers(ActivitySearchLocation instance) {
        // Base activity fields are injected first, then the subclass field. Each call pulls a
        // value from its provider at this moment.
        BaseFragmentActivity_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
        BaseFragmentActivity_MembersInjector.injectFavoriteRepository(instance, favoriteRepositoryProvider.get());
        BaseFragmentActivity_MembersInjector.injectTokenProvider(instance, tokenProvider.get());
        BaseFragmentActivity_MembersInjector.injectTrackingEventNotifier(instance, trackingEventNotifierProvider.get());
        BaseFragmentActivity_MembersInjector.injectAgofManager(instance, agofManagerProvider.get());
        BaseFragmentActivity_MembersInjector.injectZenrorixApptimizeProvider(instance, zenrorixApptimizeProvider.get());
        BaseFragmentActivity_MembersInjector.injectLocalyticsTracker(instance, localyticsTrackerProvider.get());

        // DeviceUtils is the only dependency declared on ActivitySearchLocation itself, so it uses
        // this class's own static helper.
        injectDeviceUtils(instance, deviceUtilsProvider.get());
    }

    /**
     * Assigns the field directly, so deviceUtils must be non-private and visible within this
     * package.
     */
    public static void injectDeviceUtils(ActivitySearchLocation instance, DeviceUtils deviceUtils) {
        instance.deviceUtils = deviceUtils;
    }
}
