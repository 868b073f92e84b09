/*
 * Ids stored in clickedOnBackgroundLocationState to mark how far acceptance has progressed.
 */
package app.location.permission

internal enum class PermissionDialogAction(val id: Int) {
    NONE(-1), CLICKED(0), PROCESSED(1)
}
