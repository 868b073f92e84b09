/*
 * Reads the push token and passes it to both trackers, each sync running as a coroutine in the
 * injected scope.
 */
package app.tracking14

import app.adjust.AdjustEventHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import marketing.MarketingTracker
import app.push.token.TokenResultSource

class PushTokenTracker(
    private val pushTokenProvider: TokenResultSource,
    private val adjustTracker: AdjustEventHandler,
    private val thirdPartyMarketingTracker: MarketingTracker,
    private val useCaseScope: CoroutineScope
) {

    /**
     * Returns the Job without waiting for it.
     */
    fun syncPushToken(): Job = useCaseScope.launch {
        // When getOrNull yields null, neither tracker is called.
        pushTokenProvider.getFcmTokenResultFlow().getOrNull()?.let { pushToken ->
            adjustTracker.setPushToken(pushToken)
            thirdPartyMarketingTracker.setPushToken(pushToken)
        }
    }
}
