package com.taltatia.api.content.authenticator;

/**
 * @description: Interface that provides jwt token.
 */
public interface AuthService {
    /**
     * This method handles authentication network operations in synchronous way
     */
    JwtToken getToken();
}
