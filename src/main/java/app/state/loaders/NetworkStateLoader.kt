/*
 * Turns the network configuration, read once per load, into a network snippet.
 */
package app.state.loaders

import analytics.snippets.NetworkSnippet
import app.network2.NetworkConfigSource
import app.network2.NetworkType

class NetworkStateLoader(
    private val networkConfigurationProvider: NetworkConfigSource
) : StateLoader<NetworkSnippet> {

    override suspend fun load(): NetworkSnippet {
        val config = networkConfigurationProvider.configuration
        // On mobile the type prefers the friendly name of the mobile subtype and falls back to the
        // enum name when that subtype is null. Other networks always report the enum name.
        val connectionType = if(config.currentNetworkType == NetworkType.Mobile){
            config.mobileNetworkType?.userFriendlyName ?: config.currentNetworkType.name
        } else {
            config.currentNetworkType.name
        }
        return NetworkSnippet(
            bluetooth = config.supportsBluetooth,
            wifi = true,
            cellular = config.mobileNetworkType != null,
            carrier = config.mobileOperatorName?.takeIf { it.isNotEmpty() } ?: "undefined",
            type = connectionType
        )
    }
}
