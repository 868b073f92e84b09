/*
 * Builds the krakenv3 user snippet, which, unlike the session snippet, carries no session id. Like
 * that provider, it branches on the tracking opt-out setting each time snippet is read, so the
 * settings are re-read for every snippet it builds.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers

import com.taltatia.common.dependency_injection.ApplicationScope
import com.taltatia.common.installation.InstallationManager
import com.taltatia.common.tracking.GoogleAdvertiserIdProvider
import com.taltatia.zenrorix.repository.login.CognitoRepository
import com.taltatia.zenrorix.tracking.platforms.krakenv3.AppStartIdProvider
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.UserSnippet
import com.taltatia.settings.AppSettings

@ApplicationScope
class PrivacyAwareUserSnippetProvider(
    private val installationManager: InstallationManager,
    private val cognitoRepository: CognitoRepository,
    private val appSettings: AppSettings,
    private val googleAdvertiserIdProvider: GoogleAdvertiserIdProvider,
    private val appStartIdProvider: AppStartIdProvider
) : SnippetProvider<UserSnippet> {

    override val snippet: UserSnippet get() =
        if (appSettings.tracking.isTrackingOptOut) {
            // When opted out, installId is passed as an empty string instead of the installation
            // id, and appStartId is the only id read from a source; the remaining ids rely on the
            // constructor defaults.
            UserSnippet(installId = "", appStartId = appStartIdProvider.appStartId)
        } else {
            // When tracking is allowed, installId comes from getInstallationId here, whereas the
            // session provider uses getInstallationOrSessionId.
            UserSnippet(
                advertisingId = googleAdvertiserIdProvider.getAdvertiserId(),
                installId = installationManager.getInstallationId(),
                userId = cognitoRepository.getCachedCognitoId(),
                accountId = appSettings.user.taltatiaAccountId,
                appStartId = appStartIdProvider.appStartId
            )
        }
}
