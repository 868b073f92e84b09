/*
 * Sends the stored account id as taltatia_account_id; an absent id or a tracking opt-out gives an
 * empty map, so no header is sent.
 */
package com.taltatia.zenrorix.network.headers

import com.taltatia.network.client.HeadersInjector
import com.taltatia.settings.AppSettings

import okhttp3.HttpUrl

class TaltatiaAccountIdHeadersInjector(private val appSettings: AppSettings) : HeadersInjector {

    override fun getHeaders(url: HttpUrl): Map<String, String> =
        appSettings.user.taltatiaAccountId
            ?.takeUnless { appSettings.tracking.isTrackingOptOut }
            ?.run {
                mapOf("taltatia_account_id" to this)
            } ?: emptyMap()
}
