/*
 * Creates UrlBuilder objects using the one Context it holds. The three shorter createBuilder
 * overloads pass null for the arguments they lack, and all of them end in the four-argument one.
 */
package com.taltatia.common.network;

import android.content.Context;

import com.taltatia.common.dependency_injection.ApplicationScope;

import java.io.IOException;

@ApplicationScope
public class UrlBuilderFactoryImpl implements UrlBuilderFactory {

    private final Context context;

    UrlBuilderFactoryImpl(Context context) {
        this.context = context;
    }

    @Override
    public UrlBuilder createBuilder(String urlKey) throws IOException {
        return createBuilder(urlKey, null, null, null);
    }

    @Override
    public UrlBuilder createBuilder(String urlKey, String versionKey) throws IOException {
        return createBuilder(urlKey, versionKey, null, null);
    }

    @Override
    public UrlBuilder createBuilder(String urlKey, String versionKey, UrlBuilder.BusinessDomain businessDomain) throws IOException {
        return createBuilder(urlKey, versionKey, businessDomain, null);
    }

    /**
     * Builds a new UrlBuilder on each call. Its constructor resolves the base URL, so a null or
     * unknown key fails here, not later at buildUrl.
     */
    @Override
    public UrlBuilder createBuilder(String urlKey, String versionKey, UrlBuilder.BusinessDomain businessDomain, String criteria) throws IOException {
        return new UrlBuilder(context, urlKey, versionKey, businessDomain, criteria);
    }
}
