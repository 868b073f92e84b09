/*
 * Reads the cached Cognito id on each call, trims it with truncateToUserId, and sets it on a copy
 * of the chain's e() value before passing that copy to realChain.a.
 */
package com.taltatia.common.network;

import com.taltatia.common.dependency_injection.ApplicationScope;

import java.io.IOException;

import m.D;
import m.F;
import m.x;

import okhttp3.internal.http.f_2;

/**
 * Adds the X-Cognito-ID header, holding at most the last {@value #MAX_USER_ID_LENGTH} characters
 * of the cached Cognito id, to each request.
 */
@ApplicationScope
public class LoyaltyProgramsHeaderInterceptor implements x {

    private static final int MAX_USER_ID_LENGTH = 45;

    private final LoyaltyProgramHeaderParams headerParams;

    public LoyaltyProgramsHeaderInterceptor(LoyaltyProgramHeaderParams headerParams) {
        this.headerParams = headerParams;
    }

    @Override
    public F intercept(final x.a chain) throws IOException {

        f_2 realChain = (f_2) chain;

        D request = realChain.e();

        String userId = truncateToUserId(headerParams.getCognitoId());

        D.a requestBuilder = request.g();
        // The entry is set on every call, even when no id is cached, and then its value is empty.
        requestBuilder.a("X-Cognito-ID");
        requestBuilder.a("X-Cognito-ID", userId);

        D newRequest = requestBuilder.a();

        return realChain.a(newRequest);
    }

    String truncateToUserId(String userId) {
        if (userId == null) {
            return "";
        }
        // For example, a 50-character id gives substring(5) and keeps its last 45 characters,
        // while an id of 45 or fewer gives substring(0) and stays unchanged.
        return userId.substring(Math.max(userId.length() - MAX_USER_ID_LENGTH, 0));
    }
}
