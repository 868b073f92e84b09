@file:JvmName("TrackingUtilsKt")

package com.taltatia.zenrorix.tracking

/**
 * This is the extension form for Kotlin callers; it runs the same class check and returns the same
 * list.
 */
fun <E : Any> List<E>.checkDuplicateEventHandlers(): List<E> =
        TrackingUtils.checkDuplicateEventHandlers(this)
