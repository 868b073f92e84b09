/*
 * Sends app, device and user details to the Radar SDK and starts or stops location tracking
 * depending on a remote feature flag. The constructor reads two string resources, keeping the
 * delivery channel for later and handing the publishable value to a.b right away. track always
 * refreshes the metadata through setMetadataAndUserId before reading the flag. It then either
 * builds tracking options or calls a.e, depending on the flag and the result of a.d.
 */
package com.taltatia.zenrorix.geofences.radar;

import android.content.Context;
import android.os.Build;

import com.taltatia.common.dependency_injection.ApplicationScope;
import com.taltatia.common.log.Hipster;
import com.taltatia.common.util.DeviceUtils;
import com.taltatia.zenrorix.tracking.platforms.apptimize.ApptimizeWrapper;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.AppSnippet;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.UserSnippet;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers.AppSnippetProvider;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers.PrivacyAwareUserSnippetProvider;
import com.taltatia.settings.AppSettings;

import de.zenrorix.android.BuildConfig;

import fr.taltatia.android.R;

import io.radar.sdk.a;
import io.radar.sdk.d;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

@ApplicationScope
public final class RadarWrapperImpl implements RadarWrapper {

    private final AppSnippetProvider appSnippetProvider;
    private final PrivacyAwareUserSnippetProvider userSnipperProvider;
    private final ApptimizeWrapper apptimizeWrapper;
    private final DeviceUtils deviceUtils;
    private final AppSettings appSettings;
    /**
     * Read once in the constructor and reused by every setMetadataAndUserId call.
     */
    private final String deliveryChannel;

    public RadarWrapperImpl(Context context,
                            AppSnippetProvider appSnippetProvider,
                            PrivacyAwareUserSnippetProvider userSnipperProvider,
                            ApptimizeWrapper apptimizeWrapper,
                            DeviceUtils deviceUtils,
                            AppSettings appSettings) {

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appSnippetProvider, "appSnippetProvider");
        Intrinsics.checkNotNullParameter(userSnipperProvider, "userSnipperProvider");
        Intrinsics.checkNotNullParameter(apptimizeWrapper, "apptimizeWrapper");
        Intrinsics.checkNotNullParameter(deviceUtils, "deviceUtils");
        Intrinsics.checkNotNullParameter(appSettings, "appSettings");

        this.appSnippetProvider = appSnippetProvider;
        this.userSnipperProvider = userSnipperProvider;
        this.apptimizeWrapper = apptimizeWrapper;
        this.deviceUtils = deviceUtils;
        this.appSettings = appSettings;
        this.deliveryChannel = context.getString(R.string.delivery_channel);

        // Runs during construction, so it happens before setMetadataAndUserId or track can be
        // called on this instance.
        a.b(context.getString(R.string.radar_publishable));
    }

    @Override
    public void setMetadataAndUserId() {
        try {
            AppSnippet appSnippet = appSnippetProvider.getSnippet();
            UserSnippet userSnipper = userSnipperProvider.getSnippet();

            JSONObject metaData = new JSONObject();
            metaData.put("app__build", appSnippet.getBuild());
            metaData.put("app__name", appSnippet.getName());
            metaData.put("app__package_name", appSnippet.getPackageName());
            metaData.put("app__version", appSnippet.getVersion());
            metaData.put("delivery_channel", deliveryChannel);
            // The country code of BuildConfig.locale is lowercased, so a locale with country DE
            // yields "de".
            metaData.put("market", BuildConfig.locale.getCountry().toLowerCase());
            // The opt-out setting both fills tracking__limited and decides below whether the
            // account id is included.
            boolean trackingLimited = appSettings.getTracking().isTrackingOptOut();
            metaData.put("tracking__limited", trackingLimited);
            metaData.put("user_platform_category", deviceUtils.isSmartphone()
                    ? "phone.native"
                    : "tablet.native");
            metaData.put("user_platform_os", "android");
            metaData.put("user_platform_os_ver", Build.VERSION.RELEASE);

            // When tracking is limited the account id is left out entirely, while the user id
            // below is always sent.
            if (!trackingLimited) {
                metaData.put("user_session__taltatia_account_id", userSnipper.getAccountId());
            }

            metaData.put("user_session__taltatia_user_id", userSnipper.getUserId());
            // The JSON object is handed to a.a before the install id is handed to a.c.
            a.a(metaData);
            a.c(userSnipper.getInstallId());
        } catch (JSONException e) {
            // JSONObject.put declares JSONException, which this interface method cannot throw;
            // sneakyThrow rethrows it unchanged, and the leading throw tells the compiler this
            // path ends.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void track() {
        // Runs on every call, whether the flag is on or off, so metadata is refreshed even when
        // tracking is being stopped.
        setMetadataAndUserId();
        // The flag is read on each call, so a change takes effect the next time track runs.
        boolean radarOn = apptimizeWrapper.isFeatureFlagOn("android_feature_radar_enabled");
        Hipster.d("Radar in apptimize: " + radarOn);

        if (radarOn) {
            // When a.d() returns true, no options are built and the call returns after logging.
            if (a.d()) {
                Hipster.d("Radar already active");
                return;
            }

            // Build the Radar tracking options
            d.a builder = new d.a();

            builder.a(a.e.RESPONSIVENESS);
            builder.a(a.d.REPLAY_STOPPED);
            builder.a(a.f_2.ALL);

            d trackingOptions = builder.a();
            a.b(trackingOptions);
            Hipster.d("Radar started");
        } else {
            // With the flag off, a.e is called only if a.d() returns true; otherwise the method
            // logs and returns.
            if (!a.d()) {
                Hipster.d("Radar is not active");
                return;
            }
            a.e();
            Hipster.d("Radar stopped");
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original exception object propagates; the
        // declared RuntimeException is never returned.
        throw (T) thrown;
    }
}
