package com.taltatia.location.domain.usecase

import io.reactivex.Scheduler
import io.reactivex.Single
import kotlinx.coroutines.runBlocking

/**
 * Calculates and provides the distance between the user's last known location and given location as readable text.
 */
class GetDistanceToLocationRxUseCase(
        private val getDistanceToLocationUseCase: GetDistanceToLocationUseCase,
        private val ioScheduler: Scheduler
) {

    fun run(otherLat: Double, otherLng: Double): Single<String> {
        return Single
                .fromCallable {
                    // runBlocking bridges the suspending use case into the callable. It blocks the
                    // thread chosen by subscribeOn, not the subscriber's thread.
                    runBlocking {
                        getDistanceToLocationUseCase.run(otherLat, otherLng)
                    }
                }
                // run the location with the io executor
                .subscribeOn(ioScheduler)
    }
}
