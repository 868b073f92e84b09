package identity

interface IdentityProvider {
    /**
     * Returns an Identifier, which is either a SessionId or an InstallationId.
     */
    fun identifier(): Identifier

    /**
     * A value that identifies the current installation of the app.
     */
    fun installationId(): Identifier.InstallationId
}
