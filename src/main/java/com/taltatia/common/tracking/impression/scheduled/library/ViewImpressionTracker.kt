/*
 * Tracks which registered views are visible enough to count as impressions, holding each view only
 * through a weak reference. Each updateStateFromViews call rebuilds the impression list from views
 * at or above the minimum visible portion. It creates an impression for a new tracking id and
 * migrates the existing one otherwise, so impressions whose views dropped out are discarded.
 * Replacing the list fires didUpdateImpressions, which subclasses override, and registration,
 * pruning and replacement all lock on the tracker.
 */
package com.taltatia.common.tracking.impression.scheduled.library

import java.lang.ref.WeakReference
import java.util.Date
import kotlin.properties.Delegates

open class ViewImpressionTracker<T : ImpressionTrackingData>(
    val impressionQualifiers: ImpressionQualifiers = ImpressionQualifiers(0.5f, 1000),
    private val impressionFactory: ImpressionFactory<T> =
        ImpressionFactoryImpl(impressionQualifiers.minimumDuration)
) {
    data class ImpressionQualifiers(val minimumVisiblePortion: Float, val minimumDuration: Long)

    private val weakViews: MutableSet<WeakReference<TrackableView<T>>> = mutableSetOf()

    /**
     * Prunes cleared references, then keeps live views whose visible portion reaches the
     * threshold; with the default 0.5, a view at 0.4 is left out.
     */
    private val visibleViews: List<TrackableView<T>>
        get() {
            // remove weak, deallocated views
            synchronized(this) {
                weakViews.removeAll { trackable -> trackable.get() == null }
            }
            return weakViews
                .mapNotNull { trackable -> trackable.get() }
                .filter { trackable -> trackable.visiblePortion() >= impressionQualifiers.minimumVisiblePortion }
        }

    private var impressions: List<Impression<T>> by Delegates.observable(emptyList()) { _, _, newValue
        ->
        didUpdateImpressions(newValue)
    }

    open fun didUpdateImpressions(impressions: List<Impression<T>>) {}

    fun get(): List<Impression<T>> = impressions.map { it.copy() }

    fun registerView(view: TrackableView<T>) {
        // Removing first keeps one reference per view, so registering the same view twice does not
        // duplicate it.
        unregisterView(view)

        synchronized(this) {
            weakViews.add(WeakReference(view))
        }
    }

    fun unregisterView(view: TrackableView<T>) {
        synchronized(this) {
            weakViews.removeAll { it.get() === view }
        }
    }

    internal fun updateStateFromViews(currentDate: Date = Date()) {
        val currentVisibleViews = visibleViews
        synchronized(this) {
            val currentImpressions = ArrayList<Impression<T>>(currentVisibleViews.size)

            for (view in currentVisibleViews) {
                // Matching is by trackingId, so two visible views sharing an id both migrate the
                // same earlier impression.
                val existingImpression = impressions.firstOrNull { impression ->
                    impression.trackingId == view.trackingId
                }

                val currentImpression = when (existingImpression) {
                    // create
                    null -> impressionFactory.create(
                        view.trackingId,
                        view.trackingData,
                        view.debugInfo,
                        view.visibleRectOnScreen,
                        view.visiblePortion(),
                        currentDate
                    )
                    // update
                    else -> impressionFactory.migrateExisting(
                        existingImpression,
                        view.visibleRectOnScreen,
                        view.visiblePortion(),
                        currentDate
                    )
                }

                currentImpressions.add(currentImpression)
            }
            // Assigning fires didUpdateImpressions while the lock is still held.
            impressions = currentImpressions
        }
    }

    @Synchronized
    fun reset() {
        impressions = emptyList()
    }
}
