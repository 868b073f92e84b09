package com.taltatia.feature.location

import androidx.annotation.StringRes

/**
 * What the location screen asks its fragment to show.
 */
sealed interface LocationDialog {
    /**
     * A message for the user.
     */
    data class Message(@StringRes val messageRes: Int) : LocationDialog

    /**
     * The permission was denied for good: only the app's system settings can grant it.
     */
    data object OpenSettings : LocationDialog
}
