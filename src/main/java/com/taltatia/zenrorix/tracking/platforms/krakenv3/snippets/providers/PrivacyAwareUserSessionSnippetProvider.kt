/*
 * Builds the user-session snippet for the krakenv3 tracking platform and chooses which identifiers
 * to include from the user's tracking opt-out setting. The getter rebuilds the snippet on every
 * read from the current session, installation, advertiser, Cognito, account and app-start values,
 * so this provider caches nothing.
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
class PrivacyAwareUserSessionSnippetProvider(
    private val installationManager: InstallationManager,
    private val cognitoRepository: CognitoRepository,
    private val appSettings: AppSettings,
    private val sessionManager: SessionManager,
    private val googleAdvertiserIdProvider: GoogleAdvertiserIdProvider,
    private val appStartIdProvider: AppStartIdProvider
) : SnippetProvider<UserSessionSnippet> {

    /**
     * This is a custom getter, not a stored value. Each access re-reads isTrackingOptOut, so a
     * change to the setting shows up in the next snippet without recreating the provider.
     */
    override val snippet: UserSessionSnippet get() =
        if (appSettings.tracking.isTrackingOptOut) {
            // When opted out, only sessionId, installId and appStartId are filled, and
            // advertisingId, userId and accountId are left to the UserSessionSnippet constructor
            // defaults.
            UserSessionSnippet(
                sessionId = sessionManager.session.sessionId,
                installId = installationManager.getInstallationOrSessionId(),
                appStartId = appStartIdProvider.appStartId
            )
        } else {
            // When tracking is allowed, the snippet adds the advertiser id, the cached Cognito id
            // and the account id, and getAdvertiserId is called again on every read.
            UserSessionSnippet(
                sessionId = sessionManager.session.sessionId,
                advertisingId = googleAdvertiserIdProvider.getAdvertiserId(),
                installId = installationManager.getInstallationOrSessionId(),
                userId = cognitoRepository.getCachedCognitoId(),
                accountId = appSettings.user.taltatiaAccountId,
                appStartId = appStartIdProvider.appStartId
            )
        }
}
