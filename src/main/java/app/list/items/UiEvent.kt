/*
 * UI events: a permission message, snackbars built from text or from Int values, a styled toast
 * and a share tooltip.
 */
package app.list.items

sealed class UiEvent {
    data object NotificationPermissionMessageEvent : UiEvent()

    data class SnackbarEvent(
        val message: String,
        val action: String? = null,
        val actionCallback: (() -> Unit)? = null,
    ) : UiEvent()

    /**
     * Only code in this module can construct it, because the constructor is internal.
     */
    data class SnackbarResourceEvent internal constructor(
        val message: Int,
        val action: Int? = null,
        val actionCallback: (() -> Unit)? = null,
    ) : UiEvent()

    data class StyledToastEvent(val message: String) : UiEvent()
    data object ShowShareTooltip : UiEvent()
}
