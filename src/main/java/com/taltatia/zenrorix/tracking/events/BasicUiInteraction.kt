/*
 * Open UI_INTERACTION event meant for subclassing; @JvmOverloads gives Java callers constructors
 * that omit action and then index, defaulting them to "click" and null.
 */
package com.taltatia.zenrorix.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName

open class BasicUiInteraction @JvmOverloads constructor(
    val feature: FeatureName,
    val element: String,
    val action: String = "click",
    val index: Int? = null
) : TrackingEvent(TrackingEventType.UI_INTERACTION)
