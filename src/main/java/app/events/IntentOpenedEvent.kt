package app.events

import android.content.Intent
import com.taltatia.common.event.TrackingEvent

/**
 * Tracking event holding an opening intent.
 *
 * @property openingIntent holds the intent that was used for opening
 */
internal class IntentOpenedEvent(
    val openingIntent: Intent
) : TrackingEvent()
