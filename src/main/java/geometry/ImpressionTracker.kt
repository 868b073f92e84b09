/*
 * Keeps the current impressions for a set of weakly held views. Each updateStateFromViews drops
 * collected views and keeps those at least minimumVisiblePortion visible. It then rebuilds the
 * list: a known id is updated through the factory and a new id gets a fresh impression. Every
 * reassignment calls onImpressionsChanged, which subclasses override to act on the states. The
 * view set and the list share the tracker's own lock.
 */
package geometry

import analytics.TrackingData
import java.lang.ref.WeakReference
import java.time.ZonedDateTime
import kotlin.properties.Delegates

open class ImpressionTracker<T : TrackingData>(
    private val impressionQualifiers: ImpressionQualifiers = ImpressionQualifiers(
        minimumVisiblePortion = 0.5f,
        minimumDuration = 1000
    ),
    private val impressionFactory: ImpressionFactory<T> =
        DefaultImpressionFactory(impressionQualifiers.minimumDuration)
) {
    open fun onImpressionsChanged(impressions: List<Impression<T>>) {
    }

    private val trackers: MutableSet<WeakReference<TrackableView<T>>> = LinkedHashSet()

    /**
     * Every newly assigned list of impressions is reported to [onImpressionsChanged].
     */
    private var impressions: List<Impression<T>> by Delegates.observable<List<Impression<T>>>(emptyList()) { _, _, newValue ->
        onImpressionsChanged(newValue)
    }

    fun addView(view: TrackableView<T>) {
        // Removing first keeps one entry per view even if the same view is added twice.
        removeView(view)
        synchronized(this) {
            trackers.add(WeakReference(view))
        }
    }

    fun clear() {
        synchronized(this) {
            impressions = emptyList()
        }
    }

    fun removeView(view: TrackableView<T>) {
        synchronized(this) {
            trackers.removeAll { it.get() === view }
        }
    }

    private fun getVisibleViews(): List<TrackableView<T>> {
        val views = synchronized(this) {
            // References whose views were collected are pruned before copying, so dead entries do
            // not pile up.
            trackers.removeAll { it.get() == null }
            trackers.toList()
        }
        // Visibility is read outside the lock; a view collected after the copy is skipped by
        // mapNotNull.
        return views
            .mapNotNull { it.get() }
            .filter { it.visibleFraction >= impressionQualifiers.minimumVisiblePortion }
    }

    open fun updateStateFromViews(currentDate: ZonedDateTime = ZonedDateTime.now()) {
        val views = getVisibleViews()
        synchronized(this) {
            // Views below the visible threshold are left out, so their impressions are dropped and
            // restart as PRELIMINARY when seen again. distinctBy keeps only the first view for
            // each id.
            impressions = views
                .distinctBy { it.impressionId }
                .mapNotNull { view ->
                    val id = view.impressionId
                    if (id != null) {
                        impressions.find { it.impressionId == id }
                            ?.let { existingImpression ->
                                impressionFactory.updateImpression(
                                    existingImpression,
                                    view.visibleRectOnScreen,
                                    view.visibleFraction,
                                    currentDate
                                )
                            }
                            ?: impressionFactory.createImpression(
                                id,
                                view.trackingData,
                                view.debugInfo,
                                view.visibleRectOnScreen,
                                view.visibleFraction,
                                currentDate
                            )
                    } else {
                        null
                    }
                }
        }
    }

    data class ImpressionQualifiers(val minimumVisiblePortion: Float, val minimumDuration: Long)
}
