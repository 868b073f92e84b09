/*
 * Reads the stored third-party opt-in states on the IO context and rebuilds each one as a
 * GdprSdkListModel with the third argument false.
 */
package com.taltatia.zenrorix.commongdpr.domain.usecase

import com.taltatia.common.coroutines.CoroutineContextProvider
import com.taltatia.zenrorix.onboarding.gdpr.GdprSdkListModel
import com.taltatia.zenrorix.onboarding.gdpr.ThirdPartyOptInStateRepository
import kotlinx.coroutines.withContext

public class UncheckAllSdkUseCase(
    private val thirdPartyOptInStateRepository: ThirdPartyOptInStateRepository,
    private val coroutineContextProvider: CoroutineContextProvider
) {
    public suspend fun run(): List<GdprSdkListModel> = withContext(coroutineContextProvider.IO) {
        // Unlike CheckAllSdkListUseCase, the entries come from the repository, so name and sdkId
        // follow stored state; an empty result gives an empty list.
        thirdPartyOptInStateRepository.getThirdPartyOptInStates().map { customizableSdk->
            GdprSdkListModel(customizableSdk.name, customizableSdk.sdkId, false)
        }
    }
}
