/*
 * Forwards lifecycle events to the wrapped MainApplication: ON_START calls onMoveToForeground,
 * ON_STOP calls onMoveToBackground, and onAny calls or any other event do nothing.
 */
package com.taltatia.zenrorix;

import androidx.lifecycle.k_2;
import androidx.lifecycle.l_2;
import androidx.lifecycle.r;
import androidx.lifecycle.y;

public class MainApplication_LifecycleAdapter implements k_2 {
  final MainApplication mReceiver;

  MainApplication_LifecycleAdapter(MainApplication receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(r owner, l_2.a event, boolean onAny,
      y logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == l_2.a.ON_START) {
      // With a null logger the call always runs; otherwise it runs only when logger.a returns true
      // for this method name and 1.
      if (!hasLogger || logger.a("onMoveToForeground", 1)) {
        mReceiver.onMoveToForeground();
      }
      return;
    }
    if (event == l_2.a.ON_STOP) {
      if (!hasLogger || logger.a("onMoveToBackground", 1)) {
        mReceiver.onMoveToBackground();
      }
      return;
    }
  }
}
