/*
 * Creates UrlBuilder instances. The overloads add, in turn, a version key, a business domain and
 * criteria, and each one declares IOException.
 */
package com.taltatia.common.network;

import java.io.IOException;

public interface UrlBuilderFactory {

    UrlBuilder createBuilder(String urlKey) throws IOException;

    UrlBuilder createBuilder(String urlKey, String versionKey) throws IOException;

    UrlBuilder createBuilder(String urlKey, String versionKey, UrlBuilder.BusinessDomain businessDomain)
            throws IOException;

    UrlBuilder createBuilder(String urlKey, String versionKey, UrlBuilder.BusinessDomain businessDomain, String criteria)
            throws IOException;

}
