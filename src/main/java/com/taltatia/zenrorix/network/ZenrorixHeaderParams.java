/*
 * Supplies the values behind the HeaderParams interface. Fixed values are computed once in the
 * constructor and held in fields: platform category, delivery channel, client name, app version,
 * build type, market and OS version. Account id, installation id, advertising id and location are
 * fetched from their collaborators on every call, so they can change during the object's life.
 */
package com.taltatia.zenrorix.network;

import android.content.Context;
import android.os.Build;

import com.taltatia.common.installation.InstallationManager;
import com.taltatia.common.location.LocationHelper;
import com.taltatia.common.location.UserLocation;
import com.taltatia.common.network.HeaderParams;
import com.taltatia.common.util.DeviceUtils;
import com.taltatia.zenrorix.tracking.platforms.mam.GoogleAdvertiserIdProvider;
import com.taltatia.settings.AppSettings;

import de.zenrorix.android.BuildConfig;

import fr.taltatia.android.R;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class ZenrorixHeaderParams implements HeaderParams {

    /**
     * These four collaborators back the getters whose answers can change after construction.
     */
    private final InstallationManager installationManager;
    private final LocationHelper locationHelper;
    private final AppSettings appSettings;
    private final GoogleAdvertiserIdProvider googleAdvertiserIdProvider;

    private final String userPlatformCategory;
    private final String deliveryChannel;
    private final String clientName;
    private final String appVersion;
    private final String platform;
    private final String buildType;
    private final String market;
    private final String osVersion;

    public ZenrorixHeaderParams(Context context,
                              InstallationManager installationManager,
                              LocationHelper locationHelper,
                              DeviceUtils deviceUtils,
                              AppSettings appSettings,
                              GoogleAdvertiserIdProvider googleAdvertiserIdProvider) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(installationManager, "installationManager");
        Intrinsics.checkNotNullParameter(locationHelper, "locationHelper");
        Intrinsics.checkNotNullParameter(deviceUtils, "deviceUtils");
        Intrinsics.checkNotNullParameter(appSettings, "appSettings");
        Intrinsics.checkNotNullParameter(googleAdvertiserIdProvider, "googleAdvertiserIdProvider");

        this.installationManager = installationManager;
        this.locationHelper = locationHelper;
        this.appSettings = appSettings;
        this.googleAdvertiserIdProvider = googleAdvertiserIdProvider;

        // This is fixed at construction, and any device not classed as a smartphone is reported as
        // a tablet.
        this.userPlatformCategory = deviceUtils.isSmartphone() ? "phone.native" : "tablet.native";
        // Comes from the app's string resources, so its value depends on the packaged resources
        // rather than on this code.
        this.deliveryChannel = context.getString(R.string.delivery_channel);
        this.clientName = "taltatia";
        this.appVersion = "20.2.3";
        this.platform = "android";
        this.buildType = "release";
        // The market is the build locale's country code in lower case; for example, a locale with
        // country "FR" gives "fr", and a locale with no country gives an empty market.
        Locale locale = BuildConfig.locale;
        String countryCode = locale.getCountry();
        Intrinsics.checkNotNullExpressionValue(countryCode, "BuildConfig.locale.country");
        this.market = countryCode.toLowerCase();
        // The user-visible Android release string, captured once when the object is built.
        this.osVersion = Build.VERSION.RELEASE;
    }

    @Override
    public String getAppVersion() {
        return appVersion;
    }

    @Override
    public String getTaltatiaAccountId() {
        // Read through AppSettings on each call, so a change to the stored user shows up on the
        // next call.
        return appSettings.getUser().getTaltatiaAccountId();
    }

    @Override
    public String getBuildType() {
        return buildType;
    }

    @Override
    public String getClientName() {
        return clientName;
    }

    @Override
    public String getDeliveryChannel() {
        return deliveryChannel;
    }

    @Override
    public String getInstallationId() {
        // Not cached here, unlike the values computed in the constructor.
        return installationManager.getInstallationOrSessionId();
    }

    @Override
    public String getMarket() {
        return market;
    }

    @Override
    public String getOsVersion() {
        return osVersion;
    }

    @Override
    public String getPlatform() {
        return platform;
    }

    @Override
    public String getUserAdvertisingId() {
        // Fetched from the provider on every call and not stored in this object.
        return googleAdvertiserIdProvider.getAdvertiserId();
    }

    @Override
    public UserLocation getUserLocation() {
        // Location is also fetched per call, so each caller sees the helper's current value.
        return locationHelper.getUserLocation();
    }

    @Override
    public String getUserPlatformCategory() {
        return userPlatformCategory;
    }
}
