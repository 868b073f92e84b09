/*
 * Base for lifecycle-observing helpers that react to states of type S and post events of type E
 * through an EventHandler, using an activity assigned beforehand. The active flag, toggled by
 * deactivate() and resume(), lets subclasses skip work while inactive. setInternals() replaces
 * only the arguments that are non-null.
 */
package app.ui.compose

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import app.mvi.EventHandler

abstract class EventPresenter<E, S> : DefaultLifecycleObserver {
    lateinit var _activity: AppCompatActivity
    lateinit var _eventDispatcher: EventHandler<in E>
    private var active = true

    private fun requireDispatcher(): EventHandler<E> {
        // Reading _eventDispatcher before it is assigned throws, so the dispatcher must be set
        // before sendEvent().
        return _eventDispatcher as EventHandler<E>
    }

    protected val activityRef: AppCompatActivity
        get() = _activity

    protected val isActive: Boolean
        get() = active

    open fun deactivate() {
        active = false
    }

    open fun resume() {
        active = true
    }

    open suspend fun handleState(state: S) {
    }

    fun setInternals(eventDispatcher: EventHandler<in E>?, activity: AppCompatActivity?) {
        if (eventDispatcher != null) {
            this._eventDispatcher = eventDispatcher
        }
        if (activity != null) {
            this._activity = activity
        }
    }

    protected fun sendEvent(event: E) {
        requireDispatcher().post(event)
    }
}
