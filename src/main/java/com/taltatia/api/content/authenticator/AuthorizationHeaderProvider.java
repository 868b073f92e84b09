package com.taltatia.api.content.authenticator;

/**
 * Interface for an authorization header. This header is used for authentication with a
 * service. This should not be used manually and is mainly intended for interceptors.
 */
public interface AuthorizationHeaderProvider {
    /**
     * Return current authorization header, which may include a prefix such as "Bearer ".
     * Use this header preferably with an interceptor.
     */
    String getAuthorizationHeader();
}
