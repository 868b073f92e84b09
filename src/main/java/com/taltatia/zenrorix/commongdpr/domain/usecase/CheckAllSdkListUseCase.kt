/*
 * Builds one GdprSdkListModel for each Sdks entry on the IO context, with the third argument set
 * to true for every entry.
 */
package com.taltatia.zenrorix.commongdpr.domain.usecase

import com.taltatia.common.coroutines.CoroutineContextProvider
import com.taltatia.zenrorix.onboarding.gdpr.GdprSdkListModel
import com.taltatia.zenrorix.onboarding.gdpr.Sdks
import kotlinx.coroutines.withContext

public class CheckAllSdkListUseCase(
    private val coroutineContextProvider: CoroutineContextProvider,
) {
    public suspend fun run(): List<GdprSdkListModel> = withContext(coroutineContextProvider.IO) {
        // The list comes from Sdks itself, not from stored opt-in state, in the order values()
        // returns.
        Sdks.values().toList().map { sdk ->
            GdprSdkListModel(sdk.displayName, sdk.id, true)
        }
    }
}
