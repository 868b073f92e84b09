package identity.impl

import com.taltatia.common.install.InstallationOrSessionId
import com.taltatia.common.installation.InstallationManager
import identity.Identifier
import identity.IdentityProvider

/**
 * The app's identifiers as the installation manager keeps them: the installation id where the
 * user allows tracking, else the session id.
 */
class IdentityProviderImpl(
    private val installationManager: InstallationManager,
) : IdentityProvider {

    override fun identifier(): Identifier =
        when (val id = installationManager.getAppInstallationOrSessionId()) {
            is InstallationOrSessionId.InstallationId -> Identifier.InstallationId(id.value)
            is InstallationOrSessionId.SessionId -> Identifier.SessionId(id.value)
        }

    override fun installationId(): Identifier.InstallationId =
        Identifier.InstallationId(installationManager.installationId)
}
