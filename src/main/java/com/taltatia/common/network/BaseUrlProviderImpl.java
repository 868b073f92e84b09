/*
 * Answers each BaseUrlProvider query by reading one string resource through the Context given at
 * construction, one resource per method. Nothing is cached, so every call does a fresh resource
 * lookup and returns whatever the current resource configuration supplies.
 */
package com.taltatia.common.network;

import android.content.Context;

import fr.taltatia.android.R;

/**
 * Default {@link BaseUrlProvider} implementation
 */
public class BaseUrlProviderImpl implements BaseUrlProvider {

    /**
     * Kept for the object's whole lifetime; every getter reads through it, so a null context would
     * make each call throw a NullPointerException.
     */
    private final Context context;

    /**
     * Package-private, so code outside this package gets instances through
     * BaseUrlProviderImpl_Factory rather than calling this constructor directly.
     */
    BaseUrlProviderImpl(Context context) {
        this.context = context;
    }

    /**
     * Returns the content api base url
     */
    @Override
    public String getContentApiUrl() {
            return context.getString(R.string.content_api_base_url);
    }

    @Override
    public String getContentV2ApiUrl() {
        // Reads a different resource from getContentApiUrl, so the two content urls are configured
        // independently and may differ.
        return context.getString(R.string.content_api_v2_base_url);
    }

    @Override
    public String getGlobalAccountApiUrl() {
        return context.getString(R.string.global_account_base_url);
    }

    /**
     * Returns the kraken base url
     */
    @Override
    public String getKrakenBaseUrl() {
        return context.getString(R.string.kraken_url);
    }

    /**
     * Returns the portal api url
     */
    @Override
    public String getPortalApiUrl() {
        return context.getString(R.string.portal_api_base_url);
    }

    @Override
    public String getRestApiUrl() {
        return context.getString(R.string.rest_api_base_url);
    }

    @Override
    public String getSearchSuggestionsApiUrl() {
        return context.getString(R.string.search_suggestions_api_base_url);
    }

    /**
     * Returns the base url for third party tracking events
     */
    @Override
    public String getThirdPartyTrackingApiUrl() {
        return context.getString(R.string.third_party_tracking_url);
    }

    @Override
    public String getUserTrackingBaseUrl() {
        return context.getString(R.string.user_tracking_base_url);
    }
}
