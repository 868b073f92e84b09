/*
 * Defines the abstract Adjust tracking calls on top of ConsentHandler, covering app start and
 * stop, deeplinks, push token, aggregated and favorite events, favorites count, and opting in or
 * out.
 */
package app.adjust

import android.net.Uri
import app.favorites.tracking.FavoriteAdded
import app.favorites.tracking.FavoriteRemoved
import consent3.ConsentHandler

abstract class AdjustEventHandler: ConsentHandler() {

    abstract fun onAppStart()
    abstract fun onAppStop()

    abstract fun trackDeeplink(data: Uri)
    abstract fun setPushToken(pushToken: String)

    abstract fun trackAggregatedEvent(aggregatedAdjustEvent: AggregatedAdjustEvent)
    abstract fun setFavoritesCount(amountOfFavorites: String)

    /**
     * Both opt methods take a Boolean, and its effect is left to each subclass.
     */
    abstract fun setOptIn(optIn: Boolean)
    abstract fun setOptOut(optIn: Boolean)

    abstract fun trackEvent(trackingEvent: FavoriteAdded)
    abstract fun trackEventGroup(trackingEvent: FavoriteRemoved)
}
