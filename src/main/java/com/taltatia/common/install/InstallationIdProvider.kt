/*
 * Contract that returns either an installation id or a session id as one sealed value.
 */
package com.taltatia.common.install

interface InstallationIdProvider {
    fun getAppInstallationOrSessionId(): InstallationOrSessionId
}
