/*
 * Describes one-off user notifications as a closed set: snackbars built from literal text or
 * string resources, each with an optional action label and callback, plus a styled toast.
 */
package com.taltatia.zenrorix.mvvm

import androidx.annotation.StringRes

sealed class NotificationEvent {
    data class SnackbarEvent(
        val message: String,
        val action: String? = null,
        val actionCallback: (() -> Unit)? = null
    ) : NotificationEvent()

    data class SnackbarResourceEvent(
        @StringRes val message: Int,
        @StringRes val action: Int? = null,
        val actionCallback: (() -> Unit)? = null
    ) : NotificationEvent()

    data class StyledToastEvent(
        val message: String
    ) : NotificationEvent()
}
