/*
 * Immutable snapshot of five flags covering tracking, permissions, onboarding, GDPR action and
 * opt-out.
 */
package com.taltatia.geofences

data class GeofenceStatus(
    val isTracking: Boolean,
    val hasLocationTrackingPermissions: Boolean,
    val hasOnboardingCompleted: Boolean,
    val hasGdprActionTaken: Boolean,
    val isOptedOutOfTracking: Boolean
)
