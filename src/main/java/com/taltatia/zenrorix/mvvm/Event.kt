package com.taltatia.zenrorix.mvvm

/**
 * Content posted through a LiveData that must be acted on once: after the first read through
 * [contentIfNotHandled], later reads (such as after a configuration change) get null.
 */
class Event<out T>(private val content: T) {

    private var hasBeenHandled = false

    val contentIfNotHandled: T?
        get() = if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
}
