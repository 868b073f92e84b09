/*
 * Stores the per-SDK GDPR opt-in states as GdprSdkListModel lists. Reads and single-id updates
 * come both as an RxJava Single and as a suspend function, and each single-id update returns the
 * resulting list.
 */
package com.taltatia.zenrorix.onboarding.gdpr

import io.reactivex.Single

interface ThirdPartyOptInStateRepository {

    fun getThirdPartyOptInStatesRx(): Single<List<GdprSdkListModel>>
    suspend fun getThirdPartyOptInStates(): List<GdprSdkListModel>

    fun updateThirdPartyOptInStateRx(
        id: Int,
        optedIn: Boolean
    ): Single<List<GdprSdkListModel>>

    suspend fun updateThirdPartyOptInState(
        id: Int,
        optedIn: Boolean
    ): List<GdprSdkListModel>

    suspend fun updateThirdPartyOptInStates(optInStates: List<GdprSdkListModel>)
}
