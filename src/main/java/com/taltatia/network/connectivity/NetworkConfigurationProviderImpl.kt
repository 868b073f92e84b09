/*
 * Builds a snapshot of the device's connectivity from Android's ConnectivityManager and
 * TelephonyManager each time getNetworkConfiguration is called. The active network's capabilities
 * decide whether the device counts as connected and which transport it uses. A separate scan of
 * all networks picks a cellular network and classifies its radio generation from the legacy
 * NetworkInfo subtype. Results are never cached, so every query reads system state again; only the
 * two system service handles are looked up lazily and then kept.
 */
package com.taltatia.network.connectivity

import android.content.Context
import app.network2.NetworkType
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import android.telephony.TelephonyManager

/**
 * Covers the NetworkInfo-based calls below, such as activeNetworkInfo, getNetworkInfo and subtype,
 * which are deprecated on newer platform levels.
 */
@Suppress("DEPRECATION")
class NetworkConfigurationProviderImpl(private val context: Context) :
    NetworkConfigurationProvider {

    /**
     * Looked up on first access and then reused for the provider's lifetime.
     */
    private val connectivityManager by lazy {
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    /**
     * The as? cast yields null when no TelephonyManager is returned, and getMobileOperatorName
     * then returns null.
     */
    private val telephonyManager by lazy {
        context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    }

    // Builds network configuration object
    private fun buildNetworkConfiguration(): NetworkConfiguration {
        // Used only for isConnected here; getConnectedNetworkType fetches the capabilities again
        // on its own.
        val currentNetworkCapabilities = getCurrentNetworkCapabilities()

        // Null capabilities, as when there is no active network, compare unequal to true and so
        // count as not connected.
        val isConnected = currentNetworkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        val currentNetworkType = getConnectedNetworkType()
        // Independent of the active network, so this can be non-null while Wi-Fi or another
        // transport carries the traffic.
        val mobileNetworkType = getMobileNetworkType()
        val mobileOperatorName = getMobileOperatorName()

        return NetworkConfiguration(isConnected, currentNetworkType, mobileNetworkType, mobileOperatorName)
    }

    /**
     * Returns Disconnected unless the active network has internet capability, and otherwise maps
     * its first matching transport to a NetworkType.
     */
    private fun getConnectedNetworkType(): NetworkType {
        val networkCapabilities = getCurrentNetworkCapabilities()

        // checks if network has internet access
        if (networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) != true) {
            return NetworkType.Disconnected
        }

        // mapOf keeps insertion order, so when several transports are present the earliest entry
        // wins; for example, capabilities with both CELLULAR and VPN resolve to Mobile.
        val networkTypes = mapOf(
            NetworkCapabilities.TRANSPORT_CELLULAR to NetworkType.Mobile,
            NetworkCapabilities.TRANSPORT_WIFI to NetworkType.WiFi,
            NetworkCapabilities.TRANSPORT_BLUETOOTH to NetworkType.Bluetooth,
            NetworkCapabilities.TRANSPORT_ETHERNET to NetworkType.Ethernet,
            NetworkCapabilities.TRANSPORT_VPN to NetworkType.VPN
        )

        val networkType = networkTypes.entries.firstOrNull { (transport, _) ->
            networkCapabilities.hasTransport(transport)
        }?.value

        // The network is connected but has none of the five mapped transports.
        return networkType ?: NetworkType.Other
    }

    // Returns currently connected network
    private fun getCurrentNetwork(): Network? {
        // activeNetwork needs API 23, so older devices match the active NetworkInfo's legacy type
        // against each network, and the first network with an equal type is taken.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            val activeNetworkInfo = connectivityManager.activeNetworkInfo

            return connectivityManager.allNetworks.firstOrNull { network ->
                connectivityManager.getNetworkInfo(network)?.type == activeNetworkInfo?.type
            }
        }

        // Null when there is no default network, which leads callers to report Disconnected.
        return connectivityManager.activeNetwork
    }

    // Returns currently connected network capabilities
    private fun getCurrentNetworkCapabilities(): NetworkCapabilities? {
        // A missing network short-circuits to null, and callers treat that as having no internet.
        val currentNetwork = getCurrentNetwork() ?: return null
        return connectivityManager.getNetworkCapabilities(currentNetwork)
    }

    // Returns mobile network object
    private fun getMobileNetwork(): Network? {
        val allNetworks = connectivityManager.allNetworks

        // Pairs each network with its capabilities, which may be null; such pairs fail the
        // cellular filter below.
        val availableNetworks = allNetworks?.map { network ->
            val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
            network to networkCapabilities
        }

        // filter mobile networks
        val mobileNetworks = availableNetworks
            ?.filter { (_, networkCapabilities) -> networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true }

        // returns first mobile network with internet capability
        var mobileNetwork = mobileNetworks?.firstOrNull { (_, networkCapabilities) ->
            networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        }?.first

        // if any mobile network with internet capability was not found returns first available mobile network
        if (mobileNetwork == null) {
            mobileNetwork = mobileNetworks?.firstOrNull()?.first
        }

        return mobileNetwork
    }

    // Returns network capabilities of mobile network
    private fun getMobileNetworkCapabilities(): NetworkCapabilities? {
        return getMobileNetwork()?.let { connectivityManager.getNetworkCapabilities(it) }
    }

    // Returns mobile network information
    private fun getMobileNetworInfo(): NetworkInfo? {
        // Supplies the legacy subtype code that getMobileNetworkType classifies.
        return connectivityManager.getNetworkInfo(getMobileNetwork())
    }

    /**
     * Returns null unless a cellular network with internet capability exists or when it has no
     * NetworkInfo; otherwise maps the subtype to a generation.
     */
    private fun getMobileNetworkType(): MobileNetworkType? {
        val networkCapabilities = getMobileNetworkCapabilities()

        // checks if mobile network has internet access
        if (networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) != true) {
            return null
        }

        return getMobileNetworInfo()?.let { networkInfo ->
            when (networkInfo.subtype) {
                // For example, subtype HSPAP falls in the 3G group, IWLAN is grouped with LTE as
                // 4G, and any code not listed, such as NR, becomes OTHER.
                TelephonyManager.NETWORK_TYPE_EDGE,
                TelephonyManager.NETWORK_TYPE_CDMA,
                TelephonyManager.NETWORK_TYPE_GSM,
                TelephonyManager.NETWORK_TYPE_IDEN,
                TelephonyManager.NETWORK_TYPE_GPRS ->
                    MobileNetworkType._2G
                TelephonyManager.NETWORK_TYPE_LTE,
                TelephonyManager.NETWORK_TYPE_IWLAN ->
                    MobileNetworkType._4G
                TelephonyManager.NETWORK_TYPE_HSDPA,
                TelephonyManager.NETWORK_TYPE_HSPA,
                TelephonyManager.NETWORK_TYPE_UMTS,
                TelephonyManager.NETWORK_TYPE_HSPAP,
                TelephonyManager.NETWORK_TYPE_EVDO_A,
                TelephonyManager.NETWORK_TYPE_HSUPA,
                TelephonyManager.NETWORK_TYPE_EVDO_0,
                TelephonyManager.NETWORK_TYPE_EVDO_B ->
                    MobileNetworkType._3G
                else -> MobileNetworkType.OTHER
            }
        }
    }

    // Returns mobile operator name
    fun getMobileOperatorName(): String? = telephonyManager?.networkOperatorName

    // Returns current network configuration
    override fun getNetworkConfiguration(): NetworkConfiguration {
        // Builds a fresh configuration on every call, with no caching between calls.
        return buildNetworkConfiguration()
    }
}
