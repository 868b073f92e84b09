/*
 * Callback receiving the user's notification permission choice as a boolean.
 */
package app.onboarding.permission

interface PushPermissionListener {
    fun onNotificationsAllowed(allow: Boolean)
}
