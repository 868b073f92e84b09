/*
 * Field-less event of type DYNAMIC_BROCHURE_EXIT, with no brochure or page data.
 */
package com.taltatia.zenrorix.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

class DynamicBrochureExit : TrackingEvent(TrackingEventType.DYNAMIC_BROCHURE_EXIT)
