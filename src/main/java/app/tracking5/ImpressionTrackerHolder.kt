/*
 * Holds one process-wide ImpressionTracker in a mutable slot; readers get the slot's value, or,
 * while it is null, the tracker the lazy fallback captured on its first use.
 */
package app.tracking5

import app.impression.ImpressionTracker

public object ImpressionTrackerHolder {

    private var _impressionTracker: ImpressionTracker? = null

    // Resolved once on first access; used when no tracker is currently set
    private val _impressionTrackerLazy by lazy {
        _impressionTracker!!
    }

    /**
     * Reading this while the slot is null and the lazy has captured nothing throws, so a tracker
     * must be set before the first read.
     */
    public val impressionTracker: ImpressionTracker
        get() = _impressionTracker ?: _impressionTrackerLazy


    public fun setImpressionTracker(impressionTracker: ImpressionTracker?) {
        _impressionTracker = impressionTracker
    }


    public fun replaceImpressionTracker(impressionTracker: ImpressionTracker) {
        _impressionTracker = impressionTracker
    }
}
