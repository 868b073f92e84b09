package com.taltatia.zenrorix.offers.domain.usecase

import android.annotation.SuppressLint

import com.taltatia.common.log.Hipster
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.tracking.events.OfferImpression

import io.reactivex.Observable

/**
 * Use case class that encapsulates the logic of notifying a tracking event after an offer
 * has been displayed on the screen.
 *
 * @property trackingEventNotifier  a [TrackingEventNotifier] that dispatches the tracking event.
 */
class TrackOfferImpressionUseCase(private val trackingEventNotifier: TrackingEventNotifier) {

    /**
     * Stores already visible offer ids, so that the same offer won't be sent twice.
     */
    private val previousVisibleOfferIds: MutableList<String> = ArrayList()

    /**
     * The subscription is not kept; fromIterable without a scheduler completes before run returns.
     */
    @SuppressLint("CheckResult")
    fun <T : OfferImpressionTrackingType> run(list: Collection<T>, positionFinder: (T) -> Int?,
                                              ignoreFilter: Boolean) {
        // ignoreFilter forgets earlier offers, so every offer in this list is sent again.
        if (ignoreFilter) {
            previousVisibleOfferIds.clear()
        }

        // Filter against a snapshot, since the live list is replaced when the stream completes.
        val previousVisibleOfferIdsCopy = ArrayList(previousVisibleOfferIds)

        Observable.fromIterable(list)
                .filter(NewlyVisibleOfferFilter<T>(previousVisibleOfferIdsCopy))
                .subscribe(
                        { run(it.toOfferImpression(positionFinder)) },
                        { track(it) },
                        {
                            // Only the latest list is remembered: after [a,b] then [b,c], a later
                            // [a] sends a again.
                            previousVisibleOfferIds.clear()
                            list.forEach { previousVisibleOfferIds.add(it.predicateField) }
                        }
                )
    }

    fun run(offerImpression: OfferImpression) {
        trackingEventNotifier.notifyEvent(offerImpression)
    }

    private fun <T : OfferImpressionTrackingType> T.toOfferImpression(positionFinder: (T) -> Int?)
            : OfferImpression {
        return OfferImpression(predicateField, brochureId, publisherId, positionFinder(this),
                this.dynamicBrochure, format, placement, featureName)
    }

    private fun track(throwable: Throwable?) {
            // A null throwable logs a generic message instead.
            if (throwable?.let { Hipster.e(it) } == null) {
            Hipster.e("TrackOfferImpressionUseCase has failed.")
        }
    }

}
