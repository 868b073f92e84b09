package com.taltatia.location.domain.usecase

import com.taltatia.common.location.UserLocation
import io.reactivex.Scheduler
import io.reactivex.Single
import kotlinx.coroutines.runBlocking

/**
 * Provides the last valid UserLocation instance which indicates the current user's last known location.
 */
class GetLastUserLocationRxUseCase(
        private val getLastUserLocationUseCase: GetLastUserLocationUseCase,
        private val ioScheduler: Scheduler
) {

    fun run(): Single<UserLocation> {
        return Single
                .fromCallable {
                    // runBlocking waits on the ioScheduler thread. An exception thrown by the use
                    // case becomes the Single's error.
                    runBlocking { getLastUserLocationUseCase.run() }
                }
                // run the location with the io executor
                .subscribeOn(ioScheduler)
    }
}
