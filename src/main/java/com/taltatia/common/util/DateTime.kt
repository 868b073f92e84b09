package com.taltatia.common.util

import `j$`.time.Instant
import `j$`.time.LocalDateTime
import `j$`.time.OffsetDateTime
import `j$`.time.ZoneId
import `j$`.time.ZonedDateTime
import java.util.Date

fun LocalDateTime.toDate(): Date {
    val time = OffsetDateTime.now()
    val toEpochMilli = this.toInstant(time.offset).toEpochMilli()
    return Date(toEpochMilli)
}

fun Date.toLocalDateTime(): LocalDateTime {
    val time = this.time
    return ZonedDateTime.ofInstant(Instant.ofEpochMilli(time), ZoneId.systemDefault()).w()
}
