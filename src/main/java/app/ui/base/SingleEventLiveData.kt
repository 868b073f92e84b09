/*
 * Delivers each set value to observers at most once: setValue raises a pending flag, and the
 * wrapping observer forwards a value only if it is the one that clears the flag.
 */
package app.ui.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.logging.Logger
import java.util.concurrent.atomic.AtomicBoolean

/** Notifies its observer of each newly set value only once. */
class SingleEventLiveData<T> : MutableLiveData<T>() {
    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            Logger.warn("Multiple observers registered but only one will be notified of changes.")
        }
        super.observe(owner) { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }
    }

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }
}
