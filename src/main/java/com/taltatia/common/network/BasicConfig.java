/*
 * Loads the portal basic configuration once per process with a blocking network call and caches
 * the distance setting, a fallback location and a map of url templates for later lookups.
 * getInstance creates the singleton, and the constructor injects the API, installation and
 * scheduler dependencies before init fetches. Lookup methods build map keys by joining their
 * arguments with "/" and throw InvalidKeyException on a miss. getUrlForKey and
 * getPageDetailsTemplateUrl then turn stored templates into usable urls.
 */
package com.taltatia.common.network;

import android.content.Context;

import com.taltatia.common.installation.InstallationManager;
import com.taltatia.common.location.UserLocation;
import com.taltatia.common.log.Hipster;
import com.taltatia.zenrorix.api.portal.PortalApi;
import com.taltatia.zenrorix.api.portal.model.BaseLocation;
import com.taltatia.zenrorix.api.portal.model.BasicConfigNetworkModel;
import com.taltatia.zenrorix.api.portal.model.BasicDistance;
import com.taltatia.zenrorix.dependency_injection.AppDependencyInjection;
import com.taltatia.zenrorix.rx.SchedulersProvider;

import fr.taltatia.android.R;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.util.Map;

/** A singleton which caches basic settings. */
public class BasicConfig {

    /**
     * The url parameter which defines the devices os
     */
    private static final String PARAM_DEVICE_TYPE = "device";
    /**
     * Assigned only after the constructor returns normally, so a failed fetch leaves it null and
     * the next getInstance call tries the network again.
     */
    private static BasicConfig instance;

    /**
     * Package-private, together with the two fields below, so BasicConfig_MembersInjector can
     * assign them.
     */
    PortalApi portalApi;

    InstallationManager installationManager;

    SchedulersProvider schedulersProvider;

    private final String deliveryChannel;
    private BasicDistance basicDistance;
    private UserLocation fallbackLocation;
    /**
     * Filled from the network response; keys are either a plain feature key or slash-joined
     * combinations such as "key/version", "domain/key/version" and "version/domain/key/criteria".
     */
    private Map<String, String> urlTemplatesMap;

    private BasicConfig(Context context) throws IOException {
        deliveryChannel = context.getString(R.string.delivery_channel);
        // Injection must come before init, because init reads portalApi, installationManager and
        // schedulersProvider.
        AppDependencyInjection.getComponent(context).inject(this);
        init();
    }

    /**
     * Synchronized so that concurrent first callers trigger a single fetch; every caller blocks
     * while it runs. An IOException from init propagates and leaves instance null.
     */
    public synchronized static BasicConfig getInstance(Context context) throws IllegalArgumentException, IOException {
        if (instance == null) {
            instance = new BasicConfig(context);
        }
        return instance;
    }

    private void init() throws IOException {
        try {
            // retry(3L) resubscribes up to three times, so the request is attempted at most four
            // times before blockingGet stops the calling thread and rethrows.
            final BasicConfigNetworkModel basicConfig =
                    portalApi.getBasicConfig(installationManager.getDeviceType()).retry(3L)
                            .subscribeOn(schedulersProvider.io())
                            .observeOn(schedulersProvider.ui())
                            .blockingGet();

            basicDistance = basicConfig.getBasicDistance();
            final BaseLocation baseLocation = basicConfig.getBaseLocation();
            fallbackLocation = new UserLocation(
                    baseLocation.getLat(),
                    baseLocation.getLng(),
                    baseLocation.getLocality());
            urlTemplatesMap = basicConfig.getUrlTemplates();

        } catch (Exception e) {
                throw new IOException("Could not connect to config api", e);
        }
    }


    /**
     * Returns the distance setting of the basic config.
     *
     * @see BasicDistance#isMile()
     */
    private boolean isMetricSystem() {
        return !basicDistance.isMile();
    }

    /**
     * Static wrapper for {@link #isMetricSystem()}, that returns {@code true} if
     * {@link #instance} is null.
     *
     * @return {@code true} if {@link #instance} is null or it's result of {@link #isMetricSystem()}.
     *
     * @see #isMetricSystem()
     */
    public static boolean isMetricSystemWithNullCheck() {
        // Before the config is loaded the answer defaults to metric.
        return instance == null || instance.isMetricSystem();
    }

    /**
     * Returns the delivery channel read from the resources.
     */
    public String getDeliveryChannel() {
        return deliveryChannel;
    }

    public UserLocation getFallbackLocation() {
        return fallbackLocation;
    }

    /**
     * Valid only after a successful getInstance, because basicDistance is set in init.
     */
    public double getMaxDistance() {
        return basicDistance.getMaxDistance();
    }


    /**
     * Starts from getUrlForKey("pageDetails"), so the device parameter is already appended. For
     * each entry only the first literal "${key}" and the first "%24%7Bkey%7D" are replaced.
     * Example: key "id", value "42" turns ".../page/${id}?device=..." into
     * ".../page/42?device=...". Because replaceFirst treats the key as regex text and the value as
     * a replacement string, "$" or "\" in either is interpreted specially.
     */
    public String getPageDetailsTemplateUrl(Map<String, String> templateParams) throws InvalidKeyException {
        Hipster.d("__getPageDetailsTemplateUrl__");
        String templateUrl = getUrlForKey("pageDetails");
        Hipster.d("templateUrl: %s", templateUrl);
        for (Map.Entry<String, String> entry : templateParams.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();

            // The "$" and "{" are escaped for the regex; a lone "}" is already literal in Java
            // regex.
            String regex1 = "\\$\\{" + key + "}";
            // The placeholder may also appear in its url-encoded form
            String regex2 = "%24%7B" + key + "%7D";

            templateUrl = templateUrl.replaceFirst(regex1, value).replaceFirst(regex2, value);

        }
        return templateUrl;
    }

    String getRealUrlForKey(String key) throws InvalidKeyException {
        // Exact lookup on the plain key, with no version or domain prefix.
        String url = urlTemplatesMap.get(key);
        if (url == null) {
            throw new InvalidKeyException("No mapping for key: " + key + "\n"
                    + "Did you call BasicConfigParser.parseUrlMaps()? If yes, verify the BasicConfigParser routine if you are sure that the key is in the basicConfig response");
        }
        return url;
    }

    String getRealUrlForKeyAndVersion(String key, String version) throws InvalidKeyException {
        // Delegates to the two-argument overload, so the map key looked up is "key/version".
        return getRealUrlForKey(key, version);
    }

    /**
     * Retrieves the url for the given key from the internal {@link #urlTemplatesMap}. The device type is
     * appended as url parameter, except for store and brochure details, where the "123" placeholder is removed.
     *
     * @param key The portal api key of the requested feature (ie: searchV2).
     * @return The url for the given key
     */
    public String getUrlForKey(String key) throws InvalidKeyException {
        String url = getRealUrlForKey(key);
        // The key match ignores case. For any key other than storeDetails or brochureDetails, a
        // url "U" becomes "U?device=<device type>".
        if (!key.equalsIgnoreCase("storeDetails") && !key.equalsIgnoreCase("brochureDetails")) {
            url = String.format("%s?%s=%s", url, PARAM_DEVICE_TYPE, installationManager.getDeviceType());
        } else {
            // Removes every "123" in the url, not just the first, and adds no device parameter.
            url = url.replace("123", "");
        }
        return url;
    }

    String getRealUrlForKey(String businessDomain, String key, String version, String criteria) throws InvalidKeyException {
        // Version comes first here. Example: domain "offers", key "list", version "v2", criteria
        // "all" look up "v2/offers/list/all".
        String url = urlTemplatesMap.get(version + "/" + businessDomain + "/" + key + "/" + criteria);
        if (url == null) {
            throw new InvalidKeyException("No mapping for businessDomain: " + businessDomain + ", key: " + key + ", version "
                    + version + ", and criteria " + criteria + ".\n Did you call BasicConfigParser.parseUrlMaps()?", new NullPointerException(
                    "Url not found, did you call BasicConfigParser.parseUrlMaps()? If yes, " + "verify the BasicConfigParser routine if you are sure that the key is in the basicConfig response"));
        }
        return url;
    }

    String getRealUrlForKey(String businessDomain, String key, String version) throws InvalidKeyException {
        // Version comes last here. Example: "offers", "list", "v2" look up "offers/list/v2".
        String url = urlTemplatesMap.get(businessDomain + "/" + key + "/" + version);
        if (url == null) {
            throw new InvalidKeyException("No mapping for businessDomain: " + businessDomain + ", key: " + key + " and version " + version
                    + "\n Did you call BasicConfigParser.parseUrlMaps()?", new NullPointerException(
                    "Url not found, did you call BasicConfigParser.parseUrlMaps()? If yes, " + "verify the BasicConfigParser routine if you are sure that the key is in the basicConfig response"));
        }
        return url;
    }

    String getRealUrlForKey(String key, String version) throws InvalidKeyException {
        // Example: key "search", version "v2" look up "search/v2".
        String url = urlTemplatesMap.get(key + "/" + version);
        if (url == null) {
            throw new InvalidKeyException("No mapping for: " + key + " and " + version + "\nDid you call BasicConfigParser.parseUrlMaps()?",
                    new NullPointerException("Url not found, did you call BasicConfigParser.parseUrlMaps()? If yes," + "verify the BasicConfigParser routine if you are sure that the key is in the basicConfig response"));
        }
        return url;
    }
}
