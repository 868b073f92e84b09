package app.tracking.handler

import app.adjust.AdjustEventHandler
import app.adjust.AggregatedAdjustEvent
import app.events.IntentOpenedEvent
import app.settings.AppSettings
import tracking.AppStartEvent
import app.tracking.events.ApplicationStateEvent
import app.tracking4.appStartSource
import app.tracking4.refererSource
import com.taltatia.common.event.TrackingEvent

/**
 * Adjust tracker event handler to track particular events of the type [AppStartEvent] such as app starts.
 */
class AppStartEventHandler(
    tracker: AdjustEventHandler,
    private val appSettings: AppSettings
) : BaseEventHandler(tracker) {

    companion object {
        private const val GOOGLE_BOT = "GoogleBot"
    }

    private var source: String? = null
    private var appStarted = false

    /**
     * A GoogleBot source counts as invalid, so accepts never passes for it.
     */
    private fun hasValidSource(): Boolean =
        source != null && source != GOOGLE_BOT

    private fun isSourceMissing(): Boolean =
        source == null

    override fun handle(trackingEvent: TrackingEvent) {
        // The first source found wins. Later events cannot replace it until reset.
        if (isSourceMissing()) {
            when (trackingEvent) {
                is IntentOpenedEvent -> source = trackingEvent.refererSource
                is ApplicationStateEvent -> if (source == null) source = trackingEvent.appStartSource
            }
        }

        if (trackingEvent is AppStartEvent) {
            appStarted = true
        }
    }

    override fun toAggregatedEvent(): AggregatedAdjustEvent {
        // A stored -1 counts as 0, so the first reported start is 1. A stored 4 becomes 5 and is
        // written back before the event is built.
        val appStartCounter = appSettings.tracking.thirdParty.adjustAppStartCount.let { counter ->
            if (counter == -1L) 0L else counter
        }.plus(1).also { newCounter ->
            appSettings.tracking.thirdParty.adjustAppStartCount = newCounter
        }

        // checkNotNull throws if source is unset. accepts only passes with a non-null source.
        return AggregatedAdjustEvent(
            name = "AppStart",
            attributes = mapOf(
                "Source" to checkNotNull(source),
                "count" to appStartCounter.toString()
            )
        )
    }

    /**
     * Clears both fields, so the next report needs a fresh source and a new AppStartEvent.
     */
    override fun reset(trackingEvent: TrackingEvent) {
        source = null
        appStarted = false
    }

    /**
     * Accepts once the app has started and a valid source is known.
     */
    override fun accepts(trackingEvent: TrackingEvent): Boolean {
        // Ignores the event itself and reflects state gathered by earlier handle calls.
        return appStarted && hasValidSource()
    }
}
