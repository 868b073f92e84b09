package com.taltatia.zenrorix.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

fun <T> LifecycleOwner.onChange(
    liveData: LiveData<T>,
    changeListener: (value: T) -> Unit
) {
    liveData.observe(this, Observer {
        changeListener(it)
    })
}

/**
 * Observes some value. Has the same effect as using observe method from LiveData.observe(),
 * but avoids invoking the listener code for the old cached value
 *
 * Example: If new Activity subscribes for the clicked event, there is a chance that it was clicked already
 * (cached value) and the listener code will execute once. When listener attaches to LiveData with the value then
 * it gets only the new value.
 */
fun <T> LifecycleOwner.onChangeUncached(
    liveData: LiveData<T>,
    changeListener: (value: T) -> Unit
) {
    // The flag belongs to this call, so each observer skips the value cached when it subscribed, if any,
    // and passes on every later one.
    var isFirstEvent = liveData.isInitialized

    liveData.observe(this, Observer {
        if (!isFirstEvent) {
            changeListener(it)
        } else {
            isFirstEvent = false
        }
    })
}
