/*
 * Reports opening a brochure's page overview with brochure and publisher ids; as a
 * TracksScreenEnter it also reaches code handling that type.
 */
package com.taltatia.zenrorix.tracking.events.ui_interaction

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.events.screen_tracking.TracksScreenEnter

data class BrochurePageOverviewOpened(
        val brochureId: Long,
        val publisherId: Long
) : TrackingEvent(TrackingEventType.BROCHURE_PAGE_OVERVIEW_OPENED), TracksScreenEnter
