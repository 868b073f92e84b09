/*
 * Builds a new snapshot of the device's network state from the connectivity, telephony and
 * Bluetooth system services each time the configuration is read. The system service handles and
 * the Bluetooth check are resolved once, lazily, and reused; every other value is queried again on
 * each read. The connected flag and transport type come from the active network's capabilities.
 * The mobile generation comes from a cellular network picked from all networks, which need not be
 * the active one. The operator name comes from the telephony service and is null when that service
 * is absent.
 */
package app.network2

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.telephony.TelephonyManager

class NetworkConfigProvider(
    private val context: Context
) : NetworkConfigSource {

    /**
     * Bluetooth presence is checked on first use and then cached for the provider's lifetime.
     */
    private val bluetoothSupported = lazy {
        isBluetoothAvailable()
    }

    private val connectivityManager = lazy {
        loadConnectivityManager()
    }

    private fun loadConnectivityManager(): ConnectivityManager {
        return context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    private val telephonyManager = lazy {
        loadTelephonyManager()
    }

    private fun loadTelephonyManager(): TelephonyManager? {
        // The as? cast yields null instead of throwing when no TelephonyManager is returned, and
        // getMobileOperatorName then passes that null on.
        return context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    }

    /**
     * Recomputed on every access, so two reads can differ and each read repeats all the system
     * queries.
     */
    override val configuration: NetworkConfiguration
        get() = buildConfiguration()

    private fun buildConfiguration(): NetworkConfiguration {
        // isConnected needs only the internet capability on the active network; no active network
        // or no capabilities gives false.
        return NetworkConfiguration(
            supportsBluetooth = isBluetoothSupported(),
            isConnected = getActiveNetworkCapabilities()?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true,
            currentNetworkType = getCurrentNetworkType(),
            mobileNetworkType = getMobileGeneration(),
            mobileOperatorName = getMobileOperatorName()
        )
    }

    private fun getCurrentNetworkType(): NetworkType {
        // No active network, missing capabilities, or an active network without internet access
        // all count as Disconnected.
        return getActiveNetworkCapabilities()?.let { capabilities ->
            when {
                !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) -> {
                    NetworkType.Disconnected
                }
                else -> {
                    // mapOf keeps insertion order, so the first matching transport in this list
                    // wins: a network reporting both cellular and VPN transports yields Mobile,
                    // not VPN. A network matching none of them yields Other.
                    val transports = mapOf(
                        NetworkCapabilities.TRANSPORT_CELLULAR to NetworkType.Mobile,
                        NetworkCapabilities.TRANSPORT_WIFI to NetworkType.WiFi,
                        NetworkCapabilities.TRANSPORT_BLUETOOTH to NetworkType.Bluetooth,
                        NetworkCapabilities.TRANSPORT_ETHERNET to NetworkType.Ethernet,
                        NetworkCapabilities.TRANSPORT_VPN to NetworkType.VPN
                    )
                    transports.entries.firstOrNull { (transport, _) ->
                        capabilities.hasTransport(transport)
                    }?.value ?: NetworkType.Other
                }
            }
        } ?: NetworkType.Disconnected
    }

    private fun getConnectivityManager(): ConnectivityManager {
        return connectivityManager.value
    }

    private fun getActiveNetwork(): Network? {
        return getConnectivityManager().activeNetwork
    }

    private fun getActiveNetworkCapabilities(): NetworkCapabilities? {
        return getActiveNetwork()?.let { network ->
            getConnectivityManager().getNetworkCapabilities(network)
        }
    }

    private fun isBluetoothSupported(): Boolean {
        return bluetoothSupported.value
    }

    /**
     * Reads NetworkInfo for the cellular network chosen by findDefaultNetwork, not the active
     * network, and passes null when no cellular network exists.
     */
    private fun getActiveNetworkInfo(): NetworkInfo? {
        return getConnectivityManager().getNetworkInfo(
            findDefaultNetwork()
        )
    }

    // Prefers a cellular network with internet access, else any cellular network
    private fun findDefaultNetwork(): Network? {
        val manager = getConnectivityManager()
        // Networks with null capabilities are dropped along with non-cellular ones, and the order
        // from allNetworks is kept.
        val activeNetworks = manager.allNetworks
            .map { network -> network to manager.getNetworkCapabilities(network) }
            .filter { (_, capabilities) ->
                capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            }
        // Example: for [cellular without internet, cellular with internet] the second is returned;
        // for only the first, it is returned as the fallback; for an empty list, null.
        return activeNetworks.firstOrNull { (_, capabilities) ->
            capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }?.first ?: activeNetworks.firstOrNull()?.first
    }

    private fun getDefaultNetworkCapabilities(): NetworkCapabilities? {
        return findDefaultNetwork()?.let { network ->
            getConnectivityManager().getNetworkCapabilities(network)
        }
    }

    /**
     * Returns null when there is no cellular network, when the chosen one lacks internet access,
     * or when its NetworkInfo is null. Otherwise the subtype is mapped to a generation.
     */
    private fun getMobileGeneration(): MobileGeneration? {
        val capabilities = getDefaultNetworkCapabilities()
            ?: return null
        if (!capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            return null
        }
        val mobileNetworkGenerationBySubtype = getActiveNetworkInfo()?.let {info ->
                when (info.subtype) {
                    TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_GPRS,
                    TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_GSM,
                    TelephonyManager.NETWORK_TYPE_IDEN -> {
                        MobileGeneration._2G
                    }
                    // IWLAN is grouped with LTE as 4G.
                    TelephonyManager.NETWORK_TYPE_LTE,
                    TelephonyManager.NETWORK_TYPE_IWLAN -> {
                        MobileGeneration._4G
                    }
                    TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSPA,
                    TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_UMTS,
                    TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A,
                    TelephonyManager.NETWORK_TYPE_EVDO_B,
                    TelephonyManager.NETWORK_TYPE_HSPAP -> {
                        MobileGeneration._3G
                    }
                    TelephonyManager.NETWORK_TYPE_NR -> {
                        MobileGeneration._5G
                    }
                    else -> MobileGeneration.OTHER
                }
            }
        return mobileNetworkGenerationBySubtype
    }

    private fun getMobileOperatorName(): String? {
        return getTelephonyManager()?.networkOperatorName
    }


    private fun getTelephonyManager(): TelephonyManager? {
        return telephonyManager.value
    }

    /**
     * A SecurityException from the adapter lookup is treated as no Bluetooth support.
     */
    private fun isBluetoothAvailable(): Boolean {
        return try {
            BluetoothAdapter.getDefaultAdapter() != null
        } catch (se: SecurityException) {
            false
        }
    }
}
