package com.taltatia.api.content.authenticator;

/**
 * @description: Provides credentials information
 *
 */
public interface AuthenticationSettingsProvider {
    /**
     * @return authentication Api URL that ends in a trailing slash
     */
    String getAuthenticationApiUrl();

    /**
     * Passed with the secret to the interceptor on the token client.
     */
    String getClientId();

    String getSecret();
}
