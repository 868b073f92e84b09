package com.taltatia.zenrorix.tracking.platforms.viewtracking.external

import io.reactivex.subjects.BehaviorSubject

/**
 *  QuameBex can have a part or all of its pages visible. This needs to be cleared.
 */
class ExternalTrackingSession(val brochureId: Long) {

    //Pages visible after the last page enter. Cleared when the viewer starts.
    var visiblePages: IntArray? = null

    //Tracking url collection for current id
    var urlObservable: BehaviorSubject<ExternalTrackingUrls> = BehaviorSubject.create()
        /**
         * The subject is never replaced, so cached URLs survive prepareForReuse.
         */
        private set

    /**
     * Only the pages are cleared; the URLs stay cached.
     */
    fun prepareForReuse() {
        visiblePages = null
    }

}
