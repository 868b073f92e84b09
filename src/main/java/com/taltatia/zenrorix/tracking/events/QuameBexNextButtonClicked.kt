/*
 * Field-less event of type BROCHURE_VIEWER_NEXT_BUTTON_CLICKED, with no page or brochure context.
 */
package com.taltatia.zenrorix.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

class QuameBexNextButtonClicked : TrackingEvent(TrackingEventType.BROCHURE_VIEWER_NEXT_BUTTON_CLICKED)
