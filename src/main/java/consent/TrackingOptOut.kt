/*
 * Makes app.settings.TrackingOptOut usable under the consent package name.
 */
package consent

typealias TrackingOptOut = app.settings.TrackingOptOut
