/*
 * Returns a fresh LocalDateTime from the system clock on every read.
 */
package com.taltatia.common.time

import java.time.LocalDateTime

class TimeProvider {
    val nowLocalDateTime: LocalDateTime
        get() = LocalDateTime.now()
}
