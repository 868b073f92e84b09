package com.taltatia.zenrorix.api.login;

import io.reactivex.Completable;

import p.N.e;
import p.N.p_2;
import p.N.q;

interface LoginRetroService {

    /**
     * The name inside "{social}" must stay in step with the "social" key on the first parameter.
     */
    @e("v1/login/{social}")
    Completable loginSocial(@p_2("social") String provider, @q("cognitoOpenIdToken") String cognitoToken, @q("googleToken") String googleToken, @q("installationId") String installationId);
}
