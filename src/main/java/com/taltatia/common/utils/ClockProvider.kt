/*
 * Returns a Clock for the system default zone, obtained fresh on every get() call.
 */
package com.taltatia.common.utils

import java.time.Clock

class ClockProvider {

    fun get(): Clock = Clock.systemDefaultZone()
}
