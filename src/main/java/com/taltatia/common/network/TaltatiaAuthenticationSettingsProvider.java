package com.taltatia.common.network;

import android.content.Context;

import com.taltatia.api.content.authenticator.AuthenticationSettingsProvider;
import com.taltatia.common.dependency_injection.ApplicationScope;
import com.taltatia.common.log.Hipster;
import com.taltatia.zenrorix.util.Steganography;

import fr.taltatia.android.R;

import io.reactivex.Completable;

@ApplicationScope
public class TaltatiaAuthenticationSettingsProvider implements AuthenticationSettingsProvider {

    private final String authUrl;
    private final String clientId;
    private final EncodedImageProvider encodedImageProvider;
    /**
     * Null until loadClientSecret() has run successfully. It is filled lazily, so it is not final.
     */
    private String clientSecret;

    public TaltatiaAuthenticationSettingsProvider(Context context, EncodedImageProvider encodedImageProvider) {
        authUrl = context.getString(R.string.content_api_v2_auth_url);
        clientId = context.getString(R.string.content_api_v2_clientid);
        this.encodedImageProvider = encodedImageProvider;
    }

    @Override
    public String getAuthenticationApiUrl() {
        return authUrl;
    }

    @Override
    public String getClientId() {
        return clientId;
    }

    /**
     * Gets the client secret.
     * Blocking operation. The secret will be loaded on the first invocation and cached for subsequent
     * invocations.
     *
     * @return The client secret {@link String}.
     */
    @Override
    public String getSecret() {
        // On failure the error is logged and null is returned. The field stays null, so the next
        // call tries to load it again.
        if (clientSecret == null) {
            // blockingGet returns the error instead of throwing it, so a decoding failure never
            // reaches the caller.
            final Throwable error = loadClientSecret().blockingGet();
            if (error != null) {
                Hipster.e(error).send();
            }
        }
        return clientSecret;
    }

    /**
     * Loads the client secret to internal cache.
     * The secret will be obtained by using a steganographic algorithm.
     *
     * @return {@link Completable} to chain actions.
     */
    public Completable loadClientSecret() {
        // Nothing runs until subscription. The secret is stored as a side effect of the callable.
        return Completable.fromCallable(() -> {
            clientSecret = Steganography.decode(encodedImageProvider.getPixelData());
            return Completable.complete();
        });
    }

    /**
     * Interface for providers of images that contain encoded information.
     */
    public interface EncodedImageProvider {
        /**
         * Obtains pixels information from an encoded image.
         *
         * @return {@code byte[]}.
         */
        byte[] getPixelData();
    }
}
