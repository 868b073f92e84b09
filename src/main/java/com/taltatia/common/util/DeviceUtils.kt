package com.taltatia.common.util

import android.content.Intent

/**
 * Device and connectivity queries. The network values come from live system state and can differ
 * between reads.
 */
interface DeviceUtils {
    /**
     * Checks whether the device is a smartphone
     */
    val isSmartphone: Boolean

    /**
     * Returns the app version
     */
    val appVersion: String

    /**
     * Returns the device model
     */
    val deviceModel: String

    /**
     * Returns the device manufacturer
     */
    val deviceManufacturer: String

    /**
     * Returns the os version
     */
    val osVersion: Int

    /**
     * Returns the current connection type
     */
    val connectionType: String

    /**
     * Create an intend to rate the app in the Google Play Store
     */
    val rateIntent: Intent

    /**
     * Returns the current name of the sim card operator
     */
    val simOperatorName: String

    /**
     * Returns whether the app is connected to the internet
     */
    val isNetworkAvailable: Boolean

    /**
     * Returns if the app is connected to Wifi
     */
    val isWifi: Boolean
}
