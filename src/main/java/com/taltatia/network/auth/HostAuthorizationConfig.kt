package com.taltatia.network.auth

import com.taltatia.common.log.Hipster
import com.taltatia.network.config.ApiConfigProvider
import java.net.MalformedURLException
import java.net.URL

class HostAuthorizationConfig(apiConfigProvider: ApiConfigProvider) {

  /**
   * Hosts for which we should preemptively add an Authorization header to the request instead of
   * waiting for a failed one.
   */
  private val hostsWithPreemptiveAuthorization = listOf(
      apiConfigProvider.apiConfiguration.contentApiUrl,
      apiConfigProvider.apiConfiguration.globalAccountApiUrl,
      apiConfigProvider.apiConfiguration.destinationsApiUrl,
      apiConfigProvider.apiConfiguration.krakenBaseUrl
  ).mapNotNull {
    // A malformed URL is logged and dropped, so its host gets no preemptive header and
    // construction does not fail.
    try {
      URL(it).host
    } catch (e: MalformedURLException) {
      Hipster.e(e, "Misconfigured url $it")
      null
    }
  }

  /**
   * Exact, case-sensitive host match; subdomains of a listed host do not qualify.
   */
  fun requiresAuthorization(host: String): Boolean = hostsWithPreemptiveAuthorization.contains(host)
}
