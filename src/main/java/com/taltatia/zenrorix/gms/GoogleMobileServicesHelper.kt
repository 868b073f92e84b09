package com.taltatia.zenrorix.gms

import android.app.Activity
import android.content.Context

import com.taltatia.common.toasts.StyledToastWrapper
import com.google.android.gms.common.c

/**
 * Helps checking and requesting GMS services.
 */
object GoogleMobileServicesHelper {

    /**
     * Checks if GoogleApiAvailability is present for this device.
     */
    @JvmStatic
    fun isGoogleApiAvailable(context: Context): Boolean {
        val googleApiAvailability = c.r()
        val playServicesStatus = googleApiAvailability.i(context)

        // 0 is the success status of Google Play Services
        return playServicesStatus == 0
    }

    /**
     * Displays a dialog asking the user to download the latest version of Google Play Services only if it is possible.
     * Otherwise display a generic toast error.
     */
    @JvmStatic
    @JvmOverloads
    fun showPlayServicesError(activity: Activity, requestCode: Int = -1) {

        // The status is queried afresh on every call, so the branch below reflects the device at
        // the moment the error is reported.
        val googleApiAvailability = c.r()
        val playServicesStatus = googleApiAvailability.i(activity.applicationContext)

        // Only a status that passes this check gets the dialog, using the caller's request code
        // (-1 by default). Every other status gets the fixed toast.
        if (googleApiAvailability.m(playServicesStatus)) {
            googleApiAvailability.o(activity, playServicesStatus, requestCode).show()
        } else {
            StyledToastWrapper.showText(activity, "Unable to connect to Google Play Services", StyledToastWrapper.Duration.LONG)
        }
    }
}
