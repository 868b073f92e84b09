package com.taltatia.zenrorix.tracking

import android.app.Activity
import kotlinx.coroutines.CoroutineScope

/**
 * Supplies the opt-out page HTML, which may be null, and reacts to clicked URLs; scope may also be
 * null.
 */
interface OptOutHandler {
    /** HTML of the opt-out page. */
    fun getOptOutHtml(): String?

    /**
     * Handles a clicked URL.
     * :return: True if the URL has been handled by this method.
     */
    fun handleUrl(url: String, activity: Activity, scope: CoroutineScope?): Boolean

    companion object {
        /**
         * Opt-out and opt-in URLs come in pairs per service and differ only in the path.
         */
        const val URL_AGOF_OPT_OUT = "http://www.brochures.example/mobile/opt-out/agof"
        const val URL_AGOF_OPT_IN = "http://www.brochures.example/mobile/opt-in/agof"
        const val URL_ADJUST_OPT_OUT = "http://www.brochures.example/mobile/opt-out/adjust"
        const val URL_ADJUST_OPT_IN = "http://www.brochures.example/mobile/opt-in/adjust"
        const val URL_PROFILE_OPT_OUT = "http://www.brochures.example/mobile/Profile-Opt-Out-Android"
        const val URL_PROFILE_OPT_IN = "http://www.brochures.example/mobile/Profile-Opt-In-Android"
    }
}
