/*
 * Turns the given SDK list into a new list holding a copy() of each model, with the work
 * subscribed on the IO scheduler. An empty input gives an empty list.
 */
package com.taltatia.zenrorix.onboarding.gdpr.domain.usecase

import com.taltatia.zenrorix.onboarding.gdpr.GdprSdkListModel
import com.taltatia.zenrorix.rx.SchedulersProvider
import io.reactivex.Observable
import io.reactivex.Single

class CustomSdkUseCase(private val schedulersProvider: SchedulersProvider) {

    fun run(sdkList: List<GdprSdkListModel>): Single<List<GdprSdkListModel>> {
        return Single.fromCallable { sdkList }
            .flatMapObservable { Observable.fromIterable(it) }
            .map {
                it.copy()
            }
            .toList()
            .subscribeOn(schedulersProvider.io())
    }
}
