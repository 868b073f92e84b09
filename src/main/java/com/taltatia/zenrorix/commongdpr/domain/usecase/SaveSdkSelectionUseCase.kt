/*
 * Passes the given model list to the opt-in repository for storage, inside a coroutine launched on
 * the injected scope.
 */
package com.taltatia.zenrorix.commongdpr.domain.usecase

import com.taltatia.zenrorix.onboarding.gdpr.GdprSdkListModel
import com.taltatia.zenrorix.onboarding.gdpr.ThirdPartyOptInStateRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

public class SaveSdkSelectionUseCase(
    private val thirdPartyOptInStateRepository: ThirdPartyOptInStateRepository,
    private val scope: CoroutineScope
) {

    /**
     * Returns before the update runs, so callers cannot wait for it; a failure goes to the scope's
     * handling and not to the caller.
     */
    public fun run(list: List<GdprSdkListModel>) {
        scope.launch {
            thirdPartyOptInStateRepository.updateThirdPartyOptInStates(list)
        }
    }

}
