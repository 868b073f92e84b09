package app.common

import androidx.annotation.StringRes

/**
 * The title a screen shows in its toolbar: a text resource, or a text as it is.
 */
sealed class ButtonState {
    data class Resource(@StringRes val value: Int) : ButtonState()

    data class Text(val value: String) : ButtonState()
}
