package com.taltatia.api.content.authenticator;

import com.google.gson.annotations.SerializedName;

/**
 * @description: Jwt representation, contains only {@link JwtToken#accessToken} that we need.
 * Can be extended with more fields in future if needed.
 */
public class JwtToken {
    /**
     * Maps the access_token field of the token JSON. The authenticator adds the Bearer prefix.
     */
    @SerializedName("access_token")
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
