/*
 * Lists the Apptimize calls the app uses, so callers work with an interface rather than with the
 * library's static methods. The string constants are feature flag names meant for isFeatureFlagOn,
 * except OFFER_USER_ATTRIBUTE_KEY, which names a user attribute. setup starts the library, and the
 * experiments-loaded listener and query methods let callers wait for experiment data before
 * reading flags or test info.
 */
package com.taltatia.zenrorix.tracking.platforms.apptimize;

import android.content.Context;

import com.apptimize.ApptimizeOptions;
import com.apptimize.ApptimizeTestInfo;
import com.taltatia.zenrorix.abtest.ApptimizeExperimentsLoadedListener;
import com.taltatia.zenrorix.abtest.ApptimizeRunningExperimentsListener;

import java.util.Map;

public interface ApptimizeWrapper {

    String APPTIMIZE_WORKS = "apptimize_works";
    String INTEREST_PICKER_FEATURE_FLAG = "feature_flag_interest_picker";
    String FEATURE_RATE_US_TILE_ENABLED = "rate_us_tile";
    String FEATURE_3RD_PARTY_POC = "feature_3rd_party_poc";
    String IMPRESSION_TRACKING_DISABLED = "feature_brochure_impression_tracking_disabled";
    String BATCH_TRACKING_DISABLED_FEATURE_FLAG = "feature_kraken_batch_events_disabled";
    String FEATURE_SHELF_BLOG = "android_feature_shelf_blog";
    /**
     * A user attribute key for setUserAttribute, not a flag name.
     */
    String OFFER_USER_ATTRIBUTE_KEY = "SIOTestParticipant";
    @Deprecated String OFFER_SUGGESTIONS_ENABLED = "feature_offer_suggestions_enabled";
    String FEATURE_SEASONAL_BROCHURE_SHELF_ENABLED = "android_feature_seasonality_enabled";
    String FEATURE_FREEMIUM = "android_feature_freemium";
    String PREMIUM_EXPERIENCE_FEATURE_FLAG = "feature_premium_experience_enabled";
    String FEATURE_USE_GOOGLE_PLACES_TALTATIA_KEY = "android_feature_use_google_places_taltatia_key";
    String FEATURE_RADAR_ENABLED = "android_feature_radar_enabled";
    String FEATURE_FLAG_HIDE_MANUFACTURER_BROCHURES_IN_RETAILER_FAVORITES = "hide_manufacturer_brochures_in_retailer_favorites";
    String HERE_MAPS = "here_maps";
    String SHOPPING_PLANNER_OFFER_CAROUSEL_PLACEMENTS_ENABLED = "android_feature_shopping_planner_offer_carousel_placements_enabled";

    /**
     * How and when the listener is called is up to the implementation; ApptimizeWrapperImpl calls
     * it at most once, either right away or after experiments are processed.
     */
    void addOnExperimentsLoadedListener(ApptimizeExperimentsLoadedListener apptizeListener);

    boolean areExperimentsLoaded();

    Map<String, ApptimizeTestInfo> getTestInfo();

    String getUserId();

    boolean isFeatureFlagOn(String flag);

    void setOffline(boolean isOffline);

    void setOnExperimentRunListener(ApptimizeRunningExperimentsListener listener);

    void setPilotTargetingId(String pilotTargetingId);

    void setUserAttribute(String key, String value);

    /**
     * Integer overload, used by ApptimizeImpl for the numeric app version code.
     */
    void setUserAttribute(String key, int appVersionCode);

    void setup(Context context, String key, ApptimizeOptions options);

    void track(String event);
}
