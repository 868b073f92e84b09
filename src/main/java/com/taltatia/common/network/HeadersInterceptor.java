/*
 * Adds named entries (User-Agent, app version, platform, market, OS and installation ids, and
 * conditionally tracking, location and Authorization values) to a copy of the chain's e() value,
 * then passes the copy on through realChain.a. The user agent text is built once in the
 * constructor, while everything else is read from HeaderParams, AppSettings and LocationHelper on
 * every intercept call. Tracking opt-out gates the advertising and account ids and
 * shouldTrackGeoLocation gates the coordinates. Authorization is added only for configured hosts
 * once TaltatiaAuthenticator reports its header initialized.
 */
package com.taltatia.common.network;

import android.os.Build;

import com.taltatia.api.content.authenticator.TaltatiaAuthenticator;
import com.taltatia.common.location.LocationHelper;
import com.taltatia.common.location.UserLocation;
import com.taltatia.settings.AppSettings;

import java.io.IOException;
import java.util.Locale;

import m.D;
import m.F;
import m.x;

import okhttp3.internal.http.f_2;

public class HeadersInterceptor implements x {
    private final HeaderParams headerParams;
    private final String userAgent;
    private final TaltatiaAuthenticator taltatiaAuthenticator;
    private final HostAuthorizationConfig hostAuthorizationConfig;
    private final AppSettings appSettings;
    private final LocationHelper locationHelper;

    public HeadersInterceptor(HeaderParams headerParams, TaltatiaAuthenticator taltatiaAuthenticator,
                              HostAuthorizationConfig hostAuthorizationConfig, AppSettings appSettings,
                              LocationHelper locationHelper) {
        this.headerParams = headerParams;
        // Must come after the headerParams assignment, because getUserAgent reads
        // this.headerParams, and the text is fixed from here on, so a later locale change is not
        // reflected.
        userAgent = getUserAgent();
        this.taltatiaAuthenticator = taltatiaAuthenticator;
        this.hostAuthorizationConfig = hostAuthorizationConfig;
        this.appSettings = appSettings;
        this.locationHelper = locationHelper;
    }

    /**
     * For example, client "App", platform "android", build type "release", model "Pixel", SDK 33
     * and language "fr" give "App android(release;model/Pixel;sdk/33;lang/fr)", with no space
     * before the parenthesis.
     */
    private String getUserAgent() {
        StringBuilder userAgentBuilder = new StringBuilder(this.headerParams.getClientName());
        userAgentBuilder.append(" ");
        userAgentBuilder.append(this.headerParams.getPlatform());
        userAgentBuilder.append("(");
        userAgentBuilder.append(this.headerParams.getBuildType());

        if (Build.MODEL != null) {
            userAgentBuilder.append(";model/");
            userAgentBuilder.append(Build.MODEL);
        }

        userAgentBuilder.append(";sdk/");
        userAgentBuilder.append(Build.VERSION.SDK_INT);
        userAgentBuilder.append(";lang/");
        userAgentBuilder.append(Locale.getDefault().getLanguage());
        userAgentBuilder.append(")");

        return userAgentBuilder.toString();
    }

    private boolean shouldTrackGeoLocation() {
        return !locationHelper.isLocationPermissionGranted() || appSettings.getTracking().getHasLocationTrackingPermission();
    }

    @Override
    public F intercept(final x.a chain) throws IOException {

        f_2 realChain = (f_2) chain;

        D.a requestBuilder = realChain.e().g();
        // Only User-Agent gets the one-argument a call on its name before the name-and-value call,
        // and the names below go straight to the two-argument call.
        requestBuilder.a("User-Agent");
        requestBuilder.a("User-Agent", userAgent);
        requestBuilder.a("appVersion", headerParams.getAppVersion());
        requestBuilder.a("platform", headerParams.getPlatform());
        requestBuilder.a("delivery_channel", headerParams.getDeliveryChannel());
        requestBuilder.a("market", headerParams.getMarket());
        requestBuilder.a("user_platform_category", headerParams.getUserPlatformCategory());
        // getPlatform and getAppVersion are each sent under two names, and the installation id
        // below under three.
        requestBuilder.a("user_platform_os", headerParams.getPlatform());
        requestBuilder.a("user_app_version", headerParams.getAppVersion());
        requestBuilder.a("user_platform_os_ver", headerParams.getOsVersion());
        // An opted-out user gets neither the advertising id nor the account id, and a null account
        // id is skipped even when tracking is allowed.
        if (!appSettings.getTracking().isTrackingOptOut()) {
            requestBuilder.a("user_advertising_id", headerParams.getUserAdvertisingId());

            String taltatiaAccountId = headerParams.getTaltatiaAccountId();
            if (taltatiaAccountId != null) {
                requestBuilder.a("taltatia_account_id", taltatiaAccountId);
            }
        }

        if (shouldTrackGeoLocation()) {
            UserLocation userLocation = headerParams.getUserLocation();
            // Coordinates are sent as String.valueOf of each value, and only when a location is
            // available.
            if (userLocation != null) {
                requestBuilder.a("user_location_lat", String.valueOf(userLocation.getLatitude()));
                requestBuilder.a("user_location_lng", String.valueOf(userLocation.getLongitude()));
            }
        }

        requestBuilder.a("installationId", headerParams.getInstallationId());
        requestBuilder.a("user_installation_id", headerParams.getInstallationId());
        requestBuilder.a("X-Installation-ID", headerParams.getInstallationId());

        // Both conditions must hold, and the second passes e().h().f() as the host, so a host
        // absent from HostAuthorizationConfig's list never gets the Authorization value.
        if (taltatiaAuthenticator.isHeaderInitialized() &&
                hostAuthorizationConfig.requiresAuthorization(realChain.e().h().f())) {
            requestBuilder.a("Authorization", taltatiaAuthenticator.getAuthorizationHeader());
        }

        D request = requestBuilder.a();

        return realChain.a(request);
    }
}
