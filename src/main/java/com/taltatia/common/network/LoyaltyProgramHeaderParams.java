/*
 * Answers getCognitoId by reading CognitoRepository's cached id on each call, so the value follows
 * the repository, and LoyaltyProgramsHeaderInterceptor depends on this class directly.
 */
package com.taltatia.common.network;

import com.taltatia.zenrorix.repository.login.CognitoRepository;

public class LoyaltyProgramHeaderParams implements ILoyaltyProgramHeaderParams {
    private final CognitoRepository cognitoRepository;

    public LoyaltyProgramHeaderParams(CognitoRepository cognitoRepository) {
        this.cognitoRepository = cognitoRepository;
    }

    @Override
    public String getCognitoId() {
        return cognitoRepository.getCachedCognitoId();
    }
}
