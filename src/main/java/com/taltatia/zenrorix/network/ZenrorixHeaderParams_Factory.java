/*
 * Dagger factory for the HeaderParams implementation that wires six providers into its
 * constructor. The providers are stored as given and resolved only inside get(), so building the
 * factory touches none of the dependencies. A failure in any provider therefore appears on the
 * first get(), not while the graph is being wired.
 */
package com.taltatia.zenrorix.network;

import android.content.Context;

import com.taltatia.common.installation.InstallationManager;
import com.taltatia.common.location.LocationHelper;
import com.taltatia.common.util.DeviceUtils;
import com.taltatia.zenrorix.tracking.platforms.mam.GoogleAdvertiserIdProvider;
import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() pulls all six dependencies anew and builds a new ZenrorixHeaderParams. The
 * constructor's one-time work therefore repeats on each call: the device check, the string
 * resource lookup and the locale read.
 */
public final class ZenrorixHeaderParams_Factory implements Factory<ZenrorixHeaderParams> {
    /**
     * The provider fields mirror the constructor parameters one for one. Adding a constructor
     * dependency needs a new field here plus matching changes in the factory constructor,
     * create(), newInstance() and get().
     */
    private final Provider<Context> contextProvider;
    private final Provider<InstallationManager> installationManagerProvider;
    private final Provider<LocationHelper> locationHelperProvider;
    private final Provider<DeviceUtils> deviceUtilsProvider;
    private final Provider<AppSettings> appSettingsProvider;
    private final Provider<GoogleAdvertiserIdProvider> googleAdvertiserIdProvider;

    public ZenrorixHeaderParams_Factory(Provider<Context> contextProvider, Provider<InstallationManager> installationManagerProvider, Provider<LocationHelper> locationHelperProvider, Provider<DeviceUtils> deviceUtilsProvider, Provider<AppSettings> appSettingsProvider, Provider<GoogleAdvertiserIdProvider> googleAdvertiserIdProvider) {
        this.contextProvider = contextProvider;
        this.installationManagerProvider = installationManagerProvider;
        this.locationHelperProvider = locationHelperProvider;
        this.deviceUtilsProvider = deviceUtilsProvider;
        this.appSettingsProvider = appSettingsProvider;
        this.googleAdvertiserIdProvider = googleAdvertiserIdProvider;
    }

    /**
     * Static creation point used when wiring the graph. It performs no null checks, so a null
     * provider fails only when get() dereferences it.
     */
    public static ZenrorixHeaderParams_Factory create(Provider<Context> contextProvider, Provider<InstallationManager> installationManagerProvider, Provider<LocationHelper> locationHelperProvider, Provider<DeviceUtils> deviceUtilsProvider, Provider<AppSettings> appSettingsProvider, Provider<GoogleAdvertiserIdProvider> googleAdvertiserIdProvider) {
        return new ZenrorixHeaderParams_Factory(contextProvider, installationManagerProvider, locationHelperProvider, deviceUtilsProvider, appSettingsProvider, googleAdvertiserIdProvider);
    }

    /**
     * Argument order matches the ZenrorixHeaderParams constructor, and get() passes the providers'
     * values in that same order.
     */
    public static ZenrorixHeaderParams newInstance(Context context, InstallationManager installationManager, LocationHelper locationHelper, DeviceUtils deviceUtils, AppSettings appSettings, GoogleAdvertiserIdProvider googleAdvertiserIdProvider) {
        return new ZenrorixHeaderParams(context, installationManager, locationHelper, deviceUtils, appSettings, googleAdvertiserIdProvider);
    }

    @Override
    public ZenrorixHeaderParams get() {
        // Java evaluates arguments left to right, so the Context provider is consulted first and
        // the advertiser-id provider last. A null value from any of them is rejected by the
        // constructor's not-null checks.
        return newInstance(contextProvider.get(), installationManagerProvider.get(), locationHelperProvider.get(), deviceUtilsProvider.get(), appSettingsProvider.get(), googleAdvertiserIdProvider.get());
    }
}
