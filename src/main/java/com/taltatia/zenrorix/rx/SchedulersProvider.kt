package com.taltatia.zenrorix.rx

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The Rx schedulers the app subscribes and observes on: io for disk and network, ui for the main
 * thread, computation for CPU-bound work.
 */
open class SchedulersProvider {

    open val io: Scheduler
        get() = Schedulers.io()

    open val ui: Scheduler
        get() = AndroidSchedulers.mainThread()

    open val computation: Scheduler
        get() = Schedulers.computation()

    open val newThread: Scheduler
        get() = Schedulers.newThread()

    fun io(): Scheduler = io

    fun ui(): Scheduler = ui

    fun computation(): Scheduler = computation
}
