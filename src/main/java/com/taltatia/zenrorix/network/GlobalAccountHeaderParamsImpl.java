/*
 * Supplies the Cognito token for account headers only while the user has not opted out of
 * tracking. When the user has opted out, or the repository throws NotAuthorizedException, the
 * result is null.
 */
package com.taltatia.zenrorix.network;

import com.amazonaws.services.cognitoidentity.model.NotAuthorizedException;
import com.taltatia.common.network.GlobalAccountHeaderParams;
import com.taltatia.zenrorix.repository.login.CognitoRepository;
import com.taltatia.settings.AppSettings;

import kotlin.jvm.internal.Intrinsics;

public final class GlobalAccountHeaderParamsImpl implements GlobalAccountHeaderParams {

    private final CognitoRepository cognitoRepository;
    private final AppSettings appSettings;

    public GlobalAccountHeaderParamsImpl(CognitoRepository cognitoRepository, AppSettings appSettings) {
        Intrinsics.checkNotNullParameter(cognitoRepository, "cognitoRepository");
        Intrinsics.checkNotNullParameter(appSettings, "appSettings");
        this.cognitoRepository = cognitoRepository;
        this.appSettings = appSettings;
    }

    @Override
    public String getCognitoToken() {
        // Starting from null lets opting out and the NotAuthorizedException path end in the same
        // null result.
        String cognitoToken = null;
        try {
            // The opt-out flag is read on every call, so a settings change takes effect on the
            // next call without rebuilding this object.
            if (!appSettings.getTracking().isTrackingOptOut())
                cognitoToken = cognitoRepository.getCognitoToken();
        } catch (NotAuthorizedException ignored) {
            // not authorized: no token is sent
        }
        return cognitoToken;
    }
}
