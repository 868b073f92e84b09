/*
 * Tracking event that carries only the id of the viewed brochure.
 */
package app.brochure5

import app.brochure9.BrochureId
import com.taltatia.common.event.TrackingEvent

class BrochureViewed(val brochureId: BrochureId) : TrackingEvent()
