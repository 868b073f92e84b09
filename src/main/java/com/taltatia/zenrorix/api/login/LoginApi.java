package com.taltatia.zenrorix.api.login;

import io.reactivex.Completable;

/**
 * A single login call whose Completable signals only success or failure. No response body reaches
 * the caller.
 */
public interface LoginApi {

    /**
     * Logs the user in using an open id token from cognito
     * and an id token from google
     * @param social login provider used in the request path
     * @param cognitoOpenIdToken open id token given by cognito
     * @param googleToken id token given by google
     * @param installationId id of the installation
     * @return Completable of the login request
     */
    Completable loginSocial(String social,
                            String cognitoOpenIdToken,
                            String googleToken,
                            String installationId);
}
