/*
 * Supplies Bearer authorization headers from AuthService tokens, both to OkHttp's challenge
 * handling through authenticate and to callers of getAuthorizationHeader. The current header is
 * cached in an AtomicReference and fetched lazily, so the first caller waits for a blocking token
 * request.
 */
package com.taltatia.api.content.authenticator;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/**
 * @description: This Authenticator can be used as a regular okHttp authenticator, because it knows how to request new tokens and refresh it.
 * 401 Responses, in case of passed wrong token.
 */
public class TaltatiaAuthenticator implements Authenticator, AuthorizationHeaderProvider {
    private final AtomicReference<String> authorizationHeader = new AtomicReference<>();
    private final AuthService authService;

    public TaltatiaAuthenticator(AuthService authService) {
        this.authService = authService;
    }

    private String getHeader(String token) {
        return "Bearer " + token;
    }

    /**
     * A failed fetch (a null token) keeps whatever header was cached before.
     */
    private void refreshAuthorizationHeader() {
        JwtToken jwtToken = requestToken();
        if (jwtToken != null) {
            authorizationHeader.set(getHeader(jwtToken.getAccessToken()));
        }
    }

    private JwtToken requestToken() {
        return authService.getToken();
    }

    @Override
    public synchronized Request authenticate(Route route, Response response) {
        final Response priorResponse = response.priorResponse();

        // With a header already cached, the first 401 just retries with it. A new token is fetched
        // only when that retry is also answered with 401, which shows up here as a 401
        // priorResponse.
        if (!isHeaderInitialized() || priorResponse != null && priorResponse.code() == 401) {
            refreshAuthorizationHeader();
        }

        final String header = getAuthorizationHeader();
        // Returning null tells OkHttp to stop retrying and hand the 401 to the caller.
        if (header == null) {
            return null;
        }

        final Request.Builder requestBuilder = response.request().newBuilder();
        requestBuilder.removeHeader("Authorization");
        // header() replaces any earlier value, so the retried request carries exactly one
        // Authorization header.
        requestBuilder.header("Authorization", header);

        return requestBuilder.build();
    }

    @Override
    public String getAuthorizationHeader() {
        // When nothing is cached yet, this call blocks on the network.
        if (authorizationHeader.get() == null) {
            refreshAuthorizationHeader();
        }

        return authorizationHeader.get();
    }

    public boolean isHeaderInitialized() {
        return authorizationHeader.get() != null;
    }
}
