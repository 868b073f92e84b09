/*
 * Converts between LocalDateTime and Date through the system default zone. In toDate the offset
 * comes from atZone, which resolves local times that fall in a gap or overlap.
 */
package com.taltatia.common.util

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Date

fun LocalDateTime.toDate(): Date {
    val time = this.atZone(ZoneId.systemDefault())
    val toEpochMilli = this.toInstant(time.offset).toEpochMilli()
    return Date(toEpochMilli)
}

fun Date.toLocalDateTime(): LocalDateTime {
    val time = this.time
    return ZonedDateTime.ofInstant(Instant.ofEpochMilli(time), ZoneId.systemDefault()).toLocalDateTime()
}
