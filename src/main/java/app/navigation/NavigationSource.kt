/*
 * Pairs each way of leaving a screen with a tracking label and a custom activity result code, and
 * maps codes back.
 */
package app.navigation

import android.app.Activity

enum class NavigationSource(val trackingName: String, val resultCode: Int) {
    UP_NAVIGATION("app_button", Activity.RESULT_FIRST_USER + 1),
    SYSTEM("os_button", Activity.RESULT_FIRST_USER + 2),
    ;

    companion object {
        /**
         * Returns null for any code that matches neither entry, such as RESULT_OK.
         */
        fun fromResultCode(resultCode: Int): NavigationSource? =
            entries.find { it.resultCode == resultCode }
    }
}
