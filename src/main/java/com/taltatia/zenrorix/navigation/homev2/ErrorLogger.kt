/*
 * Reports a given throwable through the app Logger at error level, callable like a function.
 */
package com.taltatia.zenrorix.navigation.homev2

import app.bottomsection.TabbedSectionNavigator
import app.logging.Logger
import vg.h_2

internal class ErrorLogger {
    suspend operator fun invoke(it: h_2<TabbedSectionNavigator.TabEvent>, error: Throwable) {
        Logger.error(error).log()
    }
}
