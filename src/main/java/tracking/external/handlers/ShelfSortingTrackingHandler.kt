/*
 * Sends the impression URLs of brochures on the shelf sector to ExternalTracker, replacing the
 * event's placement with one derived from the shelf's current sorting.
 */
package tracking.external.handlers

import app.brochure9.AdPlacement
import app.shelf.sorting.GetShelfSortingUseCase
import app.tracking.event.BrochureImpression
import app.tracking4.TrackingEventHandler
import brochure.sort.toPlacement
import com.taltatia.common.event.TrackingEvent
import kraken.event.EventName
import tracking.external.ExternalTracker
import tracking.external.ExternalTrackingContext

/**
 * Calls the impression URLs of brochures shown on the shelf, under the placement of the shelf's
 * current sorting.
 */
class ShelfSortingTrackingHandler(
    private val getShelfSortingUseCase: GetShelfSortingUseCase,
    private val externalTracker: ExternalTracker,
) : TrackingEventHandler() {

    override suspend fun handle(event: TrackingEvent) {
        // BrochureTrackingHandler skips shelfSector, so this handler is the one that forwards
        // these impressions.
        if (event !is BrochureImpression || event.placement != AdPlacement.shelfSector) return
        // The placement is read anew for each event through getShelfSortingUseCase, not taken from
        // the event.
        externalTracker.track(
            ExternalTrackingContext(
                EventName.BrochureImpression,
                event.uuid,
                getShelfSortingUseCase().toPlacement(),
                event.brochureId.stringId,
            ),
            event.newExternalTrackingUrls.map { it.url },
        )
    }
}
