package app.tracking.event

import app.brochure9.OfferContext
import com.taltatia.common.event.TrackingEvent

/**
 * Every offer event carries the context (offer, brochure, page) it happened in.
 */
abstract class OfferEvent(
  open val offerContext: OfferContext,
) : TrackingEvent()
