/*
 * Holds the five header injectors and, when configure is called, registers each of them with the
 * given NetworkModule.
 */
package com.taltatia.zenrorix.network

import com.taltatia.zenrorix.network.headers.TaltatiaAccountIdHeadersInjector
import com.taltatia.zenrorix.network.headers.GlobalAccountApiHeadersInjector
import com.taltatia.zenrorix.network.headers.InstallationHeadersInjector
import com.taltatia.zenrorix.network.headers.TrackingHeadersInjector
import com.taltatia.zenrorix.network.headers.UserLocationHeadersInjector
import com.taltatia.network.NetworkModule

class NetworkModuleConfigurator(
    private val taltatiaAccountIdHeadersInjector: TaltatiaAccountIdHeadersInjector,
    private val globalAccountApiHeadersInjector: GlobalAccountApiHeadersInjector,
    private val installationHeadersInjector: InstallationHeadersInjector,
    private val trackingHeadersInjector: TrackingHeadersInjector,
    private val userLocationHeadersInjector: UserLocationHeadersInjector
) {

    /**
     * Adds the injectors in a fixed order: account id, global account API, installation, tracking,
     * then user location. Nothing here guards against configure being called twice on the same
     * module.
     */
    fun configure(networkModule: NetworkModule) {
        with(networkModule) {
            addHeadersInjector(taltatiaAccountIdHeadersInjector)
            addHeadersInjector(globalAccountApiHeadersInjector)
            addHeadersInjector(installationHeadersInjector)
            addHeadersInjector(trackingHeadersInjector)
            addHeadersInjector(userLocationHeadersInjector)
        }
    }
}
