/*
 * Fetches a JWT from an OAuth client-credentials token endpoint with a blocking POST. The
 * constructor checks the base URL and builds an OkHttp client that carries a
 * BasicAuthenticationInterceptor made from the provider's client id and secret. getToken then
 * appends the fixed endpoint path to that base URL, runs the call on the caller's thread and
 * parses the JSON body with Gson. Non-2xx responses and I/O failures come back as null instead of
 * an exception.
 */
package com.taltatia.api.content.authenticator;

import com.taltatia.common.log.Hipster;

import com.google.gson.Gson;
import h.e.a.a;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * @description: This service will obtain JwtToken by calling a token endpoint using properly added authorization headers
 * The client credentials are added by a BasicAuthenticationInterceptor.
 */
public class OkHttpAuthService implements AuthService {

    /**
     * The grant type travels in the query string, which is why the POST body can stay empty.
     */
    private static final String OAUTH_TOKEN_ENDPOINT = "oauth/token?grant_type=client_credentials";

    private final OkHttpClient okHttpClient;
    private final AuthenticationSettingsProvider authenticationSettingsProvider;


    public OkHttpAuthService(AuthenticationSettingsProvider authenticationSettingsProvider, a config) {
        if (authenticationSettingsProvider == null) {
            throw new IllegalArgumentException("authenticationSettingsProvider cannot be null");
        }
        if (!authenticationSettingsProvider.getAuthenticationApiUrl().matches("http(s)?://.+/")) {
            throw new IllegalArgumentException("authenticationApiUrl should end in a trailing slash");
        }

        this.authenticationSettingsProvider = authenticationSettingsProvider;

        final OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();

        // An interceptor added with addInterceptor runs on every call made by this client,
        // including the token request.
        okHttpClientBuilder.addInterceptor(new BasicAuthenticationInterceptor(
                authenticationSettingsProvider.getClientId(),
                authenticationSettingsProvider.getSecret()));

        okHttpClient = new OkHttpClient(okHttpClientBuilder);
    }

    /**
     * This method returns token and blocks until the token response arrives.
     *
     * @return jwtToken, or null if the request failed
     */
    @Override
    public JwtToken getToken() {
        // OkHttp rejects a POST without a body, so an empty one with no media type is sent.
        final RequestBody emptyBody = RequestBody.create(new byte[0], null);

        final Request.Builder tokenRequestBuilder = new Request.Builder();
        tokenRequestBuilder.url(authenticationSettingsProvider.getAuthenticationApiUrl() + OAUTH_TOKEN_ENDPOINT);
        tokenRequestBuilder.addHeader("Accept", "application/json");
        tokenRequestBuilder.method("POST", emptyBody);
        tokenRequestBuilder.method("POST", emptyBody);

        final Request jwtTokenRequest = tokenRequestBuilder.build();
        try {
            //By calling execute() we guarantee synchronous communication without callbacks
            Response jwtTokenResponse = okHttpClient.newCall(jwtTokenRequest).execute();

            // isSuccessful covers status codes 200 to 299. Any other code closes the response to
            // release its connection and yields null.
            if (!jwtTokenResponse.isSuccessful()) {
                jwtTokenResponse.close();
                return null;
            }

            // string() reads the whole body and closes it, and Gson fills only access_token. A
            // malformed body throws JsonSyntaxException, which is not an IOException, so it
            // escapes this method.
            return new Gson().fromJson(jwtTokenResponse.body().string(), JwtToken.class);
        } catch (IOException e) {
            // The failure is logged, then execution falls through to the null return.
            Hipster.e(e);
        }

        return null;
    }
}
