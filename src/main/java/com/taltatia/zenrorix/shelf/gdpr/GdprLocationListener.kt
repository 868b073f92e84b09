/*
 * Declares the three callbacks that the GDPR location step invokes on its listener.
 */
package com.taltatia.zenrorix.shelf.gdpr

interface GdprLocationListener {
    fun onLocationPermissionDenied()
    fun requestDeviceLocation()
    fun startSdk()
}
