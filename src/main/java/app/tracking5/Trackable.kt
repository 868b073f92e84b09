/*
 * Contract for items that supply an ad format event, an ad placement and a string tracking id.
 */
package app.tracking5

import app.brochure9.AdFormat
import app.brochure9.AdPlacement

public interface Trackable {
    public fun getEvent(): AdFormat

    public val trackingInfo: AdPlacement

    public fun getTrackingId(): String
}
