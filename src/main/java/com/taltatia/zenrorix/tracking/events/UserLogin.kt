/*
 * Login outcome event tagged USER_LOGIN that records the account type, the entry point and, on
 * failure, the throwable.
 */
package com.taltatia.zenrorix.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.LoginAccountType
import com.taltatia.zenrorix.tracking.LoginEntryPoint

/**
 * The private constructor leaves the two factories as the only way to build one, so success true
 * always comes with a null reason.
 */
class UserLogin private constructor(
    val account: LoginAccountType,
    val source: LoginEntryPoint,
    val loginFailureReason: Throwable? = null,
    val success: Boolean
) : TrackingEvent(TrackingEventType.USER_LOGIN) {

    companion object {
        @JvmStatic
        fun success(account: LoginAccountType, source: LoginEntryPoint) = UserLogin(
            account,
            source,
            loginFailureReason = null,
            success = true
        )

        @JvmStatic
        fun failure(account: LoginAccountType, source: LoginEntryPoint, throwable: Throwable) =
            UserLogin(
                account,
                source,
                loginFailureReason = throwable,
                success = false
            )
    }
}
