/*
 * Base for a lifecycle-observing screen module that sends E events through a dispatcher and
 * receives S states. All three lateinit fields must be assigned before the helpers read them.
 */
package com.taltatia.arch.mvi

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import events.EventDispatcher

abstract class ViewModule<E, S, VK : Any> : DefaultLifecycleObserver {

  lateinit var _eventDispatcher: EventDispatcher<in E>
  lateinit var _activity: AppCompatActivity
  lateinit var _viewKit: VK

  protected fun requireActivity(): AppCompatActivity = _activity

  protected fun requireViewKit(): VK = _viewKit

  protected fun dispatch(event: E) {
    dispatcher().dispatch(event)
  }

  open suspend fun handleState(state: S) {}

  open fun onCleared() {}

  /**
   * Starts true. Only deactivate clears it here, and nothing resets it.
   */
  private var active: Boolean = true

  open fun deactivate() {
    active = false
  }

  protected fun isActive(): Boolean = active

  private fun dispatcher(): EventDispatcher<in E> = _eventDispatcher
}
