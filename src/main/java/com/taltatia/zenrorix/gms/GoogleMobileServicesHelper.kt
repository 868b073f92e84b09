package com.taltatia.zenrorix.gms

import android.app.Activity
import android.content.Context

import com.taltatia.common.toasts.StyledToastWrapper
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

/**
 * Helps checking and requesting GMS services.
 */
object GoogleMobileServicesHelper {

    /**
     * Checks if GoogleApiAvailability is present for this device.
     */
    @JvmStatic
    fun isGoogleApiAvailable(context: Context): Boolean {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val playServicesStatus = googleApiAvailability.isGooglePlayServicesAvailable(context)

        // 0 is the success status of Google Play Services
        return playServicesStatus == ConnectionResult.SUCCESS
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
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val playServicesStatus = googleApiAvailability.isGooglePlayServicesAvailable(activity.applicationContext)

        // Only a status that passes this check gets the dialog, using the caller's request code
        // (-1 by default). Every other status gets the fixed toast.
        if (googleApiAvailability.isUserResolvableError(playServicesStatus)) {
            googleApiAvailability.getErrorDialog(activity, playServicesStatus, requestCode)?.show()
        } else {
            StyledToastWrapper.showText(activity, "Unable to connect to Google Play Services", StyledToastWrapper.Duration.LONG)
        }
    }
}
