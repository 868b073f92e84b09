/*
 * Enumerates the three tutorial variants that the tutorial bottom sheet can show.
 */
package app.ralteto

enum class DialogType {
    ScrollUpDown,
    SwipeToNext,
    ViewMode,
}
