package app.setup

import android.app.Activity
import android.content.pm.ActivityInfo

/**
 * Screens narrower than this (smallest width, in dp) count as phones.
 */
private const val TABLET_MIN_WIDTH_DP = 600

/**
 * Common set-up of every activity: phones are locked to portrait. Sensor portrait still allows
 * either portrait direction; tablets keep their default orientation.
 */
fun setUpActivity(activity: Activity) {
    if (activity.resources.configuration.smallestScreenWidthDp < TABLET_MIN_WIDTH_DP) {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
    }
}
