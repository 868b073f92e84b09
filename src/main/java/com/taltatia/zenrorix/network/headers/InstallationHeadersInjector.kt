/*
 * Tags every request, whatever its URL, with the installation or session id, repeating the same
 * value under three header names.
 */
package com.taltatia.zenrorix.network.headers

import com.taltatia.common.installation.InstallationManager
import com.taltatia.network.client.HeadersInjector

import okhttp3.HttpUrl

class InstallationHeadersInjector(private val installationManager: InstallationManager) : HeadersInjector {

    override fun getHeaders(url: HttpUrl): Map<String, String> {
        // The id is looked up on every call rather than cached here.
        val installationId = installationManager.getAppInstallationOrSessionId().value
        return mapOf(
            "installationId" to installationId,
            "user_installation_id" to installationId,
            "X-Installation-ID" to installationId
        )
    }
}
