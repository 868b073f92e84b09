/*
 * Tracking event for a tooltip impression, pairing a brochure with its publisher.
 */
package app.brochure5

import app.brochure9.BrochureId
import app.brochure9.PublisherId
import com.taltatia.common.event.TrackingEvent

data class TooltipBrochureImpression(val brochureId: BrochureId, val publisherId: PublisherId) : TrackingEvent()
