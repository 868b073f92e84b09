/*
 * Routes lifecycle events of an owner to a TopicShelfActivityViewModel. Only ON_STOP is acted on,
 * by calling the receiver's onStop with the owner; every other event does nothing.
 */
package com.taltatia.zenrorix.topicshelf;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class TopicShelfActivityViewModel_LifecycleAdapter implements GeneratedAdapter {
  final TopicShelfActivityViewModel mReceiver;

  TopicShelfActivityViewModel_LifecycleAdapter(TopicShelfActivityViewModel receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // Calls flagged as onAny return at once, so onStop cannot run a second time through that
    // route.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_STOP) {
      // With no logger onStop always runs; with a logger it runs only when logger.approveCall returns true.
      if (!hasLogger || logger.approveCall("onStop", 1)) {
        mReceiver.onStop(owner);
      }
    }
  }
}
