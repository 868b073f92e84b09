/*
 * TrackingEvent subtype with no fields; it is a plain class, so instances compare by identity.
 */
package app.favorites.tracking

import com.taltatia.common.event.TrackingEvent

internal class FavoriteButtonImpression : TrackingEvent()
