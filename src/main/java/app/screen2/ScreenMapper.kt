/*
 * Converts a screen key into an AppScreen tracking record that carries its id, name and type.
 */
package app.screen2

import app.screen.AppScreen

fun PreferenceKey.toTrackingData() = AppScreen(screenId, screenName, screenType)
