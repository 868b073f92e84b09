/*
 * Exception carrying a debug message, and optionally a cause, whose reported stack trace leaves
 * out its top three frames.
 */
package com.taltatia.common.log

import kotlin.collections.requireNoNulls

internal class CrashlyticsDebugEvent : RuntimeException {

    constructor(message: String?, cause: Throwable?) : super(message, cause)

    constructor(message: String?) : super(message)

    override fun getStackTrace(): Array<StackTraceElement> {
        val stackTrace = super.getStackTrace()
        // This needs at least three frames; with fewer, the array size is negative and the
        // allocation throws.
        val copy = arrayOfNulls<StackTraceElement>(stackTrace.size - STACK_TRACES_TO_SKIP)
        System.arraycopy(stackTrace, STACK_TRACES_TO_SKIP, copy, 0, copy.size)
        return copy.requireNoNulls()
    }

    private companion object {
        private const val STACK_TRACES_TO_SKIP = 3
    }

}
