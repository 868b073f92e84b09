/*
 * Extension helpers that choose between current and deprecated Android APIs by SDK level. Also
 * provides tracking labels for location permission states and status bar styling that follows the
 * night-mode setting.
 */
package app.util

import app.theme.ColorRes
import com.taltatia.location.domain.model.LocationPermissionOptInState as LocationPermissionState
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.Window
import android.view.WindowInsetsController
import androidx.annotation.AnimRes
import androidx.core.content.ContextCompat

/**
 * Tiramisu added the class-checked overload; older releases fall back to the deprecated untyped
 * getter and a cast.
 */
fun <T : Parcelable> Bundle.getParcelableCompat(name: String, clazz: Class<T>): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelable(name, clazz)
    } else {
        @Suppress("DEPRECATION")
        getParcelable(name) as? T
    }

/**
 * Uses the same SDK split as getParcelableCompat, applied to intent extras.
 */
fun <T : Parcelable> Intent.getParcelableExtraCompat(name: String, clazz: Class<T>): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableExtra(name, clazz)
    } else {
        @Suppress("DEPRECATION")
        getParcelableExtra(name) as? T
    }

val LocationPermissionState.trackingName: String
    get() {
        // The when is an exhaustive expression over the enum, so any new state must be given a
        // label before this compiles.
        return when (this) {
            LocationPermissionState.ALLOWED_ALWAYS -> "allow_location_button"
            LocationPermissionState.ALLOWED_WHILE_APP_IN_USE -> "location_while_using_app_button"
            LocationPermissionState.DENIED -> "deny_location_button"
            LocationPermissionState.PERMANENTLY_DENIED -> "permanently_deny_location_button"
        }
    }

fun Context.isDarkThemeEnabled(): Boolean {
    // Masks uiMode down to its night bits; both UI_MODE_NIGHT_NO and UI_MODE_NIGHT_UNDEFINED count
    // as not dark.
    return when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
        Configuration.UI_MODE_NIGHT_YES -> true
        else -> false
    }
}

@Suppress("DEPRECATION")
fun Activity.overrideActivityTransitionCompat(@AnimRes enterAnim: Int, @AnimRes exitAnim: Int) {
    // From Upside Down Cake, open and close transitions are set separately; here the same
    // animation pair is used for both.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, enterAnim, exitAnim)
        overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, enterAnim, exitAnim)
    } else {
        overridePendingTransition(enterAnim, exitAnim)
    }
}

@Suppress("DEPRECATION")
fun PackageManager.queryIntentActivitiesCompat(
    intent: Intent,
    flags: Int,
): List<ResolveInfo> {
    // Tiramisu takes the flags wrapped as a long in ResolveInfoFlags.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        queryIntentActivities(
            intent,
            PackageManager.ResolveInfoFlags.of(flags.toLong()),
        )
    } else {
        queryIntentActivities(intent, flags)
    }
}

@Suppress("DEPRECATION")
fun Window.setStatusBarStyle() {
    val context = this.context
    val isDarkTheme = context.isDarkThemeEnabled()
    // The colour is applied on every SDK level; only the icon appearance differs by version below.
    statusBarColor = ContextCompat.getColor(context, ColorRes.statusBar)

    // On R and later, the light-status-bar bit is set or cleared through the insets controller; if
    // the controller is null, nothing changes.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        if (!isDarkTheme) {
            insetsController?.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
            )
        } else {
            insetsController?.setSystemBarsAppearance(
                0,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
            )
        }
    } else {
        // Before R only the light theme is handled; in dark theme systemUiVisibility is left
        // untouched.
        if (!isDarkTheme) {
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }
}
