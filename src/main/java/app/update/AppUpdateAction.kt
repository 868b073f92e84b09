/*
 * User's choice on the update prompt, posted by AppUpdateViewModel.
 */
package app.update

enum class AppUpdateAction {
    Update,
    Dismiss,
}
