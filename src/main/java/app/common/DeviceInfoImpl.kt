/*
 * Implements DeviceInfo from the Android Context and the system Build constants. Model and
 * manufacturer are fixed when the object is constructed, and the tablet check runs once. Screen
 * width, network state and theme are read from the system on every access, so they follow
 * configuration and connectivity changes.
 */
package app.common

import android.content.Context
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.util.ResourceUtils

class DeviceInfoImpl (private val context: Context) : DeviceInfo {

    private val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Evaluated on the first read of isPhone and then cached for the object's lifetime.
     */
    private val isPhoneLazy by lazy {
        !ResourceUtils.isTablet(context.resources)
    }

    override val model: String = android.os.Build.MODEL
    override val manufacturer: String = android.os.Build.MANUFACTURER

    override val screenWidth: Int get() = context.resources.displayMetrics.widthPixels

    override val isPhone: Boolean get() = isPhoneLazy

    /**
     * False when there is no active network or its capabilities are unavailable; true only if the
     * active network reports internet capability.
     */
    override val isNetworkAvailable: Boolean
        get() = connectivityManager.activeNetwork?.let {
            connectivityManager.getNetworkCapabilities(it)?.hasCapability(
                NetworkCapabilities.NET_CAPABILITY_INTERNET
            )
        } ?: false

    override val theme: Theme
        get() {
            val nightMode =
                context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            // Only an explicit night-mode flag gives DARK; an undefined or any other value falls
            // back to LIGHT.
            return when (nightMode) {
                Configuration.UI_MODE_NIGHT_YES -> Theme.DARK
                Configuration.UI_MODE_NIGHT_NO -> Theme.LIGHT
                Configuration.UI_MODE_NIGHT_UNDEFINED -> Theme.LIGHT
                else -> Theme.LIGHT
            }
        }
}
