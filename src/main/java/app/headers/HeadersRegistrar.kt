/*
 * Takes four header injectors (account id, installation id, advertising id and consent) and adds
 * each one to a NetworkModule in a single call.
 */
package app.headers

import app.network.NetworkModule
import app.tracking3.AccountIdHeaders
import app.tracking3.AdvertisingIdHeaders
import app.tracking3.InstallationIdHeaders
import consent4.ConsentHeaderProvider

class HeadersRegistrar(
    private val accountIdHeadersInjector: AccountIdHeaders,
    private val installationHeadersInjector: InstallationIdHeaders,
    private val trackingHeadersInjector: AdvertisingIdHeaders,
    private val userConsentHeadersInjector: ConsentHeaderProvider
) {

    /**
     * Adds the injectors in a fixed order: account, installation, advertising, then consent. Each
     * call adds all four again.
     */
    fun registerHeaders(networkModule: NetworkModule) {
        networkModule.addHeadersInjector(accountIdHeadersInjector)
        networkModule.addHeadersInjector(installationHeadersInjector)
        networkModule.addHeadersInjector(trackingHeadersInjector)
        networkModule.addHeadersInjector(userConsentHeadersInjector)
    }
}
