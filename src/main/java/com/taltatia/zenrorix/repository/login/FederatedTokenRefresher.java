/*
 * Supplies a new federated login token; CognitoRepositoryImpl blocks for its first emission after
 * an authorization failure.
 */
package com.taltatia.zenrorix.repository.login;

import io.reactivex.Observable;

public interface FederatedTokenRefresher {
    Observable<String> refreshToken();
}
