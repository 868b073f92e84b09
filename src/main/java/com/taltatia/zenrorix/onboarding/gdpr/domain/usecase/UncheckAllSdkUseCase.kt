/*
 * Loads the stored opt-in states and returns a copy of each with isAllowed set to false,
 * subscribed on the IO scheduler. Nothing is written back, so callers must save the result
 * themselves to persist it.
 */
package com.taltatia.zenrorix.onboarding.gdpr.domain.usecase

import com.taltatia.zenrorix.onboarding.gdpr.GdprSdkListModel
import com.taltatia.zenrorix.onboarding.gdpr.ThirdPartyOptInStateRepository
import com.taltatia.zenrorix.rx.SchedulersProvider
import io.reactivex.Observable
import io.reactivex.Single

class UncheckAllSdkUseCase(
    private val thirdPartyOptInStateRepository: ThirdPartyOptInStateRepository,
    private val schedulersProvider: SchedulersProvider
) {

    fun run(): Single<List<GdprSdkListModel>> {
        return thirdPartyOptInStateRepository.getThirdPartyOptInStates()
            .flatMapObservable { Observable.fromIterable(it) }
            .map {
                // Every entry is cleared regardless of its current value. An empty stored list
                // yields an empty result.
                it.copy(isAllowed = false)
            }
            .toList()
            .subscribeOn(schedulersProvider.io())
    }
}
