/*
 * Sends one FavoriteMoreButtonInteraction event through the TrackingEventProcessor for a
 * more-button state. The event carries "collapse" when the state is collapsed and "expand"
 * otherwise, along with the state's favorite id, entity name and coordinates.
 */
package favorites2

import app.favorites.state.FavoriteState.FavoriteSearchMoreButtonState
import app.favorites.tracking.FavoriteMoreButtonInteraction
import app.tracking2.TrackingEventProcessor

class ExpandToggleTracker(private val trackingEventNotifier: TrackingEventProcessor) {
    fun trackExpandToggle(model: FavoriteSearchMoreButtonState){
        trackingEventNotifier.track(
            FavoriteMoreButtonInteraction(
                model.favoriteId,
                model.entityName,
                if(model.isCollapsed){
                    "collapse"
                }else{
                    "expand"
                },
                model.lat,
                model.lng
            )
        )
    }

}
