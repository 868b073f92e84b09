/*
 * Pairs a LaunchIntent with the fragment class to show; the sealed hierarchy allows exactly two
 * kinds, dialog fragments and KoinFragment screens.
 */
package com.taltatia.navigation

import androidx.fragment.app.DialogFragment
import app.ui.compose.KoinFragment

sealed class LaunchTarget(val launchIntent: LaunchIntent) {

    class DialogTarget(
        val fragmentClass: Class<out DialogFragment>,
        launchIntent: LaunchIntent,
    ) : LaunchTarget(launchIntent)

    class FragmentTarget(
        val fragmentClass: Class<out KoinFragment>,
        launchIntent: LaunchIntent,
    ) : LaunchTarget(launchIntent)
}
