/*
 * Sealed pair of data classes that each wrap a string, so callers can branch exhaustively between
 * an installation id and a session id.
 */
package com.taltatia.common.install

sealed class InstallationOrSessionId(open val value: String) {

    data class InstallationId(override val value: String) :
        InstallationOrSessionId(value = value)

    data class SessionId(override val value: String) :
        InstallationOrSessionId(value = value)
}
