package com.taltatia.zenrorix.firebase

import com.taltatia.common.gdpr.BaseSdk
import com.taltatia.common.tracking.ThirdPartyTracker

/**
 * In order to track the app's start, an explicit call to [start] should be made.
 */
interface FirebaseWrapper : BaseSdk, ThirdPartyTracker {
    /**
     * Enables collection only if the user has not opted out.
     */
    fun start()
}
