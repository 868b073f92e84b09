/*
 * Routes androidx Lifecycle events to a BaseBottomSheetCallback, calling its onResume, onPause or
 * onDestroy for the matching event and ignoring every other event.
 */
package com.taltatia.zenrorix.architecture;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class BaseBottomSheetCallback_LifecycleAdapter implements GeneratedAdapter {
  final BaseBottomSheetCallback mReceiver;

  BaseBottomSheetCallback_LifecycleAdapter(BaseBottomSheetCallback receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // Calls made with onAny set do nothing, so only the event-specific pass reaches the receiver.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_RESUME) {
      // When a logger is given, approveCall decides whether the receiver runs; without a logger
      // the receiver is always called.
      if (!hasLogger || logger.approveCall("onResume", 1)) {
        mReceiver.onResume(owner);
      }
      return;
    }
    if (event == Lifecycle.Event.ON_PAUSE) {
      if (!hasLogger || logger.approveCall("onPause", 1)) {
        mReceiver.onPause(owner);
      }
      return;
    }
    if (event == Lifecycle.Event.ON_DESTROY) {
      if (!hasLogger || logger.approveCall("onDestroy", 1)) {
        mReceiver.onDestroy(owner);
      }
      return;
    }
  }
}
