/*
 * Base for a lifecycle-observing view that renders states in handleState and posts events;
 * setInternals must provide the dispatcher, view kit and activity before any of them is read.
 */
package app.mvi

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver

abstract class BaseView<E, S, VK : Any> : DefaultLifecycleObserver {

    lateinit var _eventDispatcher: EventHandler<in E>
    private val dispatcher get() = _eventDispatcher
    lateinit var _viewKit: VK
    lateinit var _activity: AppCompatActivity

    protected fun requireActivity(): AppCompatActivity = _activity
    protected fun requireViewKit(): VK = _viewKit
    private var attached = true
    open fun detach() {
        attached = false
    }
    open fun onReady() {}
    open suspend fun handleState(state: S) {}
    /**
     * Throws if no dispatcher has been set yet, since the field is lateinit.
     */
    protected fun sendEvent(event: E) {
        dispatcher.post(event)
    }

    fun setInternals(
        eventDispatcher: EventHandler<in E>?,
        viewKit: VK?,
        activity: AppCompatActivity?,
    ) {
        // A null argument keeps the value already set.
        eventDispatcher?.let { this._eventDispatcher = it }
        viewKit?.let { this._viewKit = it }
        activity?.let { this._activity = it }
    }

}
