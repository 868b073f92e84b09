package com.taltatia.zenrorix.topicshelf;

import androidx.lifecycle.k_2;
import androidx.lifecycle.l_2;
import androidx.lifecycle.r;
import androidx.lifecycle.y;

/**
 * Forwards lifecycle callbacks to the view model. Only ON_STOP is handled, and it reaches onStop.
 */
public class TopicShelfActivityViewModel_LifecycleAdapter implements k_2 {
  final TopicShelfActivityViewModel mReceiver;

  TopicShelfActivityViewModel_LifecycleAdapter(TopicShelfActivityViewModel receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(r owner, l_2.a event, boolean onAny, y logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      // Calls flagged onAny are skipped, so onStop runs only from the ON_STOP pass.
      return;
    }
    if (event == l_2.a.ON_STOP) {
      // With no logger onStop always runs; with a logger it runs only when logger.a returns true.
      if (!hasLogger || logger.a("onStop", 1)) {
        mReceiver.onStop();
      }
    }
  }
}
