package app.state.loaders

import app.contract.ValueProvider
import app.session.SessionManager
import com.taltatia.tracking.kraken.snippets.UserSessionSnippet
import com.taltatia.tracking.kraken.utils.AppStartIdProvider
import identity.IdentityProvider
import settings.AppSettings

/**
 * Collects the user session snippet: session, installation and app start ids, and, while the user
 * has not opted out of tracking, the advertising and account ids. The source is how the app was
 * started, as the tracker last recorded it.
 */
class RemoteConfig(
    private val sessionManager: SessionManager,
    private val advertisingIdProvider: ValueProvider,
    private val installationIdProvider: IdentityProvider,
    private val appSettings: AppSettings,
    private val appStartIdProvider: AppStartIdProvider,
    private val defaultSource: String = "AppStart",
) : StateLoader<UserSessionSnippet> {

    @Volatile
    private var appStartSource: String = defaultSource

    fun setAppStartSource(source: String) {
        appStartSource = source
    }

    override suspend fun load(): UserSessionSnippet {
        val optedOut = appSettings.tracking.isTrackingOptOut
        return UserSessionSnippet(
            sessionId = sessionManager.getSession().sessionId,
            advertisingId = if (optedOut) null else advertisingIdProvider.getToken(),
            installId = installationIdProvider.identifier().value,
            accountId = if (optedOut) null else appSettings.user.taltatiaAccountId,
            source = appStartSource,
            appStartId = appStartIdProvider.appStartId,
        )
    }
}
