/*
 * Implements DeviceUtils on top of Android system services. The connectivity and telephony
 * managers are fetched once at construction, and build constants are captured as fields.
 * Smartphone detection and app version are computed lazily, once each, while the connection
 * properties query ConnectivityManager anew on every read.
 */
package com.taltatia.common.util

import android.content.Context
import app.util.ResourceUtils
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils

class DeviceUtilsImpl(private val context: Context): DeviceUtils {

    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

    override val isSmartphone by lazy {
        !ResourceUtils.isTablet(context.resources)
    }

    override val appVersion by lazy {
        // A NameNotFoundException is printed and UNKNOWN is returned, and lazy caches that
        // fallback for the object's lifetime.
        try {
            context.packageManager.getPackageInfo(context.applicationContext.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            "UNKNOWN"
        }
    }

    override val deviceModel: String = Build.MODEL

    override val deviceManufacturer: String = Build.MANUFACTURER

    override val osVersion: Int = Build.VERSION.SDK_INT

    /**
     * True when any known network, not only the active one, has the given transport plus internet
     * capability; networks whose capabilities are null are skipped.
     */
    private fun isConnectedToNetwork(transport: Transport): Boolean {
        val capabilities = connectivityManager.allNetworks
            .mapNotNull {
                connectivityManager.getNetworkCapabilities(it)
            }
        return capabilities
            .any { it.hasTransport(transport.transportType) && it.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
    }

    override val connectionType: String
        get() {
            // WiFi is checked first, so a device with both transports reports WIFI.
            return when {
                isConnectedToNetwork(Transport.WiFi) -> "WIFI"
                isConnectedToNetwork(Transport.Cellular) -> "MOBILE"
                else -> "UNSPECIFIED"
            }
        }

    override val rateIntent
        get() = Intent(Intent.ACTION_VIEW,
            Uri.parse("market://details?id=" + context.applicationContext.packageName))

    override val simOperatorName: String
        get() {
            val phoneName = telephonyManager.simOperatorName
            // Null and empty operator names both yield Unknown.
            return if (TextUtils.isEmpty(phoneName))
                "Unknown"
            else
                phoneName
        }

    override val isNetworkAvailable: Boolean
        get() {
            // From API 23 the active network must advertise internet capability; older versions
            // fall back to the NetworkInfo connected-or-connecting state.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return connectivityManager.activeNetwork?.let {
                        connectivityManager.getNetworkCapabilities(it)
                    }?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
            } else {
                connectivityManager.activeNetworkInfo?.let { return it.isConnectedOrConnecting }
                return false
            }
        }

    override val isWifi: Boolean
        get() = isConnectedToNetwork(Transport.WiFi)
}
