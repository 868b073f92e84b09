/*
 * Copies the chain's e() value through g(), sets an access_token entry when
 * GlobalAccountHeaderParams supplies a non-null token, and passes the result on through
 * realChain.a.
 */
package com.taltatia.common.network;

import java.io.IOException;

import m.D;
import m.F;
import m.x;

import okhttp3.internal.http.f_2;

public class GlobalAccountHeadersInterceptor implements x {

    private final GlobalAccountHeaderParams headerParams;

    public GlobalAccountHeadersInterceptor(GlobalAccountHeaderParams headerParams) {
        this.headerParams = headerParams;
    }

    @Override
    public F intercept(final x.a chain) throws IOException {

        f_2 realChain = (f_2) chain;

        D.a requestBuilder = realChain.e().g();

        // getCognitoToken is called twice, once for the check and once for the value, and a null
        // token leaves the copy unchanged.
        if (headerParams.getCognitoToken() != null) {
            requestBuilder.a("access_token");
            requestBuilder.a("access_token", headerParams.getCognitoToken());
        }

        D request = requestBuilder.a();

        return realChain.a(request);
    }
}
