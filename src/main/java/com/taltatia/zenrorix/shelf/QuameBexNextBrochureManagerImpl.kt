/*
 * Supplies the next brochure for the viewer from a list of similar brochures that is loaded once
 * and then reused. The first call fetches the similar previews, keeps every emitted item, and
 * emits only the first one. Later calls ignore their arguments and step round the kept list until
 * resetState empties it, which makes the next call fetch again.
 */
package com.taltatia.zenrorix.shelf

import com.taltatia.zenrorix.repository.brochures.BrochuresRepository
import com.taltatia.model.BrochurePreview

import io.reactivex.Flowable
import io.reactivex.FlowableSubscriber

import java.util.concurrent.atomic.AtomicInteger

import org.reactivestreams.Subscription

/**
 * Chooses the next brochure to show in the brochure viewer.
 *
 * The first similar brochure is returned on the first load, any following ones come from the [brochurePreviews] list, which is cycled through
 */
class QuameBexNextBrochureManagerImpl(
    private val brochuresRepository: BrochuresRepository
) : QuameBexNextBrochureManager {

    /**
     * This starts at 1 because the initial load has already returned item 0; for 3 previews, later
     * calls yield 1, 2, 0, 1, and so on.
     */
    private var nextBrochureIndex = AtomicInteger(1)
    private val brochurePreviews = arrayListOf<BrochurePreview>()

    override fun loadNextBrochure(brochureId: Long, latitude: Double, longitude: Double): Flowable<BrochurePreview> {
        return if (brochurePreviews.isEmpty()) {
            brochuresRepository.loadSimilarBrochurePreviews(brochureId, latitude, longitude)
                .doOnEach(object : FlowableSubscriber<BrochurePreview> {
                    override fun onComplete() {
                    }

                    override fun onNext(it: BrochurePreview?) {
                        // Every emitted preview is stored, so later calls can cycle through the
                        // full list without another request.
                        it?.let { brochurePreviews.add(it) }
                    }

                    override fun onSubscribe(s: Subscription) {
                    }

                    override fun onError(throwable: Throwable?) {
                    }
                })
                .toList()
                .map {
                    // An empty result fails the returned Flowable with NoBrochuresFoundException,
                    // and the list stays empty, so the next call retries the load.
                    if (it.size > 0) {
                        it[0]
                    } else {
                        throw NoBrochuresFoundException()
                    }
                }
                .toFlowable()
        } else {
            // With a single preview, it is returned every time and the index is left untouched.
            if (brochurePreviews.size == 1) {
                Flowable.just(brochurePreviews[0])
            } else {
                // The index wraps before it is read, so it never exceeds the list bounds; for
                // example, index 3 with 3 items is reset to 0.
                if (nextBrochureIndex.get() >= brochurePreviews.size) {
                    nextBrochureIndex.set(0)
                }

                Flowable.just(brochurePreviews[nextBrochureIndex.getAndIncrement()])
            }
        }
    }

    /**
     * Both steps are needed together: clearing the list forces a fresh load, and the index of 1
     * matches that load returning item 0 first.
     */
    override fun resetState() {
        nextBrochureIndex.set(1)
        brochurePreviews.clear()
    }

}
