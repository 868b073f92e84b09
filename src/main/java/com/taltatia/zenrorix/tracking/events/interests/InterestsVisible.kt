/*
 * Reports that the interests item became visible, with its position in a shelf.
 */
package com.taltatia.zenrorix.tracking.events.interests

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

data class InterestsVisible(val positionInShelf: Int) : TrackingEvent(TrackingEventType.INTERESTS_VISIBLE)
