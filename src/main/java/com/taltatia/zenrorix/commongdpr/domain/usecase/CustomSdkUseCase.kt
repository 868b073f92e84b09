/*
 * Returns a new list with copy() applied to each model, in input order; empty input gives an empty
 * list.
 */
package com.taltatia.zenrorix.commongdpr.domain.usecase

import com.taltatia.zenrorix.onboarding.gdpr.GdprSdkListModel

public class CustomSdkUseCase {
    public fun run(sdkList: List<GdprSdkListModel>): List<GdprSdkListModel> {
        return sdkList.map { customizableSdk ->
            customizableSdk.copy()
        }
    }
}
