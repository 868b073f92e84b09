/*
 * Assembles request URLs from a base URL, resolved through the basic config, plus chained query
 * parameters. Construction injects the config wrapper, installation manager and location helper,
 * resolves the base URL from the key, optional version, business domain and criteria, and appends
 * the device parameter. Each fluent method then appends to the one shared Uri.Builder and returns
 * this, and buildUrl renders the current state. Parameters are appended, never replaced, so
 * calling a method twice puts its key in the URL twice.
 */
package com.taltatia.common.network;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.taltatia.common.installation.InstallationManager;
import com.taltatia.common.location.LocationHelper;
import com.taltatia.common.location.LocationNotSetException;
import com.taltatia.common.location.UserLocation;
import com.taltatia.common.log.Hipster;
import com.taltatia.zenrorix.dependency_injection.AppDependencyInjection;

import java.io.IOException;
import java.security.InvalidKeyException;

public class UrlBuilder {
    private static final String COUPON_IDS = "couponIds";

    private static final String INAPP_DEVICE_TYPE_KEY = "deviceType";
    private static final String INAPP_MSG_APP_VERSION = "appVersion";
    private static final String INAPP_MSG_DEVICE_STRING = "deviceString";
    private static final String INAPP_MSG_OS_VERSION = "osVersion";
    private static final String INAPP_PACKAGE_ID = "packageId";
    private static final String PAGE = "page";
    private static final String PAGETYPE = "pageType";
    private static final String PARAM_PROJECTION = "projection";
    private static final String PARAM_QUERY = "query";
    private static final String SOURCE = "source";
    public static final String BROCHURE_ID = "brochureId";
    public static final String KEY_BROCHURE_NEAR = "brochuresListNearV2";
    public static final String KEY_BROCHURE_NEW = "brochuresListNewV2";
    public static final String KEY_BROCHURE_POPULAR = "brochuresListPopularV2";
    public static final String KEY_IN_APP_MESSAGES = "inAppMessages";
    public static final String KEY_TRAFFIC_CONTROL = "trafficControl";
    public static final String VERSION_1_0 = "v1.0";
    public static final String VIEW = "view";

    /**
     * These are package-private so the members injector can assign them, and they stay null until
     * the constructor's inject call runs.
     */
    BasicConfigWrapper basicConfigWrapper;
    InstallationManager installationManager;
    LocationHelper locationHelper;

    /**
     * Every fluent method writes to this builder, so parameters accumulate across calls, and
     * buildUrl can be called repeatedly to read the current state.
     */
    private final Uri.Builder builder;
    private final BusinessDomain businessDomain;
    private final String criteria;
    private final String urlKey;
    private final String versionKey;

    /**
     * The shorter constructors pass null for each missing trailing argument, which steers
     * getBaseUrl toward a simpler config lookup.
     */
    UrlBuilder(final Context context, final String urlKey) throws IOException {
        this(context, urlKey, null);
    }

    UrlBuilder(final Context context, final String urlKey, final String versionKey) throws IOException {
        this(context, urlKey, versionKey, null);
    }

    UrlBuilder(final Context context, final String urlKey, final String versionKey, final BusinessDomain businessDomain)
            throws IOException {
        this(context, urlKey, versionKey, businessDomain, null);
    }

    UrlBuilder(final Context context,
               final String urlKey,
               final String versionKey,
               final BusinessDomain businessDomain,
               final String criteria)
            throws IOException {

        // This must run first, because getBaseUrl reads basicConfigWrapper and the lines below
        // read installationManager, and both are filled by this injection.
        AppDependencyInjection.getComponent(context).inject(this);

        this.businessDomain = businessDomain;
        this.versionKey = versionKey;
        this.urlKey = urlKey;
        this.criteria = criteria;
        // A null urlKey, an unknown key or a config IOException therefore fails construction
        // rather than buildUrl.
        final Uri uri = Uri.parse(getBaseUrl());
        builder = uri.buildUpon();
        // Every URL starts with device, taken from the installation manager, ahead of any
        // parameter a caller adds.
        builder.appendQueryParameter("device", installationManager.getDeviceType());
    }

    /**
     * Each folder becomes one encoded path segment after the base path, in argument order.
     */
    public UrlBuilder addPathSegments(final String... folders) {
        for (String folder : folders) {
            builder.appendPath(folder);
        }
        return this;
    }

    public UrlBuilder appVersion() {
        builder.appendQueryParameter(INAPP_MSG_APP_VERSION, "20.2.3");
        return this;
    }

    public UrlBuilder brochureId(long brochureId) {
        builder.appendQueryParameter(BROCHURE_ID, String.valueOf(brochureId));
        return this;
    }

    /**
     * Renders the parameters added so far without resetting the builder.
     */
    public String buildUrl() {
        return builder.build().toString();
    }

    public UrlBuilder couponIds(final String ids) {
        builder.appendQueryParameter(COUPON_IDS, ids);
        return this;
    }

    public UrlBuilder deviceString() {
        builder.appendQueryParameter(INAPP_MSG_DEVICE_STRING, "android");
        return this;
    }

    public UrlBuilder deviceType() {
        builder.appendQueryParameter(INAPP_DEVICE_TYPE_KEY, "android");
        return this;
    }

    /**
     * Reads maxDistance from the basic config. If that throws IllegalArgumentException or
     * IOException, the error is logged and 25.0 is sent instead, so neither exception escapes this
     * method.
     */
    public UrlBuilder distance() {
        try {
            final BasicConfig basicConfig = basicConfigWrapper.getBasicConfigBlocking();
            builder.appendQueryParameter("maxDistance", String.valueOf(basicConfig.getMaxDistance()));
        } catch (IllegalArgumentException | IOException e) {
            Hipster.e(e);
            builder.appendQueryParameter("maxDistance", String.valueOf(25.0));
        }
        return this;
    }

    public UrlBuilder filter(String type, String values) {
        builder.appendQueryParameter(type, values);
        return this;
    }

    /**
     * Chooses the config lookup by which optional parts are set, checked in this order: domain,
     * version and criteria; domain and version; domain alone; version alone; key alone. Criteria
     * is used only when both domain and version are present, and a version with no domain goes to
     * getRealUrlForKeyAndVersion. For example, createBuilder(k, v) reaches the fourth branch.
     */
    public String getBaseUrl() throws IOException {
        // A null key fails fast, before any config is read.
        if (urlKey == null) throw new IllegalStateException("URL not specified");

        String url;
        try {
            BasicConfig basicConfig = basicConfigWrapper.getBasicConfigBlocking();
            if (businessDomain != null && versionKey != null && criteria != null) {
                url = basicConfig.getRealUrlForKey(businessDomain.key(), urlKey, versionKey, criteria);
            } else if (businessDomain != null && versionKey != null) {
                url = basicConfig.getRealUrlForKey(businessDomain.key(), urlKey, versionKey);
            } else if (businessDomain != null) {
                url = basicConfig.getRealUrlForKey(businessDomain.key(), urlKey);
            } else if (versionKey != null) {
                url = basicConfig.getRealUrlForKeyAndVersion(urlKey, versionKey);
            } else {
                url = basicConfig.getRealUrlForKey(urlKey);
            }
        } catch (InvalidKeyException e) {
            // An unknown key is rethrown unchecked with the key in the message, while an
            // IOException from the config read leaves through the throws clause.
            throw new IllegalArgumentException("No such Key: " + urlKey, e);
        }

        // Every /123 occurrence is deleted wherever it appears in the URL, not only at the end.
        String urlWithoutMarker = url.replaceAll("/123", "");

        if (urlWithoutMarker.contains("$")) {
            return urlWithoutMarker.substring(0, urlWithoutMarker.indexOf('$') - 1);
        } else {
            return urlWithoutMarker;
        }
    }

    public UrlBuilder lat(double lat) {
        builder.appendQueryParameter("lat", String.valueOf(lat));
        return this;
    }

    public UrlBuilder limit(int limit) {
        builder.appendQueryParameter("limit", String.valueOf(limit));
        return this;
    }

    public UrlBuilder lng(double lng) {
        builder.appendQueryParameter("lng", String.valueOf(lng));
        return this;
    }

    /**
     * Sends the stored user location as lat and lng. If none is stored, it throws
     * LocationNotSetException before appending anything.
     */
    public UrlBuilder location() throws LocationNotSetException {
        UserLocation userLocation = locationHelper.getUserLocation();
        if (userLocation == null) throw new LocationNotSetException();

        lat(userLocation.getLatitude());
        lng(userLocation.getLongitude());
        return this;
    }

    public UrlBuilder offset(final int offset) {
        builder.appendQueryParameter("offset", String.valueOf(offset));
        return this;
    }

    public UrlBuilder osVersion() {
        // SDK_INT is the numeric API level, not the release name.
        builder.appendQueryParameter(INAPP_MSG_OS_VERSION, String.valueOf(Build.VERSION.SDK_INT));
        return this;
    }

    public UrlBuilder packageId() {
        builder.appendQueryParameter(INAPP_PACKAGE_ID, "fr.taltatia.android");
        return this;
    }

    public UrlBuilder page(int page) {
        builder.appendQueryParameter(PAGE, String.valueOf(page));
        return this;
    }

    public UrlBuilder pageType(final String pageType) {
        builder.appendQueryParameter(PAGETYPE, pageType);
        return this;
    }

    public UrlBuilder projection() {
        builder.appendQueryParameter(PARAM_PROJECTION, "mobile");
        return this;
    }

    public UrlBuilder query(String query) {
        builder.appendQueryParameter(PARAM_QUERY, query);
        return this;
    }

    public UrlBuilder remoteView(String view) {
        builder.appendQueryParameter(VIEW, view);
        return this;
    }

    public UrlBuilder slotId(String value) {
        builder.appendQueryParameter("slotId", value);
        return this;
    }

    public UrlBuilder source(String source) {
        builder.appendQueryParameter(SOURCE, source);
        return this;
    }

    public UrlBuilder userId() {
        builder.appendQueryParameter("userId", installationManager.getInstallationOrSessionId());
        return this;
    }

    /**
     * Does the same lookup as location but sends userLat and userLng. It also throws before
     * touching the builder when no location is set, so the URL never carries just one coordinate.
     */
    public UrlBuilder userLocation() throws LocationNotSetException {
        final UserLocation userLocation = locationHelper.getUserLocation();
        if (userLocation == null) {
            throw new LocationNotSetException();
        }

        builder.appendQueryParameter("userLat", String.valueOf(userLocation.getLatitude()));
        builder.appendQueryParameter("userLng", String.valueOf(userLocation.getLongitude()));
        return this;
    }

    /**
     * Selects the config namespace passed to getRealUrlForKey; each constant carries the key
     * string handed to the config.
     */
    public enum BusinessDomain {
        GEOFENCING("geofencing"),
        SHOPPING_LOCATION("shoppingLocation"),
        TRACKING("tracking"),
        BROCHURES("brochures");

        private final String key;

        BusinessDomain(final String key) {
            this.key = key;
        }

        /**
         * Although private, this is reachable from getBaseUrl because the enum is nested in
         * UrlBuilder.
         */
        private String key() {
            return key;
        }
    }
}
