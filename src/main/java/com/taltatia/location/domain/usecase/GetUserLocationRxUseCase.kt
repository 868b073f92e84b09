/*
 * Wraps the coroutine user-location lookup in an RxJava Single, which blocks a thread of the
 * injected scheduler while the suspend call runs.
 */
package com.taltatia.location.domain.usecase

import com.taltatia.common.location.UserLocation

import io.reactivex.Scheduler
import io.reactivex.Single

import kotlinx.coroutines.runBlocking

class GetUserLocationRxUseCase(
    private val getUserLocationUseCase: GetUserLocationUseCase,
    private val ioScheduler: Scheduler,
) {
    fun run(): Single<UserLocation> = Single
        .fromCallable { runBlocking { getUserLocationUseCase.run() } }
        .subscribeOn(ioScheduler)
}
