/*
 * UI events: none, or a badge to show with its count.
 */
package app.shelf2

sealed class UiEvent {
    object NoneEvent : UiEvent()
    data class ShowBadgeEvent(
        val count: Int
    ) : UiEvent()
}
