/*
 * Assembles the user-session snippet from six sources: the session manager, advertiser id
 * provider, installation manager, Cognito repository, app settings and app-start id provider.
 * Nothing is cached, and each read of snippet queries every source again, so values such as the
 * cached Cognito id or the account id can differ between reads.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers

import com.taltatia.common.dependency_injection.ApplicationScope
import com.taltatia.common.installation.InstallationManager
import com.taltatia.common.installation.session.SessionManager
import com.taltatia.common.tracking.GoogleAdvertiserIdProvider
import com.taltatia.zenrorix.repository.login.CognitoRepository
import com.taltatia.zenrorix.tracking.platforms.krakenv3.AppStartIdProvider
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.UserSessionSnippet
import com.taltatia.settings.AppSettings

@ApplicationScope
internal class PIIUserSessionSnippetProvider(
    private val installationManager: InstallationManager,
    private val cognitoRepository: CognitoRepository,
    private val appSettings: AppSettings,
    private val sessionManager: SessionManager,
    private val googleAdvertiserIdProvider: GoogleAdvertiserIdProvider,
    private val appStartIdProvider: AppStartIdProvider
) : SnippetProvider<UserSessionSnippet> {

    /**
     * source keeps its null default, and advertisingId, userId and accountId may be null, whereas
     * sessionId, installId and appStartId fill non-null parameters.
     */
    override val snippet: UserSessionSnippet
        get() = UserSessionSnippet(
            sessionId = sessionManager.session.sessionId,
            advertisingId = googleAdvertiserIdProvider.getAdvertiserId(),
            installId = installationManager.getInstallationOrSessionId(),
            userId = cognitoRepository.getCachedCognitoId(),
            accountId = appSettings.user.taltatiaAccountId,
            appStartId = appStartIdProvider.appStartId
        )
}
