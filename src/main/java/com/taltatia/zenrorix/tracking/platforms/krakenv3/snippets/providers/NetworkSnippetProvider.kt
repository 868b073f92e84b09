/*
 * Builds a network snippet from the current network configuration, querying the provider on every
 * read so the values reflect the connection at that moment.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers

import com.taltatia.common.dependency_injection.ApplicationScope
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.NetworkSnippet
import com.taltatia.network.connectivity.NetworkConfigurationProvider
import app.network2.NetworkType

@ApplicationScope
class NetworkSnippetProvider(
    private val networkConfigurationProvider: NetworkConfigurationProvider
) : SnippetProvider<NetworkSnippet> {

    override val snippet: NetworkSnippet
        get() {
            val networkConfiguration = networkConfigurationProvider.getNetworkConfiguration()
            // On mobile data the label is the mobile network's user-friendly name, which is null
            // when no mobile network type is known; otherwise it is the enum constant's name, such
            // as "WiFi".
            val networkType = if (networkConfiguration.currentNetworkType == NetworkType.Mobile) {
                networkConfiguration.mobileNetworkType?.userFriendlyName
            } else {
                networkConfiguration.currentNetworkType.name
            }

            // wifi is true only when the current type is WiFi, while cellular depends solely on a
            // mobile network type being present, so both can be true at once.
            return NetworkSnippet(
                wifi = networkConfiguration.currentNetworkType == NetworkType.WiFi,
                cellular = networkConfiguration.mobileNetworkType != null,
                carrier = networkConfiguration.mobileOperatorName,
                type = networkType
            )
        }
}
