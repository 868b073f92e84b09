/*
 * Wraps identifier strings in two typed variants: session and installation.
 */
package identity

sealed class Identifier(open val value: String) {

    data class SessionId(override val value: String) : Identifier(value)
    data class InstallationId(override val value: String) : Identifier(value)
}
