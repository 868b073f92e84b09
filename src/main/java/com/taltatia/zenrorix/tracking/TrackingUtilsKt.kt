@file:JvmName("TrackingUtilsKt")

package com.taltatia.zenrorix.tracking

/**
 * This is the top-level form for Kotlin callers; it runs the same class check and returns the same
 * list.
 */
fun <E : Any> checkDuplicateEventHandlers(eventHandlers: List<E>): List<E> =
        TrackingUtils.checkDuplicateEventHandlers(eventHandlers)
