package com.taltatia.common.network;

/**
 * Interface for components that provide base urls
 */

public interface BaseUrlProvider {

    /**
     * Returns the content api base url
     */
    String getContentApiUrl();

    /**
     * Returns the base url of the version 2 content api.
     */
    String getContentV2ApiUrl();

    String getGlobalAccountApiUrl();

    String getKrakenBaseUrl();

    /**
     * Returns the portal api url
     */
    String getPortalApiUrl();

    /**
     * Returns the rest api base url.
     */
    String getRestApiUrl();

    String getSearchSuggestionsApiUrl();

    /**
     * Returns the base url for third party tracking events
     */
    String getThirdPartyTrackingApiUrl();

    String getUserTrackingBaseUrl();
}
