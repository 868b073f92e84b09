/*
 * Base for a lifecycle-observing module that receives S states and holds an activity and an E
 * event dispatcher, both lateinit and unset until assigned from outside.
 */
package com.taltatia.feature.common.fragment

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import events.EventDispatcher

abstract class ComposeViewModule<E, S> : DefaultLifecycleObserver {

  lateinit var _activity: AppCompatActivity
  lateinit var eventDispatcher: EventDispatcher<in E>

  protected fun requireActivity(): AppCompatActivity = _activity

  open suspend fun handleState(state: S) {}

  open fun onCleared() {}

  private var active: Boolean = true

  open fun deactivate() {
    active = false
  }
}
