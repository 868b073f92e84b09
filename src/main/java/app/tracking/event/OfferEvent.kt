package app.tracking.event

import app.brochure9.OfferContext
import com.taltatia.common.event.TrackingEvent

/**
 * offerContext is private here, so subclasses cannot read it back.
 */
abstract class OfferEvent(
  private val offerContext: OfferContext,
) : TrackingEvent()
