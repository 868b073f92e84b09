package ui.animations

import de.zenrorix.android.R

/**
 * The Lottie animations of the app's screens, by the names their callers use.
 */
object AnimationRes {
    val notificationPermission: Int = R.raw.notification_permission
}
