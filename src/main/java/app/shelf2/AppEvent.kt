/*
 * Closed set of app-level events; only ShowAppUpdate and ShowFATBottomSheet carry data, an
 * AppUpdateInfo and a Boolean flag.
 */
package app.shelf2

import app.brochure9.AppUpdateInfo

sealed class AppEvent {
    object EmptyEvent : AppEvent()
    data class ShowAppUpdate(
        val appUpdate: AppUpdateInfo
    ) : AppEvent()

    object Dismiss : AppEvent()
    data class ShowFATBottomSheet(
        val showImageInsteadOfAnimation: Boolean
    ) : AppEvent()

    object Refresh : AppEvent()

    object Retry : AppEvent()

    object Close : AppEvent()
}
