/*
 * Date helpers that return milliseconds; timeIntervalSinceDate(d) is d minus the receiver,
 * positive when d is later.
 */
@file:JvmName("ImpressionFactoryImplKt")

package com.taltatia.common.tracking.impression.scheduled.library

import java.util.Date

internal val Date.timeIntervalSinceNow: Long
    get() = timeIntervalSinceDate(Date())

internal fun Date.timeIntervalSinceDate(date: Date): Long = date.time - this.time
